package com.solvatec.ads;

import com.mobiletools.online.offline.mp3.music.player.R;

/**
 * Images of the download service.
 */
public final class ArtRes {
    public static final int DEFAULT_ART = R.drawable.ic_default_music_cover;
}
