/*
 * Draws a row of five star bitmaps, highlights the first rating of them, and lets a touch set the
 * rating to 1 through 5 by which fifth of the measured width is pressed. initResources loads and
 * scales the bitmaps that onMeasure and onDraw rely on, so the constructor runs it first. Each
 * attach starts a background fill-up animation. The worker and the UI thread share the volatile
 * animating and detached flags and the current animation thread, and touches are ignored while
 * animating is true. The listener hears only touch-driven changes, never animation steps.
 */
package com.solvatec.solvatec.activity.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mobiletools.online.offline.mp3.music.player.R;

public class XingView extends View {

    public Paint paint;
    public int starSpacing;
    public int starSize;
    public Bitmap starBitmap;
    public Bitmap bgBitmap;
    public int rating;
    public float bgRating;
    /**
     * Measured width including padding, cached by onMeasure for the touch hit test.
     */
    public int width;
    public OnStarChangeListener starChangeListener;
    public volatile boolean animating;
    public volatile boolean detached;
    /**
     * Identifies the newest animation worker; an older worker sees that it no longer matches and
     * stops.
     */
    private volatile Thread animationThread;


    public XingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }
    /**
     * Runs off the UI thread, so setRating uses postInvalidate. The timing is 300 ms, then ratings
     * 0 to 5 at 90 ms each, then 300 ms, then a reset to 0, about 1140 ms in all. The stale
     * checks stop the work after detach or once a newer animation has started. Those early
     * returns leave animating true.
     */
    private void runAnimation() {
        try {
            Thread.sleep(300);//首次动画延时300ms
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (isStale()) {
            return;
        }
        for (int i = 0; i <= 5; i++) {
            setRating(i);
            if (isStale()) {
                return;
            }
            try {
                Thread.sleep(90);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (isStale()) {
                return;
            }
        }
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (isStale()) {
            return;
        }
        setRating(0);
        animating = false;
    }

    @Override
    public void onAttachedToWindow() {
        // Cleared before startAnimation so the new worker is not judged stale at its first check.
        detached = false;
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        // Does not interrupt the worker; it finishes its current sleep and exits at its next stale
        // check.
        detached = true;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        //往下移 top padding
        canvas.translate(0,getPaddingTop());
        // Clamps to 0..5, so an out-of-range rating never draws more than five highlights.
        int star = (int) (rating < 0 ? 0 : rating > 5 ? 5 : rating);
        // Starting at half the spacing and stepping by starSize+starSpacing centres each star in
        // its slot; with 30 and 13 px the stars sit at 6, 49, 92, 135 and 178.
        int x = starSpacing/2;
        //画背景
        for (int i = 0; i < 5; i++) {
            canvas.drawBitmap(bgBitmap,x,0,paint);
            x += starSize+
                    starSpacing;
        }
        //画高亮部分
        x = starSpacing/2;
        // Highlighted stars are drawn over the background stars at the same positions.
        for (int i = 0; i < star; i++) {
            canvas.drawBitmap(starBitmap,x, 0,paint);
            x += starSize+starSpacing;
        }
        float offset = rating - star;
        if (offset > 0) {
            int newStarSize = (int) (starSize * offset);
            Bitmap partialBitmap = Bitmap.createBitmap(starBitmap, 0, 0, newStarSize, starBitmap.getHeight());
            canvas.drawBitmap(partialBitmap,star*(starSize + starSpacing), 0,paint);
        }
        canvas.restore();

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The requested specs are ignored and the size comes from the star dimensions: 30 px stars
        // with 13 px spacing and no padding give 215 by 30.
        int width = getPaddingLeft() + (starSize+starSpacing)*5 + getPaddingRight();
        int height = getPaddingTop() + starSize + getPaddingBottom();
        setMeasuredDimension(width, height);
        this.width = getMeasuredWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Returning false on ACTION_DOWN while animating also means the view gets no
                // further events for that gesture.
                if (animating) return false;
                // Bands are integer fifths of the cached width, padding included: with width 215
                // each band is 43 px, so x = 100 falls below 129 and selects 3. Any x past the
                // fourth band, even outside the view, selects 5, and negative x selects 1.
                if (x < width / 5) {
                    setRating(1);
                    if (starChangeListener != null) {
                        starChangeListener.onStarChanged(1);
                    }
                } else if (x < (width / 5) * 2) {
                    setRating(2);
                    if (starChangeListener != null) {
                        starChangeListener.onStarChanged(2);
                    }
                } else if (x < (width / 5) * 3) {
                    setRating(3);
                    if (starChangeListener != null) {
                        starChangeListener.onStarChanged(3);
                    }
                } else if (x < (width / 5) * 4) {
                    setRating(4);
                    if (starChangeListener != null) {
                        starChangeListener.onStarChanged(4);
                    }
                } else {
                    setRating(5);
                    if (starChangeListener != null) {
                        starChangeListener.onStarChanged(5);
                    }
                }
                break;
            default:
                break;
        }

        // Consuming DOWN keeps MOVE events coming, so dragging updates the rating continuously.
        return true;
    }

    public void startAnimation() {
        animating = true;
        // Each call starts a fresh thread without stopping the previous one; the old thread stops
        // itself once isStale sees it is no longer animationThread.
        Thread thread = new Thread(this::runAnimation);
        // Assigned before start so the new thread never sees an older value at its first check.
        animationThread = thread;
        thread.start();
    }

    private boolean isStale() {
        return detached || Thread.currentThread() != animationThread;
    }

    public final void initResources() {
        paint = new Paint();
        starSize = getResources().getDimensionPixelOffset(R.dimen.dp_30);
        starSpacing = getResources().getDimensionPixelOffset(R.dimen.dp_13);
        starBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sf);
        bgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.se);
        // Both bitmaps are scaled by factors taken from starBitmap, and bgBitmap is cut to
        // starBitmap's width and height, so the background image must be at least that large or
        // createBitmap throws. A 60 px source with starSize 90 gives a factor of 1.5, and a
        // starSize of 0 skips scaling.
        if (starSize != starBitmap.getWidth() && starSize != 0) {
            float sWidth = starSize / (float) starBitmap.getWidth();
            float sHeight = starSize / (float) starBitmap.getHeight();
            Matrix matrix = new Matrix();
            matrix.postScale(sWidth, sHeight);
            bgBitmap = Bitmap.createBitmap(bgBitmap, 0, 0, starBitmap.getWidth(), starBitmap.getHeight(), matrix, true);
            starBitmap = Bitmap.createBitmap(starBitmap, 0, 0, starBitmap.getWidth(), starBitmap.getHeight(), matrix, true);
        }
    }

    public void setRating(int rating) {
        // Stored without range checks; onDraw clamps it when drawing.
        this.rating = rating;
        postInvalidate();
    }
    public void setmBgRating(float mBgRating) {
        this.bgRating = mBgRating;
        postInvalidate();
    }

    public XingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initResources();
    }



    public boolean getIsAnimator() {
        return animating;
    }

    public int getRating() {
        return rating;
    }

    public void setStarChangeListener(OnStarChangeListener starChangeListener) {
        this.starChangeListener = starChangeListener;
    }

    public interface OnStarChangeListener {
        void onStarChanged(int star);
    }
}
