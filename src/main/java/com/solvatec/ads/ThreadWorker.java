package com.solvatec.ads;

import java.util.concurrent.ThreadFactory;

import io.reactivex.internal.schedulers.NewThreadWorker;

/**
 * RxJava's NewThreadWorker under the name NewThreadTaskScheduler creates: one thread from the
 * factory runs the worker's tasks.
 */
public class ThreadWorker extends NewThreadWorker {
    public ThreadWorker(ThreadFactory threadFactory) {
        super(threadFactory);
    }
}
