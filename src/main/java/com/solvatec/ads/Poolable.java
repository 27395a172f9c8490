package com.solvatec.ads;

/**
 * A pooled object that goes back to its pool on offer().
 */
public interface Poolable {
    void offer();
}
