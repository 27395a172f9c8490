/*
 * Work constraint for jobs that require a connected network. The network state comes from the
 * shared cache supplied by DataManager, and the work is held back while that state is judged not
 * usable.
 */
package com.solvatec.ads;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;

public class NetworkConstraint extends ConstraintWatcher<NetworkState> {

    public NetworkConstraint(Context context, TaskExecutor taskExecutor) {
        super(DataManager.getInstance(context, taskExecutor).getCache());
    }

    // Applies only to work that requires a connected network.
    @Override
    public boolean hasConstraint(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }


    @Override
    public boolean isConstrained(@NonNull NetworkState networkInfo) {
        // Below API 26 only connectivity counts. From 26 the network must also be validated, so a
        // connected network that is not validated still holds the work back.
        if (Build.VERSION.SDK_INT < 26) {
            return !networkInfo.isConnected();
        } else {
            return (!networkInfo.isConnected() || !networkInfo.isValidated());
        }
    }
}
