package com.solvatec.ads;

/**
 * The listener type that AnimationBuilder.withListener takes. Nothing implements the builder, so
 * nothing calls it.
 */
public interface LoadState2 {
}
