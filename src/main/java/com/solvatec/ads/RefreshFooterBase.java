/*
 * Shared behaviour of a SmartRefreshLayout load-more footer. The layout calls onReleased or
 * onStartAnimator when loading begins, which shows progressView and spins it, and onFinish when
 * loading ends, which stops and hides it and returns finishResult as the delay. Subclasses must
 * assign arrowView, progressView and titleView before these callbacks run, because they are used
 * without null checks. setPrimaryColors spreads theme colours over the background and accent, and
 * the setters return the subclass type through self so calls can chain.
 */
package com.solvatec.ads;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Base of the text footers: an arrow, a spinner and a title. The spinner shows and spins from the
 * load start until onFinish, which returns finishResult, the ms the finished text stays up.
 */
public abstract class RefreshFooterBase<T extends RefreshFooterBase<T>> extends SimpleComponent {

    public ImageView arrowView;
    public ImageView progressView;
    public TextView titleView;
    public ArrowIconDrawable arrowDrawable;
    public LoadingDrawable progressDrawable;
    /**
     * Milliseconds returned from onFinish, 500 unless a subclass changes it.
     */
    public int finishResult = 500;

    protected RefreshFooterBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Translate style makes the footer move together with the content as it is pulled.
        mSpinnerStyle = SpinnerStyle.Translate;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        progressView.setVisibility(View.VISIBLE);
        Drawable drawable = progressView.getDrawable();
        // A drawable that is Animatable animates itself. Otherwise the view turns 36000 degrees
        // over 100000 ms, which is 100 turns at 360 degrees per second and outlasts a normal load.
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        } else {
            progressView.animate().rotation(36000).setDuration(100000);
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // Releasing the pull starts the same spinner as a programmatic load start.
        onStartAnimator(refreshLayout, height, maxDragHeight);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        Drawable drawable = progressView.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        } else {
            // A zero-length rotation to 0 replaces the running long rotation, so the next start
            // begins from upright.
            progressView.animate().rotation(0).setDuration(0);
        }
        progressView.setVisibility(View.GONE);
        return finishResult;
    }

    /**
     * The first colour fills the background, the second tints the text and the drawables.
     */
    @Override
    public void setPrimaryColors(int... colors) {
        // Colours that are not supplied keep their current values. For example, a single colour
        // changes only the background.
        if (colors.length > 0) {
            setPrimaryColor(colors[0]);
        }
        if (colors.length > 1) {
            setAccentColor(colors[1]);
        }
    }

    public T setPrimaryColor(int color) {
        setBackgroundColor(color);
        return self();
    }

    public T setAccentColor(int color) {
        titleView.setTextColor(color);
        // The two drawables are optional in subclasses, so each is tinted only when present;
        // titleView is required.
        if (arrowDrawable != null) {
            arrowDrawable.setColor(color);
        }
        if (progressDrawable != null) {
            progressDrawable.setColor(color);
        }
        return self();
    }

    /**
     * The unchecked cast holds as long as each subclass names itself as T.
     */
    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }
}
