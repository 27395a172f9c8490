/*
 * Factories for Completable: one wraps a Runnable, and the other returns a shared empty instance.
 */
package com.solvatec.ads;

import java.util.Objects;

public final class Tasks {

    public static Completable fromRunnable(Runnable run) {
        // A null Runnable fails here, before any Completable is built.
        Objects.requireNonNull(run, "run is null");

        return new RunnableCompletable(run);
    }

    /**
     * Returns the shared empty Completable instance.
     */
    public static Completable empty() {
        return EmptyCompletable.INSTANCE;
    }
}
