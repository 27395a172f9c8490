package com.solvatec.ads;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Transforms a resource to the given size; as a Key it adds itself to the disk cache key.
 */
public interface Transformation<T> extends com.bumptech.glide.load.Key {
    @NonNull
    BitmapResource<T> transform(@NonNull Context context, @NonNull BitmapResource<T> resource, int width, int height);
}
