/*
 * Builds and keeps process-wide ExoPlayer caching objects: a database provider, a cache directory,
 * a download cache in that directory, and a data source factory that reads through that cache.
 * Each getter is synchronized and creates its object on the first call, so later calls return the
 * same instance whatever Context they pass. getDataSourceFactory pulls in getDownloadCache, which
 * in turn pulls in getCacheDir and getDatabaseProvider, so callers need only the last one.
 */
package com.solvatec.ads;

import android.content.Context;

import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

/**
 * Utility methods for caching media
 */
public final class PlayerCache {
    public static DatabaseProvider databaseProvider;
    public static File cacheDir;
    public static Cache downloadCache;
    public static DataSource.Factory dataSourceFactory;

    public static synchronized DatabaseProvider getDatabaseProvider(Context context) {
        if (databaseProvider == null) {
            databaseProvider = new ExoDatabaseProvider(context);
        }
        return databaseProvider;
    }

    public static synchronized Cache getDownloadCache(Context context) {
        if (downloadCache == null) {
            File downloadContentDirectory = new File(getCacheDir(context), "downloads");
            // NoOpCacheEvictor never removes entries, so the downloads folder has no size limit. A
            // single SimpleCache is kept because ExoPlayer rejects a second instance on the same
            // folder.
            downloadCache = new SimpleCache(downloadContentDirectory, new NoOpCacheEvictor(), getDatabaseProvider(context));
        }
        return downloadCache;
    }

    public static synchronized File getCacheDir(Context context) {
        if (cacheDir == null) {
            // The external cache is preferred; getExternalCacheDir returns null when shared
            // storage is unavailable, and the internal cache is then used.
            cacheDir = context.getExternalCacheDir();
            if (cacheDir == null) {
                cacheDir = context.getCacheDir();
            }
        }
        return cacheDir;
    }

    public static CacheDataSource.Factory createCacheDataSourceFactory(DataSource.Factory dataSourceFactory, Cache cache) {
        // FLAG_IGNORE_CACHE_ON_ERROR sends reads upstream when a cache read fails, rather than
        // failing playback.
        return new CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(dataSourceFactory)
                .setCacheWriteDataSinkFactory(new CacheDataSink.Factory().setCache(cache))
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
    }

    public static synchronized DataSource.Factory getDataSourceFactory(Context context) {
        if (dataSourceFactory == null) {
            context = context.getApplicationContext();
            dataSourceFactory = createCacheDataSourceFactory(
                    new DefaultDataSourceFactory(context),
                    getDownloadCache(context)
            );
        }
        return dataSourceFactory;
    }
}
