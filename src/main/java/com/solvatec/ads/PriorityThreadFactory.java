package com.solvatec.ads;

import java.util.concurrent.ThreadFactory;

import io.reactivex.internal.schedulers.RxThreadFactory;

/**
 * Makes numbered daemon threads with the given name prefix and priority (RxJava's RxThreadFactory).
 */
public final class PriorityThreadFactory implements ThreadFactory {
    public final RxThreadFactory factory;

    public PriorityThreadFactory(String prefix, int priority) {
        this.factory = new RxThreadFactory(prefix, priority);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return factory.newThread(runnable);
    }
}
