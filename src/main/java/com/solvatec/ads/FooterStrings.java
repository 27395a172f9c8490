/*
 * Aliases seven string resource ids under short names, one for each footer state from pulling
 * through loading to finished, failed and no more data.
 */
package com.solvatec.ads;

import com.mobiletools.online.offline.mp3.music.player.R;

/**
 * PullToLoadFooter's default labels.
 */
public final class FooterStrings {
    public static final int pull = R.string.footer_pull;
    public static final int release = R.string.footer_release;
    public static final int loading = R.string.footer_loading;
    public static final int refreshing = R.string.footer_refreshing;
    public static final int finish = R.string.footer_finish;
    public static final int failed = R.string.footer_failed;
    public static final int noMoreData = R.string.footer_no_more;
}
