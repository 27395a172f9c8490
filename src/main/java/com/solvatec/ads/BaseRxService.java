package com.solvatec.ads;

import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * LifecycleService with the intent hook the download service fills in.
 */
public abstract class BaseRxService extends LifecycleService {
    public abstract void onNewIntent(@NonNull Intent intent);
}
