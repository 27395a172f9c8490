package com.solvatec.ads;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;

/**
 * Tracks whether the battery is not low (WorkManager's BatteryNotLowTracker) for DataManager.
 */
public class Network extends BatteryNotLowTracker {
    public Network(@NonNull Context context, @NonNull TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }
}
