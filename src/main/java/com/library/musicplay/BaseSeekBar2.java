/*
 * Draws a horizontal seek bar with a background track, a progress segment, a bitmap thumb and
 * formatted time labels for progress and max below the bar. The constructor reads colors, sizes,
 * range and thumb from styled attributes, then initPaint derives text height and thumb radius,
 * which onMeasure uses to size the view and place the track ends and thumb. Progress moves both
 * ways: setProgressAndMax maps an outside value to thumbX, while onTouchEvent maps a dragged
 * thumbX back to progress and reports it through ProgressListener. The dragging and reachedEnd
 * flags are shared by both paths and decide which one wins.
 */
package com.library.musicplay;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.solvatec.ads.ColorIds;
import com.solvatec.ads.ColorResolver;
import com.solvatec.ads.DrawableIds;
import com.solvatec.ads.Styleable;
import com.solvatec.ads.TimeFormatter;

public class BaseSeekBar2 extends View {

    /**
     * Left end of the track, set in onMeasure as left padding plus thumbRadius so the thumb bitmap
     * stays inside the view at either end.
     */
    public float startX;

    public float endX;

    public int min;

    public int max;

    public int progress;

    public int secondaryProgress;

    public int progressColor;

    public int textColor;

    public Paint paint;

    /**
     * Horizontal pixel center of the thumb; progress and thumbX convert into each other linearly,
     * min at startX and max at endX.
     */
    public float thumbX;

    /**
     * True while a touch that began on the thumb is tracked; while set, setProgressAndMax drops
     * any value below max so outside updates do not move the thumb under the finger.
     */
    public boolean dragging;

    public int viewHeight;

    public int textSize;

    public int textMargin;

    public PaintFlagsDrawFilter drawFilter;

    public Rect textBounds;

    public int secondaryColor;

    public int backgroundColor;

    public LinearGradient gradient;

    public int backgroundStrokeWidth;

    public int progressStrokeWidth;

    public Vibrator vibrator;
    public ProgressListener listener;

    public Bitmap thumbBitmap;

    public int thumbResId;

    /**
     * Nonzero draws the progress segment with the gradient from progressColor to secondaryColor;
     * zero draws it in plain progressColor.
     */
    public int useGradient;

    /**
     * Vertical gap above the thumb; the track is drawn at thumbRadius + barOffset, the vertical
     * center of the thumb bitmap.
     */
    public int barOffset;

    public Config         config;
    /**
     * Distance from the finger to the thumb center at ACTION_DOWN, added back on each move so the
     * thumb does not jump to the finger.
     */
    public float          touchOffset;
    public int            thumbRadius;
    public int            textHeight;
    public int            thumbColor;
    /**
     * Set when an outside update reaches max; blocks drag moves until the next ACTION_DOWN clears
     * it.
     */
    public boolean        reachedEnd;

