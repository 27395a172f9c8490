package com.solvatec.ads;

import com.mobiletools.online.offline.mp3.music.player.R;

/**
 * Drawables named by the services, the float player and the seek bars.
 */
public final class DrawableIds {
    public static final int ICON_NOTIFICATION = R.drawable.ic_notification;
    public static final int play_mode_order = R.drawable.play_mode_order;
    public static final int play_mode_single = R.drawable.play_mode_single;
    public static final int play_mode_random = R.drawable.play_mode_random;
    public static final int seekBarThumb = R.drawable.seek_bar_thumb;
    public static final int seek_bar_thumb = R.drawable.seek_bar_thumb;
}
