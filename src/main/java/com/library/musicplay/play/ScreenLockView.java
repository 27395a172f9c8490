/*
 * Works in two modes chosen by setCanScroll. With it off, touches reach the children as usual.
 * With it on, onInterceptTouchEvent claims every gesture, and onTouchEvent measures the raw Y
 * distance from ACTION_DOWN against touchSlop.
 */
package com.library.musicplay.play;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Root of the float player window. While scrolling is on (the locked, dimmed screen) it takes
 * every touch from its children, and a vertical swipe longer than the touch slop calls the scroll
 * listener once per gesture.
 */
public class ScreenLockView extends FrameLayout {
    public boolean canScroll;
    public ScrollListener scrollListener;
    public float downY;
    /**
     * Latches after the first report and is cleared on each ACTION_DOWN, so the listener fires at
     * most once per gesture.
     */
    public boolean scrolled;
    public final int touchSlop;

    public ScreenLockView(Context context) {
        this(context, null);
    }

    public ScreenLockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScreenLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Claiming ACTION_DOWN itself means children never see the gesture, and every later event
        // of it comes straight to onTouchEvent.
        return canScroll || super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canScroll) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Uses raw screen coordinates, so moving the window during a swipe does not
                // distort the distance.
                downY = event.getRawY();
                scrolled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Either direction counts: with a touchSlop of 16, a move to 17 px above or below
                // downY fires the listener, while 16 px does not.
                if (!scrolled && Math.abs(event.getRawY() - downY) > touchSlop) {
                    scrolled = true;
                    if (scrollListener != null) {
                        scrollListener.onScroll();
                    }
                }
                break;
        }
        // Returning true for every action, UP and CANCEL included, keeps the whole gesture
        // delivered here.
        return true;
    }

    public interface ScrollListener {
        void onScroll();
    }
}
