/*
 * Builds a title bar from an inflated layout, configured once from XML attributes and then
 * adjusted through setters. The constructor stores the context and runs initAttrs. initAttrs
 * inflates the layout, binds its child views into views, applies each attribute that is set, and
 * registers this object as the click listener of four children. onClick routes those clicks to the
 * left or right listener by view id, and with no left listener it falls back to the activity's
 * back action. Every setter reads views, so none may run before the constructor finishes.
 */
package com.solvatec.solvatec.activity.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.Attrs;
import com.solvatec.ads.BannerAdBinding;
import com.solvatec.ads.DeviceUtils;

public class TitleBar extends ConstraintLayout implements View.OnClickListener {

    /**
     * Kept so the left-click fallback can cast it to Activity and the bottom-divider helper can
     * use it; the constructor sets it before initAttrs runs.
     */
    public Context context;
    public OnLeftClickListener leftClickListener;
    public OnRightClickListener rightClickListener;
    public OnThemeClickListener themeClickListener;
    /**
     * Bound in initView and null until then, so every method that touches a child view depends on
     * initView having run first.
     */
    public BannerAdBinding views;

    public void initView() {
        // Inflating with this as the root attaches the layout's children directly to the bar,
        // which is what lets bind(this) find them.
        LayoutInflater.from(context).inflate(R.layout.d7, this);
        views = BannerAdBinding.bind(this);
    }

    @Override
    public void onClick(View v) {
        // Two ids map to each side, so two different views trigger the same action; a click on any
        // other id does nothing.
        switch (v.getId()) {
            case R.id.mf:
            case R.id.a2g:
                if (rightClickListener != null) {
                    rightClickListener.onRightClick();
                }
                break;
            case R.id.me:
            case R.id.a2e:
                // Without a left listener the bar acts as a back button, which requires the
                // context to be an Activity, or the cast throws ClassCastException.
                if (leftClickListener != null) {
                    leftClickListener.onLeftClick();
                } else {
                    ((Activity) context).onBackPressed();
                }
                break;
            default:
                break;
        }
    }

    public void setmDownloadIcon(boolean show) {
    }

    public interface OnLeftClickListener {
        void onLeftClick();
    }

    public interface OnRightClickListener {
        void onRightClick();
    }

    public interface OnThemeClickListener {
    }

