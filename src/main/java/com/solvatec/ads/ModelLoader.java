package com.solvatec.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;

/**
 * Turns a model (a Uri, a String ...) into the key and the fetcher that loads its data.
 */
public interface ModelLoader<Model, Data> {
    boolean handles(@NonNull Model model);

    @Nullable
    LoadData<Data> buildLoadData(@NonNull Model model, int width, int height, @NonNull Options options);

    /** The cache key of a load and the fetcher that gets its data. */
    class LoadData<Data> {
        public final com.bumptech.glide.load.Key sourceKey;
        public final DataFetcher<Data> fetcher;

        public LoadData(@NonNull com.bumptech.glide.load.Key sourceKey, @NonNull DataFetcher<Data> fetcher) {
            this.sourceKey = sourceKey;
            this.fetcher = fetcher;
        }
    }
}
