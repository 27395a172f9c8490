package com.solvatec.ads;

/**
 * Provides a new Dependency for DependencyFactory.
 */
public class DependencyModule {
    public Dependency provideDependency() {
        return new Dependency();
    }
}
