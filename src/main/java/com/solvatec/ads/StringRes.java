/*
 * Holds the download service's string resource ids, and NOTIFICATION_TITLE reuses the app name.
 */
package com.solvatec.ads;

import com.mobiletools.online.offline.mp3.music.player.R;

/**
 * Strings of the download service.
 */
public final class StringRes {
    public static final int NO_NETWORK = R.string.network_unavailable;
    public static final int NOTIFICATION_TITLE = R.string.app_name;
}
