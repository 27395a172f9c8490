/*
 * Draws a stroked 270-degree arc in its bounds and spins it with a linear animator that moves the
 * start angle from 0 to 360 each second, repeating forever. Each frame stores the angle and
 * invalidates, so draw runs again; start and stop drive the animator, and alpha and colour filter
 * go to the one paint.
 */
package com.solvatec.ads;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A spinning three-quarter ring in one colour; start/stop run the spin.
 */
public class LoadingDrawable extends Drawable implements Animatable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF oval = new RectF();
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 360f);
    /**
     * Start angle in degrees, written only by the animator's update listener.
     */
    public float angle;

    public LoadingDrawable() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xffaaaaaa);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            angle = (float) animation.getAnimatedValue();
            invalidateSelf();
        });
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect b = getBounds();
        // An eighth of the shorter side, e.g. 80 px bounds give 10 px; the full-stroke inset keeps
        // the stroke within bounds.
        float stroke = Math.min(b.width(), b.height()) / 8f;
        paint.setStrokeWidth(stroke);
        oval.set(b.left + stroke, b.top + stroke, b.right - stroke, b.bottom - stroke);
        canvas.drawArc(oval, angle, 270f, false, paint);
    }

    @Override
    public void start() {
        // Keeps a second start from restarting the spin at 0.
        if (!animator.isRunning()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
