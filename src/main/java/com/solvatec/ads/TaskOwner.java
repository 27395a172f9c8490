/*
 * Adds a default method to CancellableContinuation that disposes a DisposableHandle when the
 * continuation is cancelled.
 */
package com.solvatec.ads;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DisposableHandle;

/**
 * kotlinx-coroutines' CancellableContinuation, with its disposeOnCancellation under the app's name.
 */
public interface TaskOwner<T> extends CancellableContinuation<T> {
    default void addDisposable(DisposableHandle handle) {
        // The handler runs only on cancellation; a continuation accepts only one such handler, so
        // a second install throws IllegalStateException.
        invokeOnCancellation(cause -> {
            handle.dispose();
            // Returning Unit satisfies Kotlin's function type when the lambda is written in Java.
            return Unit.INSTANCE;
        });
    }
}
