package com.solvatec.ads;

/**
 * dagger.internal.Factory under the name the app's factories implement.
 */
public interface Factory<T> extends dagger.internal.Factory<T> {
}
