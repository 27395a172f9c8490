/*
 * Builds and returns an object from a single argument; implementations decide how.
 */
package com.solvatec.ads;

public interface InstanceFactory {

    Object newInstance(Object param);
}
