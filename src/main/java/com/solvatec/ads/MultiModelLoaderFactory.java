package com.solvatec.ads;

import androidx.core.util.Pools;

import java.util.List;

/**
 * Glide's MultiModelLoaderFactory under the name the app's loader factories are given.
 */
public class MultiModelLoaderFactory extends com.bumptech.glide.load.model.MultiModelLoaderFactory {
    public MultiModelLoaderFactory(Pools.Pool<List<Throwable>> throwableListPool) {
        super(throwableListPool);
    }
}
