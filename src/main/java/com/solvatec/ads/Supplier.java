package com.solvatec.ads;

/**
 * Kotlin's function type (kotlin.Function) under the app's name.
 */
public interface Supplier<R> extends kotlin.Function<R> {
}
