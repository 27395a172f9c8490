/*
 * Exposes the launcher icon and the widget's previous, play, pause and next drawables as int
 * constants the playback service reads for its notification.
 */
package com.solvatec.ads;

import com.mobiletools.online.offline.mp3.music.player.R;

/**
 * Notification icons of the playback service.
 */
public final class Icons {
    public static final int ic_launcher_round = R.mipmap.ic_launcher_round;
    public static final int ic_widget_previous = R.drawable.ic_widget_previous;
    public static final int ic_widget_play = R.drawable.ic_widget_play;
    public static final int ic_widget_pause = R.drawable.ic_widget_pause;
    public static final int ic_widget_next = R.drawable.ic_widget_next;
}
