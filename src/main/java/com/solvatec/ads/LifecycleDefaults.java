package com.solvatec.ads;

import com.library.musicplay.MyLifecycleObserver;

/**
 * Default bodies of MyLifecycleObserver.Callback, for implementors that don't react to a step.
 */
public class LifecycleDefaults {
    public static void onStart(MyLifecycleObserver.Callback callback) {
    }

    public static void onResume(MyLifecycleObserver.Callback callback) {
    }

    public static void onPause(MyLifecycleObserver.Callback callback) {
    }

    public static void onDestroy(MyLifecycleObserver.Callback callback) {
    }
}
