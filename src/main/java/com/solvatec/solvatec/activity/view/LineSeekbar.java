/*
 * Draws a thin horizontal progress bar: a faint track across the full width and a brighter segment
 * from the left padding to the current progress point. initPaint runs from the constructor and
 * fixes the stroke width. onMeasure then derives the track ends, startX and endX, from the padding
 * and the measured width. setProgress maps a playback position onto those ends and redraws, so a
 * call made before the first measure pass sees startX and endX as 0.
 */
package com.solvatec.solvatec.activity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.ColorResolver;

public class LineSeekbar extends View {
    public Paint paint;
    public int startX;
    public int endX;
    public int progressEndX;
    public Context context;
    public int strokeWidth;

    public LineSeekbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineSeekbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Track background
        paint.setColor(ColorResolver.getColor(context, R.color.white_10));
        // The lines sit at y = strokeWidth / 2 so the top edge of the stroke meets the top of the
        // view; with a 5 px stroke, integer division puts them at y = 2.
        canvas.drawLine(startX, strokeWidth / 2, endX, strokeWidth / 2, paint);
        // Progress Track
        paint.setColor(ColorResolver.getColor(context, R.color.white_x99));
        // The progress line is drawn second so it covers the start of the track in the brighter
        // colour.
        canvas.drawLine(startX, strokeWidth / 2, progressEndX, strokeWidth / 2, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The mode is read from the height spec; when it is not EXACTLY, the height becomes
        // strokeWidth, which initPaint has already set in the constructor.
        int widthMode = MeasureSpec.getMode(heightMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            // MATCH_PARENT / exact number: use the given size
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        } else {
            // Otherwise the height is the stroke width
            setMeasuredDimension(widthMeasureSpec, strokeWidth);
        }
        // The track ends are recomputed on every measure pass, so padding or width changes take
        // effect on the next setProgress call.
        startX = getPaddingLeft();
        endX = getMeasuredWidth() - getPaddingRight();
    }

    /**
     * Paint initialization
     */
    public final void initPaint() {
        paint = new Paint();

        // strokeWidth is kept as a field because both onMeasure and onDraw read it after this
        // point.
        strokeWidth = getResources().getDimensionPixelOffset(R.dimen.dp_2);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setStrokeWidth(strokeWidth);
    }

    // Moves the progress end between startX and endX in proportion to currentPosition / duration
    public void setProgress(long currentPosition, long duration) {
        // A zero or negative duration collapses the bar to startX and avoids a division by zero.
        if (duration <= 0) {
            progressEndX = startX;
        } else {
            // Because currentPosition is long, the product is computed as long and large
            // millisecond values do not overflow int; with startX 10, endX 210 and position 30000
            // of 120000, the result is 10 + 200 * 30000 / 120000 = 60.
            progressEndX = (int) (startX + (endX - startX) * currentPosition / duration);
        }
        invalidate();
    }
}
