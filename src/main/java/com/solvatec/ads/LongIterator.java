/*
 * Exposes a subclass's nextLong through the raw Iterator by boxing each value; remove always
 * throws, so iteration is read-only.
 */
package com.solvatec.ads;

import java.util.Iterator;

public abstract class LongIterator implements Iterator, PrimitiveLongIterator {

    @Override
    public Object next() {
        return Long.valueOf(nextLong());
    }

    public abstract long nextLong();

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

}