    public final void initAttrs(AttributeSet attrs) {
        // initView must come first because every block below writes to views.
        initView();
        // Every value is copied into a local before recycle, because a TypedArray may not be read
        // once recycled.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Attrs.styleables);
        // A zero resource id, colour or size means the attribute was absent, so a colour attribute
        // of exactly 0 is never applied.
        int bgListRid = typedArray.getResourceId(0, 0);
        boolean showLeftIcon = typedArray.getBoolean(2, true);
        boolean show_bottom_line = typedArray.getBoolean(16, false);
        int rightIconId = typedArray.getResourceId(10, 0);
        boolean showRightIcon = typedArray.getBoolean(11, true);

        int leftIconId = typedArray.getResourceId(1, 0);

        int midTitleColor = typedArray.getColor(7, 0);
        int rightTextColor = typedArray.getColor(12, 0);
        int leftTextColor = typedArray.getColor(3, 0);

        int mid_title_size = typedArray.getDimensionPixelOffset(8, 0);
        boolean hasStarAnimation = typedArray.getBoolean(15, false);
        boolean is_aligin_right = typedArray.getBoolean(6, false);
        // Missing text attributes become empty strings, so the TextUtils.isEmpty checks below
        // treat absent and empty text the same.
        String middText = typedArray.hasValue(9) ? typedArray.getString
                (9) : "";
        String rightText = typedArray.hasValue(14) ? typedArray.getString
                (14) : "";
        String leftText = typedArray.hasValue(5) ? typedArray.getString
                (5) : "";
        typedArray.recycle();
        if (bgListRid != 0) {
            views.topDivider.setBackgroundResource(bgListRid);
        }
        // Order matters: a non-empty left text later sets secondImage to INVISIBLE, overriding
        // this GONE, so with showLeftIcon false and left text set the icon keeps its space but is
        // not shown.
        if (!showLeftIcon) {
            views.secondImage.setVisibility(GONE);
        }
        if (leftIconId != 0) {
            views.secondImage.setImageResource(leftIconId);
        }
        if (!TextUtils.isEmpty(middText)) {
            views.subtitleText.setText(middText);
        }

        if (midTitleColor != 0) {
            views.subtitleText.setTextColor(midTitleColor);
        }
        if (rightTextColor != 0) {
            views.actionText.setTextColor(rightTextColor);
        }
        if (leftTextColor != 0) {
            views.titleText.setTextColor(leftTextColor);
        }

        if (mid_title_size != 0) {
            views.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mid_title_size);
        }
        if (!TextUtils.isEmpty(rightText)) {
            views.actionText.setVisibility(VISIBLE);
            views.actionText.setText(rightText);

        }
        if (!TextUtils.isEmpty(leftText)) {
            views.titleText.setVisibility(VISIBLE);
            views.titleText.setText(leftText);
            views.secondImage.setVisibility(INVISIBLE);
        }
        // showRightIcon is consulted only when a right icon id is given; without one, thirdImage
        // keeps the visibility from the layout.
        if (rightIconId != 0) {
            views.thirdImage.setVisibility(showRightIcon ? VISIBLE : INVISIBLE);
            views.thirdImage.setImageResource(rightIconId);
        }
        if (show_bottom_line) {
            DeviceUtils.showWithHeight(context, views.bottomDivider);
        }
        if (is_aligin_right) {
            // re-anchor the middle title's horizontal constraints
            ConstraintLayout.LayoutParams layoutParams = (LayoutParams) views.subtitleText
                    .getLayoutParams();
            // -1 clears the start constraint and 0 is the parent id, so the title is pinned to the
            // parent's end and right edges instead of its start.
            layoutParams.startToStart = -1;
            layoutParams.endToEnd = 0;
            layoutParams.rightToRight = 0;
            views.subtitleText.setLayoutParams(layoutParams);
        }
        if (hasStarAnimation) {
            views.bannerView.initResources();
        }
        // All four views share this listener, and onClick tells them apart by id.
        views.secondImage.setOnClickListener(this);
        views.titleText.setOnClickListener(this);
        views.actionText.setOnClickListener(this);
        views.thirdImage.setOnClickListener(this);
    }

    /**
     * Showing also reloads the banner's resources; hiding uses INVISIBLE, so the space stays
     * reserved.
     */
    public void setStarVisible(boolean isVisible) {
        views.bannerView.setVisibility(isVisible ? VISIBLE : INVISIBLE);
        if (isVisible) {
            views.bannerView.initResources();
        }
    }

    /**
     * Only the top divider and the middle title fade; icons and side texts keep their alpha.
     */
    public void setBackgAlpha(float alpha) {
        views.topDivider.setAlpha(alpha);
        views.subtitleText.setAlpha(alpha);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(attrs);
    }

    public void setLeftIconVisivle(boolean visible) {
        if (visible) {
            views.secondImage.setVisibility(VISIBLE);
        } else {
            views.secondImage.setVisibility(INVISIBLE);
        }
    }

    /**
     * Null or empty text is ignored rather than clearing the label; non-empty text replaces the
     * left icon with the text.
     */
    public void setLeftText(String leftText) {
        if (!TextUtils.isEmpty(leftText)) {
            views.titleText.setText(leftText);
            views.titleText.setVisibility(VISIBLE);
            views.secondImage.setVisibility(INVISIBLE);
        }
    }

    /**
     * Unlike setLeftText, this shows or hides the text and the left icon together.
     */
    public void setLeftTextVisible(boolean visible) {
        views.titleText.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        views.secondImage.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setRightText(String rightText) {
        if (!TextUtils.isEmpty(rightText)) {
            views.actionText.setVisibility(VISIBLE);
            views.actionText.setText(rightText);
        }
    }

    /**
     * Toggles the right text and the right image together, whichever of them has content.
     */
    public void setRightTextVisible(boolean visible) {
        views.actionText.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        views.thirdImage.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!true) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void startAnimation() {
        views.bannerView.startAnimation();
    }

    public void resetStars() {
        views.bannerView.initResources();
    }

    /**
     * Setting null restores the back-press fallback in onClick.
     */
    public void setBarLeftClickListener(OnLeftClickListener onLeftClickListener) {
        this.leftClickListener = onLeftClickListener;
    }

    public void setBarRightClickListener(OnRightClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }


    public void setBarThemeClickListener(OnThemeClickListener themeClickListener) {
        this.themeClickListener = themeClickListener;
    }

    public void setLeftImage(int resId) {
        views.secondImage.setImageResource(resId);
    }

    public void setLeftTextColor(int color) {
        views.titleText.setTextColor(color);
    }

    public void setMidTitleText(String text) {
        views.subtitleText.setText(text);

    }

    public void setMidTitleVisible(boolean visible) {
        views.subtitleText.setVisibility(visible ? View.VISIBLE : INVISIBLE);
    }



    public void setRightImage(int resId) {
        views.thirdImage.setImageResource(resId);
    }

    public void setRightImageVisible(boolean wifimusic_download_light) {
        views.thirdImage.setVisibility(wifimusic_download_light ? View.VISIBLE : INVISIBLE);
    }
}
