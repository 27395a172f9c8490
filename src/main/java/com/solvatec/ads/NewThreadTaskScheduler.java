/*
 * Scheduler whose workers are ThreadWorkers built on one thread factory, which is the shared
 * default unless another factory is passed.
 */
package com.solvatec.ads;

import java.util.concurrent.ThreadFactory;

public final class NewThreadTaskScheduler extends TaskScheduler {

    public static final PriorityThreadFactory DEFAULT_THREAD_FACTORY;

    public final ThreadFactory threadFactory;


    static {
        // Priority comes from the rx3.newthread-priority system property, defaulting to
        // NORM_PRIORITY and clamped to MIN..MAX: a value of 15 becomes 10, and 0 becomes 1.
        DEFAULT_THREAD_FACTORY = new PriorityThreadFactory(
                "RxNewThreadScheduler", Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, Integer.getInteger("rx3.newthread-priority", Thread.NORM_PRIORITY))));
    }


    public NewThreadTaskScheduler() {
        this(DEFAULT_THREAD_FACTORY);
    }

    public NewThreadTaskScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }

    @Override
    public TaskScheduler.Worker createWorker() {
        return new ThreadWorker(threadFactory);
    }
}
