/*
 * Contract for reusing instances: take one, return one, or return several.
 */
package com.solvatec.ads;

public interface ObjectPool<T> {
    T acquire();

    void releaseAll(T[] instances, int limit);

    boolean release(T instance);
}
