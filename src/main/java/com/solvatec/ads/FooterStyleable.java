/*
 * Re-exports the generated styleable array and its attribute indexes under short names. Each index
 * is a position in that array, so an attribute is read by that index from a TypedArray obtained
 * with the same array.
 */
package com.solvatec.ads;

import com.mobiletools.online.offline.mp3.music.player.R;

/**
 * PullToLoadFooter's styleable and attribute indexes (res/values/attrs.xml).
 */
public final class FooterStyleable {
    /**
     * The index constants below are valid only with this array. They are offsets into it, not
     * attribute resource ids, and mixing them with another styleable's array reads the wrong
     * attributes.
     */
    public static final int[] styleable = R.styleable.PullToLoadFooter;
    public static final int drawableMarginRight = R.styleable.PullToLoadFooter_ptlDrawableMarginRight;
    public static final int arrowSize = R.styleable.PullToLoadFooter_ptlArrowSize;
    public static final int progressSize = R.styleable.PullToLoadFooter_ptlProgressSize;
    public static final int drawableSize = R.styleable.PullToLoadFooter_ptlDrawableSize;
    public static final int finishResult = R.styleable.PullToLoadFooter_ptlFinishResult;
    public static final int spinnerMode = R.styleable.PullToLoadFooter_ptlSpinnerMode;
    public static final int arrowDrawable = R.styleable.PullToLoadFooter_ptlArrowDrawable;
    public static final int progressDrawable = R.styleable.PullToLoadFooter_ptlProgressDrawable;
    public static final int titleTextSize = R.styleable.PullToLoadFooter_ptlTitleTextSize;
    public static final int primaryColor = R.styleable.PullToLoadFooter_ptlPrimaryColor;
    public static final int accentColor = R.styleable.PullToLoadFooter_ptlAccentColor;
    /**
     * The six text attributes line up with the six footer states that have their own label.
     */
    public static final int pullText = R.styleable.PullToLoadFooter_ptlPullText;
    public static final int releaseText = R.styleable.PullToLoadFooter_ptlReleaseText;
    public static final int loadingText = R.styleable.PullToLoadFooter_ptlLoadingText;
    public static final int refreshingText = R.styleable.PullToLoadFooter_ptlRefreshingText;
    public static final int finishText = R.styleable.PullToLoadFooter_ptlFinishText;
    public static final int failedText = R.styleable.PullToLoadFooter_ptlFailedText;
    public static final int noMoreDataText = R.styleable.PullToLoadFooter_ptlNoMoreDataText;
}
