package com.solvatec.ads;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * RxJava's scheduling and error hooks (RxJavaPlugins) under the name the schedulers call.
 */
public final class SchedulerHooks {
    private SchedulerHooks() {
    }

    public static Runnable onSchedule(Runnable run) {
        return RxJavaPlugins.onSchedule(run);
    }

    public static void onError(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
