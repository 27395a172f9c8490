/*
 * Glide model loader that accepts file, content and android.resource Uris and turns each into a
 * LoadData whose key wraps the Uri and whose fetcher comes from a UriFetcherFactory. Each of the
 * three nested factories implements both ModelLoaderFactory and UriFetcherFactory, so build passes
 * the factory itself into a new UriLoader. That loader then calls back into the factory's
 * buildFetcher for every request. Which fetcher runs, and so which data type comes out, is fixed
 * by the factory the loader was built with.
 */
package com.solvatec.ads;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.bumptech.glide.load.Options;

/**
 * A {@link ModelLoader} for {@link Uri}s with the file, content and android.resource schemes.
 *
 * @param <Data> The type of the data returned by the {@link DataFetcher}.
 */
public class UriLoader<Data> implements ModelLoader<Uri, Data> {
    /**
     * Compared against Uri.getScheme(); a relative Uri has a null scheme, which contains reports
     * as absent rather than failing.
     */
    public static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList(
                ContentResolver.SCHEME_FILE,
                ContentResolver.SCHEME_CONTENT,
                ContentResolver.SCHEME_ANDROID_RESOURCE
        ))
    );

    /**
     * Supplies the DataFetcher for each Uri; it is set once in the constructor and used by every
     * request on this loader.
     */
    public final UriFetcherFactory<Data> fetcherFactory;

    /**
     * A {@link ModelLoaderFactory} for converting {@link Uri}s to {@link InputStream}s.
     */
    public static class StreamFactory implements ModelLoaderFactory<Uri, InputStream>, UriFetcherFactory<InputStream> {
        public final ContentResolver resolver;

        public StreamFactory(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public DataFetcher<InputStream> buildFetcher(Uri uri) {
            return new StreamFetcher(resolver, uri);
        }

        /**
         * The multi-loader factory argument is not used; the new loader needs only this factory,
         * which supplies fetchers through buildFetcher.
         */
        @Override
        @NonNull
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader<>(this);
        }
    }

    /**
     * A {@link ModelLoaderFactory} for converting {@link Uri}s to {@link ParcelFileDescriptor}s.
     */
    public static class ParcelFileDescriptorFactory implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, UriFetcherFactory<ParcelFileDescriptor> {
        public final ContentResolver resolver;

        public ParcelFileDescriptorFactory(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public DataFetcher<ParcelFileDescriptor> buildFetcher(Uri uri) {
            return new ParcelFileDescriptorFetcher(resolver, uri);
        }

        @Override
        @NonNull
        public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader<>(this);
        }
    }

    /**
     * A {@link ModelLoaderFactory} for converting {@link Uri}s to {@link AssetFileDescriptor}s.
     */
    public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<Uri, AssetFileDescriptor>, UriFetcherFactory<AssetFileDescriptor> {
        public final ContentResolver resolver;

        public AssetFileDescriptorFactory(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public DataFetcher<AssetFileDescriptor> buildFetcher(Uri uri) {
            return new AssetFileDescriptorDataSource(resolver, uri);
        }

        @Override
        public ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader<>(this);
        }
    }

    /**
     * @param fetcherFactory The factory for creating {@link DataFetcher}s.
     */
    public UriLoader(UriFetcherFactory<Data> fetcherFactory) {
        this.fetcherFactory = fetcherFactory;
    }

    /**
     * Width, height and options are ignored, so every request for the same Uri gets a key built
     * from the Uri alone, whatever size is asked for.
     */
    @Override
    public ModelLoader.LoadData<Data> buildLoadData(@NonNull Uri model, int width, int height, @NonNull Options options) {
        return new ModelLoader.LoadData<>(new ObjectKey(model), fetcherFactory.buildFetcher(model));
    }

    @Override
    public boolean handles(@NonNull Uri model) {
        // A Uri with scheme content is handled, while one with scheme http, or a relative Uri with
        // no scheme, is not.
        return SUPPORTED_SCHEMES.contains(model.getScheme());
    }

    /**
     * Creates a {@link DataFetcher} for a {@link Uri}.
     */
    public interface UriFetcherFactory<Data> {
        DataFetcher<Data> buildFetcher(Uri uri);
    }
}
