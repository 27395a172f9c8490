package com.solvatec.ads;

/**
 * A declaration container backed by a Java class (Kotlin's ClassBasedDeclarationContainer).
 */
public interface ClassDeclarationContainer extends Named {
    Class<?> getJavaClass();
}
