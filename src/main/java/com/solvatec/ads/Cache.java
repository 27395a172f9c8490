package com.solvatec.ads;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.impl.constraints.trackers.NetworkStateTracker;

/**
 * Tracks the network state (WorkManager's NetworkStateTracker) for DataManager.
 */
public class Cache extends NetworkStateTracker {
    public Cache(@NonNull Context context, @NonNull TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }
}
