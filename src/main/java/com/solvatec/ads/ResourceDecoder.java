/*
 * Generic decoder contract using Glide types. handles reports whether a source of type T can be
 * decoded under the given options. decode turns that source into a Resource of Z at the requested
 * width and height, and may return null.
 */
package com.solvatec.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceDecoder<T, Z> {
    boolean handles(@NonNull T source, @NonNull Options options) throws IOException;

    @Nullable
    Resource<Z> decode(@NonNull T source, int width, int height, @NonNull Options options) throws IOException;
}
