package com.solvatec.ads;

/**
 * The object DependencyModule provides and DependencyFactory hands out.
 */
public class Dependency {
}
