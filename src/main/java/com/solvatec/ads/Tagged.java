package com.solvatec.ads;

/**
 * Kotlin's KClassifier under the app's name.
 */
public interface Tagged extends kotlin.reflect.KClassifier {
}