    public BaseSeekBar2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are read before initPaint because it needs textSize, the colors and thumbResId.
     * Defaults give a range of 0..1 with progress at min and secondary progress equal to progress.
     */
    public BaseSeekBar2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.BaseSeekBar2, defStyleAttr, 0);

        min = typedArray.getInt(Styleable.BaseSeekBar2_min, 0);
        max = typedArray.getInt(Styleable.BaseSeekBar2_max, 1);
        progress = typedArray.getInt(Styleable.BaseSeekBar2_progress, min);
        secondaryProgress = typedArray.getInt(Styleable.BaseSeekBar2_secondaryProgress, this.progress);
        textSize = typedArray.getDimensionPixelSize(Styleable.BaseSeekBar2_textSize, 12);
        backgroundColor =
                typedArray.getColor(Styleable.BaseSeekBar2_backgroundColor,
                        ColorResolver.getColor(context, ColorIds.seek_bar_background));
        progressColor =
                typedArray.getColor(Styleable.BaseSeekBar2_progressColor,
                        ColorResolver.getColor(context, ColorIds.seek_bar_progress));
        backgroundStrokeWidth = typedArray.getDimensionPixelSize(Styleable.BaseSeekBar2_backgroundStrokeWidth, 3);
        secondaryColor =
                typedArray.getColor(Styleable.BaseSeekBar2_secondaryColor,
                        ColorResolver.getColor(context, ColorIds.seek_bar_progress));
        progressStrokeWidth = typedArray.getDimensionPixelSize(Styleable.BaseSeekBar2_progressStrokeWidth, 3);
        textMargin = typedArray.getDimensionPixelSize(Styleable.BaseSeekBar2_textMargin, 2);
        barOffset = typedArray.getDimensionPixelSize(Styleable.BaseSeekBar2_barOffset, 2);
        thumbColor =
                typedArray.getColor(Styleable.BaseSeekBar2_thumbColor,
                        ColorResolver.getColor(context, ColorIds.seek_bar_progress));
        textColor = typedArray.getColor(Styleable.BaseSeekBar2_textColor,
                ColorResolver.getColor(context, ColorIds.seek_bar_text));
        thumbResId = typedArray.getResourceId(Styleable.BaseSeekBar2_thumb, DrawableIds.seek_bar_thumb);
        useGradient = typedArray.getInteger(Styleable.BaseSeekBar2_useGradient, 0);
        typedArray.recycle();

        // The vibrator is not fetched in the layout editor; onTouchEvent fetches it lazily if it
        // is still null.
        if (!this.isInEditMode()) {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }

        this.initPaint();
    }

    public void setProgressListener(ProgressListener listener) {
        this.listener = listener;
    }

    /**
     * Reuses one Config and refreshes its fields from current state on each call, so it shows the
     * values at call time; nothing in this class reads it back.
     */
    public Config getConfig() {
        if (this.config == null) {
            this.config = new Config(this);
        }

        this.config.min = this.min;
        this.config.max = this.max;
        this.config.progress = this.progress;
        this.config.secondaryProgress = this.secondaryProgress;
        this.config.progressColor = this.progressColor;
        this.config.secondaryColor = this.secondaryColor;

        return this.config;
    }

    public float getProgress() {
        return this.progress;
    }

    public float getMin() {
        return this.min;
    }

    public float getMax() {
        return this.max;
    }

    /**
     * At or beyond max this ends any drag and sets reachedEnd; below max it is dropped while
     * dragging. Example: min 0, max 200000, progress 50000, track 20..420 gives thumbX = 20 + 400
     * / 200000 * 50000 = 120.
     */
    public void setProgressAndMax(int progress, int max) {
        if (progress >= max) {
            this.reachedEnd = true;
            this.dragging = false;
        } else if (this.dragging) {
            return;
        }
        this.progress = progress;

        this.max = max;

        // A max of zero or less parks the thumb at the start and skips the listener.
        if (max <= 0) {
            this.thumbX = startX;
            invalidate();
            return;
        }
        this.thumbX = startX + (endX - startX) / (float) (this.max - this.min) * (progress - this.min);

        // Outside updates report fromUser false and tracking false.
        if (listener != null) {
            this.listener.onProgressChanged(this, Math.round(progress), this.progress, false, false);
        }

        invalidate();
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Stops vibration and frees the thumb bitmap; onDraw decodes it again if the view is drawn
     * later.
     */
    @Override
    public void onDetachedFromWindow() {

        if (vibrator != null) {
            vibrator.cancel();
        }

        if (this.thumbBitmap != null && !this.thumbBitmap.isRecycled()) {
            this.thumbBitmap.recycle();
        }

        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.setDrawFilter(drawFilter);

        paint.setColor(backgroundColor);
        paint.setStrokeWidth(backgroundStrokeWidth);
        // Full-width background track at the thumb's vertical center.
        canvas.drawLine(startX, thumbRadius + barOffset, endX, thumbRadius + barOffset, paint);

        if (this.useGradient == 0) {
            paint.setColor(progressColor);
            paint.setStrokeWidth(progressStrokeWidth);

            // The segment runs from the secondary-progress position to thumbX. Example: min 0, max
            // 100, secondaryProgress 25, track 20..420 starts it at x 120.
            if (this.max > 0) {
                canvas.drawLine(startX + (secondaryProgress - min) / (float) (max - min) * (endX - startX),
                        thumbRadius + barOffset, thumbX, thumbRadius + barOffset, paint);
            } else {
                canvas.drawLine(startX, thumbRadius + barOffset, thumbX, thumbRadius + barOffset, paint);
            }
        } else {
            paint.setColor(progressColor);
            paint.setShader(gradient);
            paint.setStrokeWidth(progressStrokeWidth);

            if (this.max > 0) {
                canvas.drawLine(startX + (secondaryProgress - min) / (float) (max - min) * (endX - startX),
                        thumbRadius + barOffset, thumbX, thumbRadius + barOffset, paint);
            } else {
                canvas.drawLine(startX, thumbRadius + barOffset, thumbX, thumbRadius + barOffset, paint);
            }

            // The shader is cleared so the thumb and text drawn next use plain colors.
            paint.setShader(null);
        }

        // The thumb is centered on thumbX with its top at barOffset; a recycled bitmap is decoded
        // again here and shows from the next draw.
        if (thumbBitmap != null && !thumbBitmap.isRecycled()) {
            canvas.drawBitmap(thumbBitmap, thumbX - thumbRadius, barOffset, paint);
        } else {
            thumbBitmap = BitmapFactory.decodeResource(this.getResources(), thumbResId);
        }

        // Baseline that vertically centers the text in the space below the bar and thumb
        float offsetY =
                (viewHeight - (barOffset + thumbRadius * 2 + textMargin) - (paint.descent() - paint.ascent())) / 2.0f
                        - paint.ascent() + (barOffset + thumbRadius * 2 + textMargin);
        {
            // The max label is measured so its right edge lines up with endX, while the progress
            // label starts at startX.
            String maxText = TimeFormatter.formatTime(max);
            paint.getTextBounds(maxText, 0, maxText.length(), textBounds);

            paint.setColor(textColor);
            canvas.drawText(TimeFormatter.formatTime(progress), startX, offsetY, paint);
            canvas.drawText(TimeFormatter.formatTime(max), endX - textBounds.width(), offsetY, paint);
        }
        paint.setColor(thumbColor);
    }

    /**
     * Width follows the parent spec; unless the height is exact, the height becomes barOffset plus
     * thumb diameter plus text margin and text height.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (heightMode != MeasureSpec.EXACTLY) {

            int temp = barOffset + thumbRadius * 2 + textHeight + textMargin;

            setMeasuredDimension(widthMeasureSpec, temp);
        } else {
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        }

        viewHeight = getMeasuredHeight();

        // Track ends and thumbX depend on the measured width, so they are recomputed on every
        // measure; max equal to min puts the thumb at startX.
        this.startX = getPaddingLeft() + thumbRadius;
        this.endX = getMeasuredWidth() - getPaddingRight() - thumbRadius;

        this.thumbX = max == min ? startX : startX + (endX - startX) / (float) (max - min) * (progress - min);

        // The gradient spans the track, so it is rebuilt once startX and endX are known; the one
        // made in initPaint precedes measuring.
        final int[] colors = {progressColor, secondaryColor};
        gradient = new LinearGradient(startX, viewHeight / 2, endX, viewHeight / 2, colors, null,
                Shader.TileMode.CLAMP);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:
                this.reachedEnd = false;
                this.performClick();
                // Keeps parents such as scroll containers from taking the gesture; released on up
                // or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Only a touch near the thumb starts a drag; a touch elsewhere does not seek.
                this.dragging = this.isTouchOnThumb(event);

                this.touchOffset = this.thumbX - event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (reachedEnd || !this.dragging) {
                    break;
                }
                // thumbX is clamped to the track, then mapped back to progress, truncated toward
                // zero. Example: track 20..420, min 0, max 100, thumbX 220 gives progress 50.
                this.thumbX = event.getX() + touchOffset;

                if (this.thumbX < startX) {
                    this.thumbX = startX;
                }

                if (this.thumbX > endX) {
                    this.thumbX = endX;
                }

                float lastProgress = progress;

                if (max > 0) {
                    this.progress = (int) ((thumbX - startX) * (this.max - this.min) / (this.endX - this.startX)
                                                   + this.min);
                }

                this.invalidate();

                // If progress did not change, there is no vibration and no callback.
                if (lastProgress == progress) {
                    break;
                }
                // Vibrate when the thumb reaches either end
                if (progress == min || progress == max) {
                    if (vibrator == null) {
                        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                    }
                    vibrator.vibrate(100);
                }

                // Moves report fromUser true and tracking true; the release below reports tracking
                // false.
                if (this.listener != null) {
                    this.listener.onProgressChanged(this, Math.round(progress), this.progress, true, true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);

                // If playback reached the end during the gesture, the release keeps the progress
                // set by setProgressAndMax.
                if (reachedEnd) {

                    this.dragging = false;
                } else if (this.dragging) {
                    this.thumbX = event.getX() + touchOffset;

                    if (this.thumbX < startX) {
                        this.thumbX = startX;
                    }

                    if (this.thumbX > endX) {
                        this.thumbX = endX;
                    }

                    if (max > 0) {
                        this.progress = (int) ((thumbX - startX) * (this.max - this.min) / (this.endX - this.startX)
                                                       + this.min);
                    }

                    this.invalidate();

                    if (this.listener != null) {
                        this.listener.onProgressChanged(this, Math.round(progress), this.progress, true, false);
                    }
                    this.dragging = false;
                } else {
                    this.dragging = false;
                }
                break;
        }

        // Consumes the event while dragging so the rest of the gesture keeps arriving; otherwise
        // View's own handling decides.
        if (this.dragging || super.onTouchEvent(event)) {
            return true;
        }

        return false;
    }

    /**
     * textHeight is font bottom minus top plus leading, and thumbRadius is half the thumb bitmap
     * width; both feed onMeasure and the drawing.
     */
    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setTextSize(textSize);

        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        textBounds = new Rect();

        final int[] colors = {progressColor, secondaryColor};
        gradient = new LinearGradient(startX, viewHeight / 2, endX, viewHeight / 2, colors, null,
                Shader.TileMode.CLAMP);

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        this.textHeight = (int) (fontMetrics.bottom - fontMetrics.top + fontMetrics.leading);

        this.thumbBitmap = BitmapFactory.decodeResource(this.getResources(), thumbResId);
        this.thumbRadius = this.thumbBitmap.getWidth() / 2;
    }

    // A touch counts if it lies within half the view height of the thumb center
    public final boolean isTouchOnThumb(MotionEvent event) {

        // A disabled view returns false here, so it cannot start a drag.
        if (!this.isEnabled()) return false;

        // The hit radius is half the view height. Example: height 60, thumbX 100: a touch at (130,
        // 30) is 30 away and counts, at (140, 30) it does not.
        float centerY = viewHeight / 2f;

        return (event.getX() - thumbX) * (event.getX() - thumbX) +
                       (event.getY() - centerY) * (event.getY() - centerY) <=
                       centerY * centerY;
    }

    /**
     * Rebuilds the gradient with the new end color; progressColor is unchanged.
     */
    public void setProgressSecondColor(int secondColor) {
        this.secondaryColor = secondColor;

        final int[] colors = {progressColor, secondaryColor};
        gradient = new LinearGradient(startX, viewHeight / 2, endX, viewHeight / 2, colors, null,
                Shader.TileMode.CLAMP);

        invalidate();
    }

    /**
     * Holder filled by getConfig, keeping a reference to the seek bar it came from.
     */
    public class Config {

        public BaseSeekBar2 seekBar;
        public int    min;
        public int    max;
        public int    progress;
        public int    secondaryProgress;
        public int    progressColor;
        public int    secondaryColor;

        public Config(BaseSeekBar2 seekBar) {
            this.seekBar = seekBar;
        }
    }

    /**
     * exactProgress carries the same value as progress as a float; tracking is true only for moves
     * during a drag.
     */
    public interface ProgressListener {
        void onProgressChanged(BaseSeekBar2 numberSeekBar, int progress, float exactProgress, boolean fromUser,
                boolean tracking);
    }
}
