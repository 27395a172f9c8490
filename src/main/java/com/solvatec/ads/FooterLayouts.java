/*
 * Gives one layout resource id a short name to inflate from.
 */
package com.solvatec.ads;

import com.mobiletools.online.offline.mp3.music.player.R;

/**
 * Layout of PullToLoadFooter's content.
 */
public final class FooterLayouts {
    public static final int footer = R.layout.layout_pull_to_load_footer;
}
