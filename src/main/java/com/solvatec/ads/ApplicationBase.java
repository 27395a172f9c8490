package com.solvatec.ads;

import android.app.Application;

/**
 * The platform Application under the app's base: BaseApplication builds on it.
 */
public abstract class ApplicationBase extends Application {

    /**
     * Whether the app's setup runs as soon as the process starts.
     */
    public abstract boolean shouldInitImmediately();
}
