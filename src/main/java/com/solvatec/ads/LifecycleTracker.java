/*
 * Empty bodies for the LifecycleCallback steps create, start, resume, pause and stop; an
 * implementor that doesn't react to a step leaves it to these.
 */
package com.solvatec.ads;

import com.library.musicplay.MyLifecycleObserver;

/**
 * Default bodies of MyLifecycleObserver.LifecycleCallback, for implementors that don't react to a
 * step.
 */
public class LifecycleTracker {
    public static void trackCreate(MyLifecycleObserver.LifecycleCallback callback) {
    }

    public static void trackStart(MyLifecycleObserver.LifecycleCallback callback) {
    }

    public static void trackResume(MyLifecycleObserver.LifecycleCallback callback) {
    }

    public static void trackPause(MyLifecycleObserver.LifecycleCallback callback) {
    }

    /**
     * No destroy step is offered here, only these five.
     */
    public static void trackStop(MyLifecycleObserver.LifecycleCallback callback) {
    }
}
