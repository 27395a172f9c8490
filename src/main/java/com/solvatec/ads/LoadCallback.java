/*
 * Receives the outcome of a load: either a failure or the loaded ad.
 */
package com.solvatec.ads;

public interface LoadCallback<T extends AdBase> {
    void onFailed();

    void onLoaded(T ad);
}
