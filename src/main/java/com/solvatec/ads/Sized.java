package com.solvatec.ads;

/**
 * Kotlin's KAnnotatedElement under the app's name.
 */
public interface Sized extends kotlin.reflect.KAnnotatedElement {
}
