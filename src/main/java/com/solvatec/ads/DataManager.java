/*
 * Bundles storage, network, cache and downloader helpers, each built on the application context
 * and one shared task executor, behind a lazily created process-wide instance.
 */
package com.solvatec.ads;

import android.content.Context;

import androidx.annotation.NonNull;

public class DataManager {

    public static DataManager instance;

    public Storage storage;
    public Network network;
    public Cache cache;
    public Downloader downloader;

    public DataManager(
            @NonNull final Context context,
            @NonNull final TaskExecutor taskExecutor
    ) {
        // Holding only the application context keeps the helpers from retaining whatever activity
        // or service was passed in.
        final Context appContext = context.getApplicationContext();

        storage = new Storage(appContext, taskExecutor);
        network = new Network(appContext, taskExecutor);
        cache = new Cache(appContext, taskExecutor);
        downloader = new Downloader(appContext, taskExecutor);
    }

    @NonNull
    public synchronized static DataManager getInstance(
            final Context context, final TaskExecutor taskExecutor) {
        // Synchronized on the class, so concurrent first calls build one instance; calls after the
        // first ignore their arguments and return that instance.
        if (instance == null) {
            instance = new DataManager(context, taskExecutor);
        }
        return instance;
    }

    @NonNull
    public Storage getStorage() {
        return storage;
    }

    @NonNull
    public Cache getCache() {
        return cache;
    }

    @NonNull
    public Network getNetwork() {
        return network;
    }

    @NonNull
    public Downloader getDownloader() { return downloader; }

}
