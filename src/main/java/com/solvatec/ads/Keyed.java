/*
 * Combines the Named, Sized and Tagged contracts and adds a string key.
 */
package com.solvatec.ads;

public interface Keyed<T> extends
        Named, Sized, Tagged {

    String getKey();
}
