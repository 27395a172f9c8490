package com.solvatec.ads;

import com.mobiletools.online.offline.mp3.music.player.R;

/**
 * Layouts of the float player and the loading popup.
 */
public final class LayoutIds {
    public static final int layout_float_player = R.layout.layout_float_player;
    public static final int layout_float_remove = R.layout.layout_float_remove;
    public static final int popup_load = R.layout.popup_load;
}
