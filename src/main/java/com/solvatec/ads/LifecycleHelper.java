/*
 * Empty bodies for the five LifecycleCallback steps, start through destroy; an implementor that
 * calls one as its default step gets no side effect from it.
 */
package com.solvatec.ads;

import com.library.musicplay.MyLifecycleObserver;

/**
 * Default bodies of MyLifecycleObserver.LifecycleCallback, for implementors that also run the
 * default step.
 */
public class LifecycleHelper {
    public static void startCallback(MyLifecycleObserver.LifecycleCallback callback) {
    }

    public static void stopCallback(MyLifecycleObserver.LifecycleCallback callback) {
    }

    public static void resumeCallback(MyLifecycleObserver.LifecycleCallback callback) {
    }

    public static void pauseCallback(MyLifecycleObserver.LifecycleCallback callback) {
    }

    /**
     * Does nothing, so any cleanup on destroy must live in the implementor.
     */
    public static void destroyCallback(MyLifecycleObserver.LifecycleCallback callback) {
    }
}
