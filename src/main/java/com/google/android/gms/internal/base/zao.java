/*
 * Registers a broadcast receiver and returns the Intent that registerReceiver returns. The
 * overload depends on zan.zaa(): when it returns true, the three-argument form with a flags value
 * is used; otherwise the plain two-argument form is used.
 */
package com.google.android.gms.internal.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Nullable;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;
import com.solvatec.ads.ColorResolver;

public final class zao extends ColorResolver {
    @Deprecated
    @ResultIgnorabilityUnspecified
    @Nullable
    public static Intent zaa(Context context, @Nullable BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        if (zan.zaa()) {
            // zan.zaa() is called a second time to pick the flags: 2 if this call also returns
            // true, otherwise 0.
            return context.registerReceiver(broadcastReceiver, intentFilter, true != zan.zaa() ? 0 : 2);
        }
        // With no flags argument.
        return context.registerReceiver(broadcastReceiver, intentFilter);
    }
}
