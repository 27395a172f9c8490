/*
 * Exposes a descriptor's children and child names as Iterables backed by ChildIterator and
 * NameIterator. Each iterator() call builds a new iterator starting at index 0, so a returned
 * Iterable can be traversed more than once.
 */
package com.solvatec.ads;

import java.util.Iterator;

public final class IterablesKt {
  /**
   * Returns an [Iterable] of the child [ElementDescriptor]s of an [ElementDescriptor].
   */
  public static final Iterable<ElementDescriptor> iterateChildren(ElementDescriptor $this$iterateChildren) {
    // Rejects a null receiver before the local class captures it.
    Intrinsics.checkNotNullParameter($this$iterateChildren, "<this>");

    final class ChildIterable implements Iterable<ElementDescriptor>, PrimitiveLongIterator {
      @Override
      public Iterator<ElementDescriptor> iterator() {
        return new ChildIterator($this$iterateChildren);
      }
    }
    return new ChildIterable();
  }

  /**
   * Returns an [Iterable] of the child names of an [ElementDescriptor].
   */
  public static final Iterable<String> iterateNames(ElementDescriptor $this$iterateNames) {
    Intrinsics.checkNotNullParameter($this$iterateNames, "<this>");

    final class NameIterable implements Iterable<String>, PrimitiveLongIterator {
      @Override
      public Iterator<String> iterator() {
        // The captured descriptor is shared by every iterator created here.
        return new NameIterator($this$iterateNames);
      }
    }
    return new NameIterable();
  }
}
