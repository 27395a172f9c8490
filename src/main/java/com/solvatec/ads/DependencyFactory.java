/*
 * Wraps a DependencyModule so that each get call asks the module for a new Dependency, with
 * Preconditions.checkNotNull rejecting a null result from the module's provideDependency.
 */
package com.solvatec.ads;

public final class DependencyFactory implements Factory {
  public final DependencyModule module;

  public DependencyFactory(DependencyModule module) {
    this.module = module;
  }

  @Override
  public Dependency get() {
    return provideDependency(module);
  }

  public static Dependency provideDependency(DependencyModule instance) {
    return Preconditions.checkNotNull(instance.provideDependency(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DependencyFactory create(DependencyModule module) {
    return new DependencyFactory(module);
  }
}
