/*
 * Declares a single typed iterator method for walking elements in order.
 */
package com.solvatec.ads;

import java.util.Iterator;

public interface TypedIterable<T> {
    Iterator<T> iterator();
}
