/*
 * Yields the child names of one descriptor in index order, counting remaining down from the
 * element count; removal throws.
 */
package com.solvatec.ads;

import java.util.Iterator;

public final class NameIterator implements Iterator<String>, PrimitiveLongIterator {
  public int remaining;
  
  public final ElementDescriptor $this_iterateNames;
  
  public NameIterator(ElementDescriptor descriptor) {
    this.$this_iterateNames = descriptor;
    this.remaining = descriptor.getElementCount();
  }
  
  public boolean hasNext() {
    return this.remaining > 0;
  }
  
  public String next() {
    ElementDescriptor descriptor = this.$this_iterateNames;
    // With 2 elements, remaining goes from 2 to 1, giving nameAt(0) and then nameAt(1).
    return descriptor.nameAt(descriptor.getElementCount() - this.remaining--);
  }
  
  public void remove() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }
}
