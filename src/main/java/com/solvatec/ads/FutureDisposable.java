/*
 * Adapts a java.util.concurrent Future to the coroutine DisposableHandle interface.
 */
package com.solvatec.ads;

import kotlinx.coroutines.DisposableHandle;

import java.util.concurrent.Future;

/**
 * A handle that cancels a [Future] when disposed.
 */
public final class FutureDisposable implements DisposableHandle {
    public final Future<?> future;

    public FutureDisposable(Future<?> future) {
        this.future = future;
    }

    @Override
    public void dispose() {
        // Passing false lets a task that is already running finish uninterrupted. Calling dispose
        // again after cancellation or completion only makes cancel return false.
        future.cancel(false);
    }

    @Override
    public String toString() {
        return "DisposableFutureHandle[" + future + ']';
    }
}
