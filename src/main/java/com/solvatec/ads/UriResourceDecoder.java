/*
 * Turns android.resource URIs into bitmaps in two steps: resourceLoader loads a Drawable at the
 * requested size, then DrawableToBitmap converts it using the shared bitmap pool. handles limits
 * the decoder by URI scheme.
 */
package com.solvatec.ads;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * A {@link ResourceDecoder} that decodes {@code android.resource} {@link Uri}s into
 * {@link Bitmap}s by loading a {@link Drawable} and converting it.
 */
public class UriResourceDecoder implements ResourceDecoder<Uri, Bitmap> {
    public final ResourceLoader resourceLoader;
    public final BitmapPool bitmapPool;

    public UriResourceDecoder(ResourceLoader resourceLoader, BitmapPool pool) {
        this.resourceLoader = resourceLoader;
        this.bitmapPool = pool;
    }

    @Override
    @Nullable
    public BitmapResource<Bitmap> decode(@NonNull Uri source,
            int width, int height, @NonNull Options options) {
        BitmapResource<Drawable> result = resourceLoader.load(source, width, height, options);
        // When the loader produces nothing, null is passed on rather than an empty resource.
        if (result == null) {
            return null;
        }

        Drawable drawable = result.get();
        return DrawableToBitmap.convert(bitmapPool, drawable, width, height);
    }

    @Override
    public boolean handles(@NonNull Uri source, @NonNull Options options) {
        return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(source.getScheme());
    }
}
