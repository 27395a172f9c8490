/*
 * Draws a horizontal playback seek bar: a track line, a solid or gradient progress line, a bitmap
 * thumb, and formatted current and total time text at the two ends. onMeasure derives the track
 * ends (startX, endX) from padding, sample time-text widths and a margin, then places thumbX by
 * linear interpolation of progress between min and max. applyConfig and setProgressAndMax
 * recompute the same geometry, and onDraw only reads it. Touch drags move thumbX, map it back to
 * progress and notify the ProgressListener. Programmatic updates are dropped while a drag is in
 * progress, unless progress reaches max, which sets isAtMax and ends the drag.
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

import com.solvatec.ads.AlertViewResources;
import com.solvatec.ads.ColorIds;
import com.solvatec.ads.ColorResolver;
import com.solvatec.ads.DrawableIds;
import com.solvatec.ads.Styleable;
import com.solvatec.ads.TimeFormatter;

public class BaseSeekBar1 extends View {
    public ProgressListener progressListener;
    public Vibrator vibrator;
    public int min;
    public int max;
    public int progress;
    public int secondaryProgress;
    /**
     * Pixel x where the track ends; with startX it brackets the range thumbX is clamped to and
     * progress is mapped over.
     */
    public float endX;
    public float startX;
    public int bottomInset;
    public int viewHeight;
    /**
     * Distance from the finger to thumbX at ACTION_DOWN, so the thumb keeps its offset instead of
     * jumping under the finger.
     */
    public float touchOffset;
    public boolean isDragging;
    public float thumbX;
    /**
     * Half the thumb bitmap width, also used as the vertical half-size when centring the thumb and
     * measuring height.
     */
    public int thumbHalfWidth;
    public Rect textBounds;
    public PaintFlagsDrawFilter drawFilter;
    public Bitmap thumbBitmap;
    public int thumbResId;
    public LinearGradient gradient;
    public int trackColor;
    public int progressColor;
    public int progressSecondColor;
    public int thumbColor;
    public int progressStrokeWidth;
    public int trackStrokeWidth;
    public int textSize;
    public int textColor;
    public int textHeight;
    public int horizontalInset;
    /**
     * 0 draws the progress line in progressColor; any other value strokes it with the gradient
     * shader.
     */
    public int progressStyle;
    public int textMargin;
    /**
     * Set when a programmatic update reaches max; it blocks MOVE handling and makes UP end the
     * drag without committing a position.
     */
    public boolean isAtMax;
    public Paint paint;
    public Config config;
    public BaseSeekBar1(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    /**
     * Creates one shared Config on first use and refreshes it with the current state on every
     * call, so a caller edits a snapshot and then calls apply().
     */
    public Config getConfig() {
        if (config == null) {
            config = new Config(this);
        }
        config.min = min;
        config.max = max;
        config.progress = progress;
        config.secondaryProgress = secondaryProgress;
        config.progressColor = progressColor;
        config.progressSecondColor = progressSecondColor;
        return config;
    }
    /**
     * Depends on textSize, colours and thumbResId already being read from attributes. The gradient
     * built here uses startX and endX before they are measured, and onMeasure rebuilds it.
     */
    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setTextSize(textSize);
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        textBounds = new Rect();
        gradient = new LinearGradient(startX, viewHeight / 2, endX, viewHeight / 2, new int[]{progressColor, progressSecondColor}, null, Shader.TileMode.CLAMP);
        horizontalInset = getResources().getDimensionPixelOffset(AlertViewResources.ALERTVIEW_ID);
        textMargin = getResources().getDimensionPixelOffset(AlertViewResources.ALERTVIEW_ID);
        bottomInset = getResources().getDimensionPixelOffset(AlertViewResources.ALERTVIEW_ID);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Line height from font metrics: bottom minus top plus leading.
        textHeight = (int) (fontMetrics.bottom - fontMetrics.top + fontMetrics.leading);
        thumbBitmap = BitmapFactory.decodeResource(getResources(), thumbResId);
        thumbHalfWidth = thumbBitmap.getWidth() / 2;
    }
    @Override
    public void onDetachedFromWindow() {
        if (vibrator != null)
            vibrator.cancel();
        // The bitmap is recycled on detach; onDraw decodes it again if the view is drawn later.
        if (thumbBitmap != null && !thumbBitmap.isRecycled())
            thumbBitmap.recycle();
        super.onDetachedFromWindow();
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(drawFilter);
        paint.setColor(trackColor);
        paint.setStrokeWidth(trackStrokeWidth);
        // The track is a full-width line through the vertical centre, drawn under the progress
        // line.
        canvas.drawLine(startX, viewHeight / 2, endX, viewHeight / 2, paint);
        if (progressStyle == 0) {
            paint.setColor(progressColor);
            paint.setStrokeWidth(progressStrokeWidth);
            if (max > 0 && max != min) {
                // The progress line starts at the x position of secondaryProgress rather than at
                // startX and ends at the thumb; when max is not positive or equals min, it starts
                // at startX.
                canvas.drawLine(startX + (float) (secondaryProgress - min) / (max - min) * (endX - startX), viewHeight / 2, thumbX, viewHeight / 2, paint);
            } else {
                canvas.drawLine(startX, viewHeight / 2, thumbX, viewHeight / 2, paint);
            }
        } else {
            // Gradient-filled progress line
            paint.setColor(progressColor);
            paint.setShader(gradient);
            paint.setStrokeWidth(progressStrokeWidth);
            if (max > 0 && max != min) {
                canvas.drawLine(startX + (float) (secondaryProgress - min) / (max - min) * (endX - startX), viewHeight / 2, thumbX, viewHeight / 2, paint);
            } else {
                canvas.drawLine(startX, viewHeight / 2, thumbX, viewHeight / 2, paint);
            }
            // Clears the shader so the thumb and text below are not painted with the gradient.
            paint.setShader(null);
        }
        paint.setColor(thumbColor);
        // Re-decodes the thumb when it was recycled by onDetachedFromWindow; the thumb is drawn
        // only when max is positive.
        if (thumbBitmap == null || thumbBitmap.isRecycled()) {
            thumbBitmap = BitmapFactory.decodeResource(getResources(), thumbResId);
            if (max > 0) {
                canvas.drawBitmap(thumbBitmap, thumbX - thumbHalfWidth, viewHeight / 2 - thumbHalfWidth, paint);
            }
        } else if (max > 0) {
            canvas.drawBitmap(thumbBitmap, thumbX - thumbHalfWidth, viewHeight / 2 - thumbHalfWidth, paint);
        }
        // Current time on the left, total time on the right
        float textY = (viewHeight - (paint.descent() - paint.ascent())) / 2 - paint.ascent();
        String maxText = TimeFormatter.formatTime(max);
        paint.getTextBounds(maxText, 0, maxText.length(), textBounds);
        paint.setColor(textColor);
        canvas.drawText(TimeFormatter.formatTime(progress), getPaddingLeft(), textY, paint);
        // Right-aligns the total time by subtracting the measured width of the max text from the
        // right edge.
        canvas.drawText(TimeFormatter.formatTime(max), getMeasuredWidth() - getPaddingRight() - textBounds.width(), textY, paint);
        paint.setColor(thumbColor);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Without an exact height the view is sized to bottomInset plus the full thumb height.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(widthMeasureSpec, bottomInset + thumbHalfWidth * 2);
        } else {
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        }
        viewHeight = getMeasuredHeight();
        // Reserves space for the wider "00:00:00" sample when max exceeds 3600000, otherwise
        // "00:00"; startX below does the same for progress.
        if (max > 3600000) {
            paint.getTextBounds("00:00:00", 0, "00:00:00".length(), textBounds);
        } else {
            paint.getTextBounds("00:00", 0, "00:00".length(), textBounds);
        }
        endX = getMeasuredWidth() - getPaddingRight() - textBounds.width() - textMargin;
        if (progress > 3600000) {
            paint.getTextBounds("00:00:00", 0, "00:00:00".length(), textBounds);
        } else {
            paint.getTextBounds("00:00", 0, "00:00".length(), textBounds);
        }
        startX = getPaddingLeft() + textBounds.width() + textMargin;
        // Linear placement: with startX 50, endX 250, min 0, max 200 and progress 50, thumbX = 50
        // + (200 / 200) * 50 = 100.
        thumbX = max == min ? startX : startX + ((endX - startX) / (max - min)) * (progress - min);
        // The gradient spans the measured track, so it is rebuilt whenever startX or endX change.
        gradient = new LinearGradient(startX, viewHeight / 2, endX, viewHeight / 2, new int[]{progressColor, progressSecondColor}, null, Shader.TileMode.CLAMP);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (max <= 0) {
            // With no positive max, touches are not handled as drags.
            return isDragging || super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isAtMax = false;
                performClick();
                // Stops a scrolling parent from taking the gesture while the user drags.
                getParent().requestDisallowInterceptTouchEvent(true);
                // A drag starts only when the press lands on the thumb; presses elsewhere on the
                // track do not move it.
                isDragging = isTouchOnThumb(event);
                touchOffset = thumbX - event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isAtMax && isDragging) {
                    thumbX = event.getX() + touchOffset;
                    if (thumbX < startX) thumbX = startX;
                    if (thumbX > endX) thumbX = endX;
                    float oldProgress = progress;
                    // Inverse of the thumb placement: with startX 50, endX 250, min 0, max 200000
                    // and thumbX 150, progress = 100 * 200000 / 200 = 100000.
                    progress = (int) ((thumbX - startX) * (max - min) / (endX - startX) + min);
                    invalidate();
                    // Listeners and vibration fire only when the integer progress actually
                    // changed.
                    if (oldProgress != progress) {
                        // Vibrate when the thumb reaches either end
                        if (progress == min || progress == max) {
                            // The vibrator is fetched lazily because the constructor skips it in
                            // edit mode.
                            if (vibrator == null) {
                                vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                            }
                            vibrator.vibrate(100);
                        }
                        if (progressListener != null) {
                            // fromUser true and isTracking true mark an in-progress drag.
                            progressListener.onProgressChanged(this, Math.round(progress), progress, true, true);
                        }
                    }
                    return isDragging || super.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                // After a programmatic update reached max, release only ends the drag and keeps
                // that update's position.
                if (isAtMax) {
                    isDragging = false;
                } else {
                    if (isDragging) {
                        thumbX = event.getX() + touchOffset;
                        if (thumbX < startX) thumbX = startX;
                        if (thumbX > endX) thumbX = endX;
                        progress = (int) ((thumbX - startX) * (max - min) / (endX - startX) + min);
                        invalidate();
                        if (progressListener != null) {
                            // isTracking false reports the final position on release.
                            progressListener.onProgressChanged(this, Math.round(progress), progress, true, false);
                        }
                    }
                    isDragging = false;
                }
                break;
        }
        return isDragging || super.onTouchEvent(event);
    }
    // The touch hits the thumb when it lies within a circle of half the view height around it
    public final boolean isTouchOnThumb(MotionEvent event) {
        if (!isEnabled())
            return false;
        float radius = viewHeight / 2f;
        // Compares squared distances: with viewHeight 40 the radius is 20, so a touch at (thumbX +
        // 12, 36) gives 144 + 256 = 400 and counts as a hit.
        return (event.getX() - thumbX) * (event.getX() - thumbX) + (event.getY() - radius) * (event.getY() - radius) <= radius * radius;
    }
    public final void applyConfig(Config config) {
        // Reaching max always wins: it cancels any drag and is applied; other updates are ignored
        // while dragging.
        if (config.progress >= config.max) {
            isAtMax = true;
            isDragging = false;
        } else if (isDragging) {
            return;
        }
        max = config.max;
        progress = config.progress;
        if (max > 3600000) {
            paint.getTextBounds("00:00:00", 0, "00:00:00".length(), textBounds);
        } else {
            paint.getTextBounds("00:00", 0, "00:00".length(), textBounds);
        }
        // Recomputes the track ends with the new max and progress text widths, the same way as
        // onMeasure.
        endX = getMeasuredWidth() - getPaddingRight() - textBounds.width() - textMargin;
        if (progress > 3600000) {
            paint.getTextBounds("00:00:00", 0, "00:00:00".length(), textBounds);
        } else {
            paint.getTextBounds("00:00", 0, "00:00".length(), textBounds);
        }
        startX = getPaddingLeft() + textBounds.width() + textMargin;
        secondaryProgress = config.secondaryProgress;
        progressColor = config.progressColor;
        progressSecondColor = config.progressSecondColor;
        // thumbX is not set here; requestLayout below makes onMeasure place it from the new
        // progress.
        gradient = new LinearGradient(startX, viewHeight / 2, endX, viewHeight / 2, new int[]{progressColor, progressSecondColor}, null, Shader.TileMode.CLAMP);
        if (progressListener != null) {
            // fromUser false marks a programmatic change.
            progressListener.onProgressChanged(this, Math.round(progress), progress, false, false);
        }
        requestLayout();
    }
    /**
     * Same drag and isAtMax rule as applyConfig, but it places thumbX directly and redraws instead
     * of requesting a layout.
     */
    public void setProgressAndMax(int progress, int max) {
        if (progress >= max) {
            isAtMax = true;
            isDragging = false;
        } else if (isDragging) {
            return;
        }
        this.progress = progress;
        this.max = max;
        // A non-positive max parks the thumb at startX and returns before recomputing geometry or
        // notifying the listener.
        if (max <= 0) {
            thumbX = startX;
            invalidate();
            return;
        }
        if (max > 3600000) {
            paint.getTextBounds("00:00:00", 0, "00:00:00".length(), textBounds);
        } else {
            paint.getTextBounds("00:00", 0, "00:00".length(), textBounds);
        }
        endX = getMeasuredWidth() - getPaddingRight() - textBounds.width() - textMargin;
        if (progress > 3600000) {
            paint.getTextBounds("00:00:00", 0, "00:00:00".length(), textBounds);
        } else {
            paint.getTextBounds("00:00", 0, "00:00".length(), textBounds);
        }
        startX = getPaddingLeft() + textBounds.width() + textMargin;
        thumbX = startX + ((endX - startX) / (max - min)) * (progress - min);
        gradient = new LinearGradient(startX, viewHeight / 2, endX, viewHeight / 2, new int[]{progressColor, progressSecondColor}, null, Shader.TileMode.CLAMP);
        if (progressListener != null) {
            progressListener.onProgressChanged(this, Math.round(progress), progress, false, false);
        }
        invalidate();
    }
    public void setProgressSecondColor(int color) {
        progressSecondColor = color;
        // Rebuilds the gradient because the shader holds its colours.
        gradient = new LinearGradient(startX, viewHeight / 2, endX, viewHeight / 2, new int[]{progressColor, progressSecondColor}, null, Shader.TileMode.CLAMP);
        invalidate();
    }
    public BaseSeekBar1(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.BaseSeekBar1, defStyleAttr, 0);
        min = typedArray.getInt(Styleable.BaseSeekBar1_min, 0);
        // Defaults: min 0, max 1, progress equal to min and secondaryProgress equal to progress.
        max = typedArray.getInt(Styleable.BaseSeekBar1_max, 1);
        progress = typedArray.getInt(Styleable.BaseSeekBar1_progress, min);
        secondaryProgress = typedArray.getInt(Styleable.BaseSeekBar1_secondaryProgress, progress);
        textSize = typedArray.getDimensionPixelSize(Styleable.BaseSeekBar1_textSize, 12);
        trackColor = typedArray.getColor(Styleable.BaseSeekBar1_trackColor, ColorResolver.getColor(context, ColorIds.seekBarTrack));
        progressColor = typedArray.getColor(Styleable.BaseSeekBar1_progressColor, ColorResolver.getColor(context, ColorIds.seekBarProgress));
        trackStrokeWidth = typedArray.getDimensionPixelSize(Styleable.BaseSeekBar1_trackStrokeWidth, 3);
        progressSecondColor = typedArray.getColor(Styleable.BaseSeekBar1_progressSecondColor, ColorResolver.getColor(context, ColorIds.seekBarProgress));
        progressStrokeWidth = typedArray.getDimensionPixelSize(Styleable.BaseSeekBar1_progressStrokeWidth, 3);
        thumbColor = typedArray.getColor(Styleable.BaseSeekBar1_thumbColor, ColorResolver.getColor(context, ColorIds.seekBarProgress));
        textColor = typedArray.getColor(Styleable.BaseSeekBar1_textColor, ColorResolver.getColor(context, ColorIds.seekBarTrack));
        thumbResId = typedArray.getResourceId(Styleable.BaseSeekBar1_thumb, DrawableIds.seekBarThumb);
        progressStyle = typedArray.getInteger(Styleable.BaseSeekBar1_progressStyle, 0);
        typedArray.recycle();
        // Layout preview runs in edit mode, where the system vibrator is not requested.
        if (!isInEditMode()) {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
        // Must follow the attribute reads, since paint, text size and thumb bitmap depend on them.
        initPaint();
    }
    /**
     * Mutable snapshot of bar state; only progress and max have chaining setters, and apply()
     * hands the whole snapshot to applyConfig.
     */
    public class Config {
        public int secondaryProgress;
        public int progress;
        public int min;
        public int progressColor;
        public int max;
        public int progressSecondColor;
        /**
         * Explicit reference to the bar that apply() updates.
         */
        public BaseSeekBar1 bar;
        public Config(BaseSeekBar1 bar) {
            this.bar = bar;
        }
        public Config setProgress(int progress) {
            this.progress = progress;
            return this;
        }
        public void apply() {
            // Routes through the static helper, which calls applyConfig on the bar.
            BaseSeekBar1.applyConfigToBar(bar, this);
        }
        public Config setMax(int max) {
            this.max = max;
            return this;
        }
    }
    /**
     * Static entry point used by Config.apply; it forwards to the bar's applyConfig.
     */
    public static void applyConfigToBar(BaseSeekBar1 bar, Config config) {
        bar.applyConfig(config);
    }
    public float getMax() {
        return (float) max;
    }
    public float getMin() {
        return min;
    }
    public float getProgress() {
        return (float) progress;
    }
    @Override
    public boolean performClick() {
        // Called on ACTION_DOWN so click handling and accessibility see the press; it only
        // delegates.
        return super.performClick();
    }
    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }
    public interface ProgressListener {
        /**
         * progress and progressFloat carry the same value; fromUser distinguishes touch from
         * programmatic updates, and isTracking is true only while a drag is moving.
         */
        void onProgressChanged(BaseSeekBar1 bar, int progress, float progressFloat, boolean fromUser, boolean isTracking);
    }
}
