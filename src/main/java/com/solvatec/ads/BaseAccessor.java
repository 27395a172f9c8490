package com.solvatec.ads;

/**
 * The base of a property's getter and setter.
 */
public interface BaseAccessor<V> {
}
