package com.solvatec.ads;

import androidx.annotation.NonNull;

/**
 * Builds a ModelLoader; the multi-factory gives access to the other registered loaders.
 */
public interface ModelLoaderFactory<Model, Data> {
    @NonNull
    ModelLoader<Model, Data> build(@NonNull MultiModelLoaderFactory multiFactory);
}
