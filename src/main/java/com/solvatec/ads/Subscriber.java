/*
 * Functional interface that pushes values to the emitter it is given.
 */
package com.solvatec.ads;

@FunctionalInterface
public interface Subscriber<T> {
    void subscribe(ValueEmitter<? super T> emitter);
}
