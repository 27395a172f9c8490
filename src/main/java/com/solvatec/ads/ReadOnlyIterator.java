package com.solvatec.ads;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

/** An iterator over primitive ints whose boxed `next` delegates to `nextInt`. */
public abstract class ReadOnlyIterator implements Iterator, KMappedMarker {

    @Override
    public Object next() {return nextInt();}

    public abstract int nextInt();

    /**
     * Removal always throws, so elements can only be read.
     */
    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
