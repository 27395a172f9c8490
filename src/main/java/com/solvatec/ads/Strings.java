/*
 * Exposes three R.string ids for the playback service. They are resource ids rather than text, so
 * they must be resolved through a Context.
 */
package com.solvatec.ads;

import com.mobiletools.online.offline.mp3.music.player.R;

/**
 * Strings of the playback service.
 */
public final class Strings {
    public static final int app_name = R.string.app_name;
    public static final int network_unavailable = R.string.network_unavailable;
    public static final int url_load_failed = R.string.url_load_failed;
}
