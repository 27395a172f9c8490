package com.solvatec.ads;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.impl.constraints.trackers.BatteryChargingTracker;

/**
 * Tracks whether the device is charging (WorkManager's BatteryChargingTracker) for DataManager.
 */
public class Storage extends BatteryChargingTracker {
    public Storage(@NonNull Context context, @NonNull TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }
}
