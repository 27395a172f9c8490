package com.solvatec.ads;

import io.reactivex.Scheduler;

/**
 * RxJava's Scheduler under the name the app's schedulers extend; TaskWorker is its Worker.
 */
public abstract class TaskScheduler extends Scheduler {
    public abstract static class TaskWorker extends Worker {
    }
}
