/*
 * Empty abstract generic class; it must be subclassed to be instantiated.
 */
package com.solvatec.ads;

public abstract class TypeToken2<T> {
}
