/*
 * Decorates another DbOpenHelper.Factory: create first builds the wrapped factory's helper from
 * the same configuration, then wraps it in a DelegatingOpenHelper with the stored name, cache
 * directory and the version read from configuration.callback.
 */
package com.solvatec.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public class CacheFactory implements DbOpenHelper.Factory {
    @NonNull
    public final DbOpenHelper.Factory factory;
    @Nullable
    public final String name;
    @Nullable
    public final File cacheDir;

    public CacheFactory(@Nullable String str,@Nullable File file,@NonNull DbOpenHelper.Factory delegate) {
        name=str;
        cacheDir=file;
        factory=delegate;
    }

    @Override
    public DbOpenHelper create(DbOpenHelper.Configuration configuration) {
        return new DelegatingOpenHelper(configuration.context, name, cacheDir, configuration.callback.version, factory.create(configuration));
    }
}
