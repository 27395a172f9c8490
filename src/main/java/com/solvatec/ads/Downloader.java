package com.solvatec.ads;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.impl.constraints.trackers.StorageNotLowTracker;

/**
 * Tracks whether storage is not low (WorkManager's StorageNotLowTracker) for DataManager.
 */
public class Downloader extends StorageNotLowTracker {
    public Downloader(@NonNull Context context, @NonNull TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }
}
