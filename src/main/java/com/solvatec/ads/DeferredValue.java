/*
 * A coroutine result holder. The constructor always passes true as CoroutineBase's second argument
 * while active comes from the caller, getValue reads the completed state, and await routes through
 * awaitInternal.
 */
package com.solvatec.ads;

public class DeferredValue<T> extends CoroutineBase<T> implements DeferredResult<T> {
    public DeferredValue(TaskContext parent, boolean active) {
        super(parent, true, active);
    }

    public static <T> Object awaitImpl(DeferredValue<T> deferred, ContinuationHandle<? super T> continuation) {
        Object result = deferred.awaitInternal((ContinuationHandle) continuation);
        CoroutineMarkers.coroutineSuspended();
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T getValue() {
        // The cast to T is unchecked and erased, so a wrong type surfaces as a ClassCastException
        // only where the caller uses the value.
        return (T) getCompleted();
    }

    @Override
    public Object await(ContinuationHandle<? super T> continuation) {
        return awaitImpl(this, continuation);
    }
}
