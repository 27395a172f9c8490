/*
 * Gives names to colour resource ids for the seek bars and popup; seekBarTrack and seekBarProgress
 * point at the same two resources as seek_bar_background and seek_bar_progress.
 */
package com.solvatec.ads;

import com.mobiletools.online.offline.mp3.music.player.R;

/**
 * Default colours of the seek bars and the loading popup.
 */
public final class ColorIds {
    public static final int seekBarTrack = R.color.seek_bar_background;
    public static final int seekBarProgress = R.color.seek_bar_progress;
    public static final int seek_bar_background = R.color.seek_bar_background;
    public static final int seek_bar_progress = R.color.seek_bar_progress;
    public static final int seek_bar_text = R.color.seek_bar_text;
    public static final int popup_background = R.color.popup_background;
}
