package com.solvatec.ads;

import com.mobiletools.online.offline.mp3.music.player.R;

/**
 * Styleables read by index: styleables is the title bar's (indexes 0 to 16 as declared in
 * res/values/attrs.xml); styleable is the one PlayerView reads, the same bar attributes.
 */
public final class Attrs {
    public static final int[] styleables = R.styleable.TitleBar;
    public static final int[] styleable = R.styleable.TitleBar;
}
