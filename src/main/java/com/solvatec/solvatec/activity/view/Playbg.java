/*
 * Draws two concentric stroked circles centred in the view, each fading as its radius grows, to
 * form a pulsing ring. initPaint sets the starting radii and the step size. pulseTask grows both
 * radii by one step per run and reposts itself on handler, while onDraw turns each radius into an
 * alpha value. onDetachedFromWindow removes any pending pulseTask runs from handler.
 */
package com.solvatec.solvatec.activity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.ColorResolver;

public class Playbg extends View {
    public Paint paint;
    /**
     * currentRadius and outerRadius are the pixel radii of the two circles; innerRadius is never
     * drawn and is only the amount each pulseTask run adds to both.
     */
    public float currentRadius;
    public int measuredHeight;
    public float outerRadius;
    public float innerRadius;
    public float paddingLeft;
    public int maxRadius;

    public Playbg(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Playbg(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // draw the track
        paint.setAlpha((int) (25 - ((currentRadius - getResources().
                getDimensionPixelOffset(R.dimen.dp_120)) / (getHeight() / 2 - getResources().
                getDimensionPixelOffset(R.dimen.dp_120))) * 25));
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, currentRadius, paint);

        // The outer circle uses the same fade formula, so the two rings differ in opacity only
        // through their radii.
        paint.setAlpha((int) (25 - ((outerRadius - getResources().getDimensionPixelOffset(R.dimen.dp_120)) /
                (getHeight() / 2 - getResources().getDimensionPixelOffset(R.dimen.dp_120))) * 25));
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, outerRadius, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(heightMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            // MATCH_PARENT / exact number
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        } else {
            // WRAP_CONTENT
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        }
        // The measured height and left padding are cached after each measure pass.
        measuredHeight = getMeasuredHeight();
        paddingLeft = getPaddingLeft();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setColor(ColorResolver.getColor(getContext(),R.color.white_10));
        paint.setStrokeCap(Paint.Cap.ROUND);
        // track size
        currentRadius = getResources().getDimensionPixelOffset(R.dimen.dp_135);
        outerRadius = getResources().getDimensionPixelOffset(R.dimen.dp_120);
        innerRadius = getResources().getDimensionPixelOffset(R.dimen.dp_2);

        // track style
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getResources().getDimensionPixelOffset(R.dimen.dp_1));
    }

    public Runnable pulseTask = new Runnable() {
        @Override
        public void run() {
            currentRadius += innerRadius;
            // A radius that grows past half the view height is set back to maxRadius.
            if (currentRadius > getHeight() / 2) {
                currentRadius = maxRadius;
            }

            outerRadius += innerRadius;
            if (outerRadius > getHeight() / 2) {
                outerRadius = maxRadius;
            }

            // While outerRadius is below maxRadius, currentRadius is held at maxRadius minus
            // dp_40, so on each such run it is reset to that value rather than growing.
            if (outerRadius < maxRadius) {
                currentRadius = maxRadius - getResources().getDimensionPixelOffset(R.dimen.dp_40);
            }
            invalidate();
            // 2000 / 60 is integer division, giving a 33 ms delay; each run posts the next one, so
            // the loop lasts until its callbacks are removed.
            handler.postDelayed(pulseTask, 2000 / 60);
        }
    };

    public Handler handler;

    @Override
    public void onDetachedFromWindow() {
        // handler can be null; when it is set, removing pulseTask stops the self-reposting loop
        // once the view leaves the window.
        if (handler != null) {
            handler.removeCallbacks(pulseTask);
        }
        super.onDetachedFromWindow();
    }
}
