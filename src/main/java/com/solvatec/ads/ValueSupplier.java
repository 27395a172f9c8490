package com.solvatec.ads;

/**
 * A queue an operator can fuse with its consumer: values are offered and polled, and requestFusion
 * agrees on the fusion mode.
 */
public interface ValueSupplier<T> {
    boolean offer(T value);

    T poll() throws Throwable;

    boolean isEmpty();

    void clear();

    int requestFusion(int mode);
}
