package com.solvatec.ads;

/**
 * Kotlin's KDeclarationContainer (a class or package that holds callables) under the app's name.
 */
public interface Named extends kotlin.reflect.KDeclarationContainer {
}
