package com.solvatec.ads;

import com.mobiletools.online.offline.mp3.music.player.R;

/**
 * Images of the playback service.
 */
public final class Images {
    public static final int ic_default_music_cover = R.drawable.ic_default_music_cover;
}
