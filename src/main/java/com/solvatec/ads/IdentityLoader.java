package com.solvatec.ads;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;

/**
 * A model loader that hands the model itself back as its data.
 *
 * @param <Model> The model type, which is also the data type.
 */
public class IdentityLoader<Model> implements ModelLoader<Model, Model> {
    public static final IdentityLoader<?> INSTANCE = new IdentityLoader<>();

    /**
     * Returns the shared instance.
     *
     * @param <T> The type of the model.
     */
    public static <T> IdentityLoader<T> getInstance() {
        // The unchecked cast is harmless because the loader never inspects the model's type, so
        // one instance serves every type.
        return (IdentityLoader<T>) INSTANCE;
    }

    @Deprecated
    public IdentityLoader() {
        // Do nothing.
    }

    @Override
    public boolean handles(@NonNull Model model) {
        // Accepts every model, including models another registered loader could also handle.
        return true;
    }

    @Override
    public ModelLoader.LoadData<Model> buildLoadData(@NonNull Model model, int width, int height, @NonNull Options options) {
        // The model itself is the cache key, so model types need equals and hashCode for cache
        // hits.
        return new ModelLoader.LoadData<>(new ObjectKey(model), new LocalDataFetcher<>(model));
    }

    /**
     * Factory that builds the shared {@link IdentityLoader}.
     *
     * @param <Model> The type of the model.
     */
    public static class Factory<Model> implements ModelLoaderFactory<Model, Model> {
        public static final Factory<?> INSTANCE = new Factory<>();

        public static <T> Factory<T> getInstance() {
            return (Factory<T>) INSTANCE;
        }

        @Deprecated
        public Factory() {
        }

        @NonNull
        @Override
        public ModelLoader<Model, Model> build(MultiModelLoaderFactory multiFactory) {
            // Always returns the shared loader; multiFactory is not used.
            return IdentityLoader.getInstance();
        }
    }

    public static class LocalDataFetcher<Model> implements DataFetcher<Model> {
        public final Model model;

        public LocalDataFetcher(Model model) {
            this.model = model;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super Model> callback) {
            // Delivers the model synchronously on the calling thread, which is why cleanup and
            // cancel have nothing to do.
            callback.onDataReady(model);
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @NonNull
        @Override
        public Class<Model> getDataClass() {
            // Returns the model's runtime class, which may be a subclass of Model.
            return (Class<Model>) model.getClass();
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }
}
