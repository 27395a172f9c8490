/*
 * Tests whether the characters between start and end of a text pass a filter.
 */
package com.solvatec.ads;

public interface CharRangeFilter {
    boolean accept(CharSequence text, int start, int end);
}
