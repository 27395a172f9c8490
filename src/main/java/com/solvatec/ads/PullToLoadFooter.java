/*
 * A load-more footer for the smart refresh layout, showing an arrow, a progress indicator and a
 * title line. The constructor inflates the footer layout, reads sizes, drawables, colors, the
 * finish result and seven labels from styled attributes, and sets the starting view state.
 * onStateChanged then swaps the title text and turns or hides the arrow as the layout changes
 * state, and onFinish shows the success or failure text. The noMoreData flag, switched by
 * setNoMoreData, overrides both: while it is set, state changes are ignored and the no-more-data
 * text stays.
 */
package com.solvatec.ads;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.util.SmartUtil;

public class PullToLoadFooter
    extends RefreshFooterBase<PullToLoadFooter>
    implements MeasureListener {
    /**
     * 默认文本
     */
    public static String defaultPullLabel;
    /**
     * These static labels are shared by every instance and read only in the constructor, so a
     * value set later affects footers built afterwards, not existing ones; null falls back to the
     * string resource.
     */
    public static String defaultReleaseToLoadLabel;
    public static String defaultLoadingLabel;
    public static String defaultRefreshingLabel;
    public static String defaultSucceededLabel;
    public static String defaultFailedLabel;
    public static String defaultNoMoreDataLabel;

    /**
     * 文本
     */
    public String pullText;
    /**
     * These per-instance labels are resolved once in the constructor; the state callbacks read
     * them, not the statics.
     */
    public String releaseToLoadText;
    public String loadingText;
    public String refreshingText;
    public String succeededText;
    public String failedText;
    public String noMoreDataText;
    /**
     * While true, onStateChanged leaves the views alone and onFinish returns 0 without changing
     * the title.
     */
    public boolean noMoreData = false;

    public PullToLoadFooter(Context context) {
        this(context, null);
    }

    public PullToLoadFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Inflates into this view, so the arrow, progress and title views looked up next are
        // children of the footer itself.
        inflate(context, FooterLayouts.footer, this);

        arrowView = findViewById(ViewIds5.arrow);
        progressView = findViewById(ViewIds5.progress);
        titleView = findViewById(ViewIds5.title);

        TypedArray ta = context.obtainStyledAttributes(attrs, FooterStyleable.styleable);
        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
        // Arrow and progress share one right margin, 20dp converted to pixels unless the attribute
        // sets it.
        lpArrow.rightMargin = lpProgress.rightMargin = ta.getDimensionPixelSize(FooterStyleable.drawableMarginRight, SmartUtil.dp2px(20));
        lpArrow.width= ta.getLayoutDimension(FooterStyleable.arrowSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(FooterStyleable.arrowSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(FooterStyleable.progressSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(FooterStyleable.progressSize, lpProgress.height);
        // drawableSize is read after arrowSize and progressSize with their result as default, so
        // when set it wins: arrowSize 24dp and drawableSize 18dp leave the arrow at 18dp.
        lpArrow.width = ta.getLayoutDimension(FooterStyleable.drawableSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(FooterStyleable.drawableSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(FooterStyleable.drawableSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(FooterStyleable.drawableSize, lpProgress.height);

        // finishResult keeps its inherited value unless the attribute is set; onFinish returns it.
        finishResult = ta.getInt(FooterStyleable.finishResult, finishResult);
        // The spinnerMode integer indexes SpinnerStyle.values, defaulting to the current style's
        // ordinal; a value outside that array throws ArrayIndexOutOfBoundsException.
        mSpinnerStyle = SpinnerStyle.values[ta.getInt(FooterStyleable.spinnerMode, mSpinnerStyle.ordinal)];

        // An attribute drawable always wins; the grey default arrow is created only when the
        // inflated layout gave the image none, so a drawable from the layout is kept.
        if (ta.hasValue(FooterStyleable.arrowDrawable)) {
            arrowView.setImageDrawable(ta.getDrawable(FooterStyleable.arrowDrawable));
        } else if (arrowView.getDrawable() == null) {
            arrowDrawable = new ArrowIconDrawable();
            arrowDrawable.setColor(0xff666666);
            arrowView.setImageDrawable(arrowDrawable);
        }
        // Same rule for the progress indicator, with a LoadingDrawable as the default.
        if (ta.hasValue(FooterStyleable.progressDrawable)) {
            progressView.setImageDrawable(ta.getDrawable(FooterStyleable.progressDrawable));
        } else if (progressView.getDrawable() == null) {
            progressDrawable = new LoadingDrawable();
            progressDrawable.setColor(0xff666666);
            progressView.setImageDrawable(progressDrawable);
        }

        if (ta.hasValue(FooterStyleable.titleTextSize)) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(FooterStyleable.titleTextSize, SmartUtil.dp2px(16)));
        }
        // Colors reach the base setters only when given, so otherwise the inherited colors stay.
        if (ta.hasValue(FooterStyleable.primaryColor)) {
            super.setPrimaryColor(ta.getColor(FooterStyleable.primaryColor, 0));
        }
        if (ta.hasValue(FooterStyleable.accentColor)) {
            super.setAccentColor(ta.getColor(FooterStyleable.accentColor, 0));
        }

        // Each label is resolved in order: the XML attribute, then the matching static default if
        // non-null, then the string resource.
        if (ta.hasValue(FooterStyleable.pullText)) {
            pullText = ta.getString(FooterStyleable.pullText);
        } else {
            pullText = defaultPullLabel != null ? defaultPullLabel : context.getString(FooterStrings.pull);
        }
        if (ta.hasValue(FooterStyleable.releaseText)) {
            releaseToLoadText = ta.getString(FooterStyleable.releaseText);
        } else {
            releaseToLoadText = defaultReleaseToLoadLabel != null ? defaultReleaseToLoadLabel : context.getString(FooterStrings.release);
        }
        if (ta.hasValue(FooterStyleable.loadingText)) {
            loadingText = ta.getString(FooterStyleable.loadingText);
        } else {
            loadingText = defaultLoadingLabel != null ? defaultLoadingLabel : context.getString(FooterStrings.loading);
        }
        if (ta.hasValue(FooterStyleable.refreshingText)) {
            refreshingText = ta.getString(FooterStyleable.refreshingText);
        } else {
            refreshingText = defaultRefreshingLabel != null ? defaultRefreshingLabel : context.getString(FooterStrings.refreshing);
        }
        if (ta.hasValue(FooterStyleable.finishText)) {
            succeededText = ta.getString(FooterStyleable.finishText);
        } else {
            succeededText = defaultSucceededLabel != null ? defaultSucceededLabel : context.getString(FooterStrings.finish);
        }
        if (ta.hasValue(FooterStyleable.failedText)) {
            failedText = ta.getString(FooterStyleable.failedText);
        } else {
            failedText = defaultFailedLabel != null ? defaultFailedLabel : context.getString(FooterStrings.failed);
        }
        if (ta.hasValue(FooterStyleable.noMoreDataText)) {
            noMoreDataText = ta.getString(FooterStyleable.noMoreDataText);
        } else {
            noMoreDataText = defaultNoMoreDataLabel != null ? defaultNoMoreDataLabel : context.getString(FooterStrings.noMoreData);
        }

        // Recycled only after every attribute read; the TypedArray must not be used afterwards.
        ta.recycle();

        progressView.animate().setInterpolator(null);
        // In the layout editor the footer shows its loading look, with loading text and no arrow;
        // at runtime it starts as the pull prompt with the progress hidden.
        titleView.setText(isInEditMode() ? loadingText : pullText);

        if (isInEditMode()) {
            arrowView.setVisibility(GONE);
        } else {
            progressView.setVisibility(GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
        setMeasuredDimension(0, 0);
        } else {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        View arrowView = this.arrowView;
        if (!noMoreData) {
            switch (newState) {
                // None has no break, so going idle makes the arrow visible and then also applies
                // the pull text and the 180-degree rotation of PullUpToLoad.
                case None:
                    arrowView.setVisibility(VISIBLE);
                case PullUpToLoad:
                    titleView.setText(pullText);
                    arrowView.animate().rotation(180);
                    break;
                // Entering ReleaseToLoad animates the arrow back to 0 degrees, so it turns over
                // between the pull and release prompts.
                case ReleaseToLoad:
                    titleView.setText(releaseToLoadText);
                    arrowView.animate().rotation(0);
                    break;
                // Loading and LoadReleased share one branch; states not listed leave the views as
                // they are.
                case Loading:
                case LoadReleased:
                    arrowView.setVisibility(GONE);
                    titleView.setText(loadingText);
                    break;
                case Refreshing:
                    titleView.setText(refreshingText);
                    arrowView.setVisibility(GONE);
                    break;
            }
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        super.onFinish(refreshLayout, success);
        if (!noMoreData) {
            // Success picks succeededText, failure failedText, and finishResult is returned; with
            // noMoreData set the title is untouched and 0 is returned.
            titleView.setText(success ? succeededText : failedText);
            return finishResult;
        }
        return 0;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Views change only when the flag actually flips, so repeated calls do nothing; true is
        // returned in every case.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            View arrowView = this.arrowView;
            if (noMoreData) {
                titleView.setText(noMoreDataText);
                arrowView.setVisibility(GONE);
            } else {
                titleView.setText(pullText);
                arrowView.setVisibility(VISIBLE);
            }
        }
        return true;
    }

    /**
     * 设置主题颜色
     *
     * @param primaryColors 主题颜色
     */
    @Override
    @Deprecated
    public void setPrimaryColors(int... primaryColors) {
        // Colors are passed on only for the FixedBehind spinner style; for every other style the
        // call is ignored.
        if (mSpinnerStyle == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(primaryColors);
        }
    }
}
