/*
 * Decodes the drawable that an android.resource Uri names, using Glide's ResourceDrawableDecoder.
 * It returns the drawable wrapped in a FixedResource, or null when the decoder produces no
 * resource.
 */
package com.solvatec.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder;

/**
 * Loads the Drawable an android.resource Uri names, through Glide's ResourceDrawableDecoder.
 */
public class ResourceLoader {
    public final ResourceDrawableDecoder decoder;

    public ResourceLoader(@NonNull Context context) {
        this.decoder = new ResourceDrawableDecoder(context);
    }

    @Nullable
    public BitmapResource<Drawable> load(@NonNull Uri source, int width, int height, @NonNull Options options) {
        Resource<Drawable> resource = decoder.decode(source, width, height, options);
        // get() unwraps the decoded drawable before it is rewrapped. A null from the decoder
        // passes straight through, so callers must check the result.
        return resource == null ? null : new FixedResource<>(resource.get());
    }
}
