/*
 * Draws the arrow as one filled path, rebuilt on every draw from the current bounds, so it scales
 * to any size. Colour, alpha and filter all go to the single paint.
 */
package com.solvatec.ads;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A downward arrow filling the bounds, drawn in one colour; the footer rotates its view.
 */
public class ArrowIconDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public ArrowIconDrawable() {
        paint.setStyle(Paint.Style.FILL);
        // Opaque grey until setColor replaces it.
        paint.setColor(0xffaaaaaa);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect b = getBounds();
        float w = b.width();
        float h = b.height();
        // The shaft is a quarter of the width, an eighth on each side of centre. For bounds 80 px
        // wide it runs from x=30 to x=50, and the head spans all 80.
        float shaft = w / 8f;
        path.reset();
        // A shaft down the middle ending in a head that spans the lower half.
        path.moveTo(b.left + w / 2f - shaft, b.top);
        path.lineTo(b.left + w / 2f + shaft, b.top);
        path.lineTo(b.left + w / 2f + shaft, b.top + h / 2f);
        path.lineTo(b.right, b.top + h / 2f);
        path.lineTo(b.left + w / 2f, b.bottom);
        path.lineTo(b.left, b.top + h / 2f);
        path.lineTo(b.left + w / 2f - shaft, b.top + h / 2f);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Unlike setColor, this does not call invalidateSelf, so the new alpha shows on the next
        // redraw.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the colour, since the area outside the arrow is never
        // painted.
        return PixelFormat.TRANSLUCENT;
    }
}
