/*
 * Shared stream of values that can also collect them, adding a live count, a membership test and
 * clear.
 */
package com.solvatec.ads;

public interface AdStreamSource<T> extends SharedStream<T>, StreamCollector<T> {

    StateStream<Integer> observeCount();

    boolean contains(T data);

    void clear();

    @Override
    Object emit(T value, ContinuationHandle<? super UnitValue> continuation);
}
