/*
 * Walks the child descriptors of one descriptor in index order, counting remaining down from the
 * element count; removal is unsupported.
 */
package com.solvatec.ads;

import java.util.Iterator;

public final class ChildIterator implements Iterator<ElementDescriptor>, PrimitiveLongIterator {
  public int remaining;
  
  public final ElementDescriptor $this_iterateChildren;
  
  public ChildIterator(ElementDescriptor descriptor) {
    this.$this_iterateChildren = descriptor;
    this.remaining = descriptor.getElementCount();
  }
  
  public boolean hasNext() {
    return this.remaining > 0;
  }
  
  public ElementDescriptor next() {
    ElementDescriptor descriptor = this.$this_iterateChildren;
    // The index is the count minus remaining before the decrement: with 3 elements, successive
    // calls read indices 0, 1, 2.
    return descriptor.descriptorAt(descriptor.getElementCount() - this.remaining--);
  }
  
  public void remove() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }
}
