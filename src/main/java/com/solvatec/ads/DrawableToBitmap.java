/*
 * Converts a drawable to a bitmap resource for code that needs a Bitmap. A BitmapDrawable is
 * wrapped as it is; any other drawable is rendered at the requested size into an ARGB_8888 bitmap
 * borrowed from the pool. When the request is Target.SIZE_ORIGINAL, the drawable's intrinsic size
 * is used instead.
 */
package com.solvatec.ads;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

/**
 * Gives a Drawable as a Bitmap: a BitmapDrawable's own bitmap, else the drawable drawn into a bitmap
 * of the pool, which goes back to the pool when the resource is recycled.
 */
public final class DrawableToBitmap {
    private DrawableToBitmap() {
    }

    @Nullable
    public static BitmapResource<Bitmap> convert(@NonNull BitmapPool bitmapPool, @NonNull Drawable drawable, int width, int height) {
        // getCurrent resolves a state-based drawable to the one currently shown, so a selector
        // that shows a BitmapDrawable takes the first path.
        drawable = drawable.getCurrent();
        if (drawable instanceof BitmapDrawable) {
            // This bitmap belongs to the drawable rather than the pool, so it is not wrapped in
            // the pooling resource below.
            return new FixedResource<>(((BitmapDrawable) drawable).getBitmap());
        }
        int targetWidth = width == Target.SIZE_ORIGINAL ? drawable.getIntrinsicWidth() : width;
        int targetHeight = height == Target.SIZE_ORIGINAL ? drawable.getIntrinsicHeight() : height;
        // Drawables without an intrinsic size report -1; for example, a ColorDrawable requested at
        // SIZE_ORIGINAL gives null here.
        if (targetWidth <= 0 || targetHeight <= 0) {
            Log.w("DrawableToBitmap", "Unable to draw " + drawable + " to Bitmap with unknown size");
            return null;
        }
        Bitmap bitmap = bitmapPool.get(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, targetWidth, targetHeight);
        drawable.draw(canvas);
        // Detaches the bitmap from the canvas once drawing is done.
        canvas.setBitmap(null);
        return new BitmapResource<Bitmap>() {
            @NonNull
            @Override
            public Class<Bitmap> getResourceClass() {
                return Bitmap.class;
            }

            @NonNull
            @Override
            public Bitmap get() {
                return bitmap;
            }

            @Override
            public int getSize() {
                // The size used for cache accounting is the bitmap's byte count, about 40000 bytes
                // for a 100x100 ARGB_8888 bitmap.
                return Util.getBitmapByteSize(bitmap);
            }

            @Override
            public void recycle() {
                bitmapPool.put(bitmap);
            }
        };
    }
}
