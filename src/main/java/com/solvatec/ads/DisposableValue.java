/*
 * Wraps a non-null value that can be released once: dispose swaps it to null and hands the old
 * value to onDisposed, and a null reference is what isDisposed reports.
 */
package com.solvatec.ads;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public abstract class DisposableValue<T> extends AtomicReference<T> implements Completable {

    private static final long serialVersionUID = 6537757548749041217L;

    public DisposableValue(T value) {
        super(Objects.requireNonNull(value, "value is null"));
    }

    @Override
    public final void dispose() {
        // The plain read skips the write when already disposed; getAndSet lets only one racing
        // caller see the non-null value, so onDisposed runs at most once.
        if (get() != null) {
            T d = getAndSet(null);
            if (d != null) {
                onDisposed(d);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }

    public abstract void onDisposed(T t);
}
