/*
 * Adapts java.util.Collection to ElementAdapter by delegating iteration and size to the collection
 * itself.
 */
package com.solvatec.ads;

import java.util.Iterator;

public abstract class CollectionAdapter<E, C extends java.util.Collection<? extends E>, B> extends
    ElementAdapter<E, C, B> {

  public CollectionAdapter(Serializer<E> element) {
    // Java requires the super call first, so the null check on element runs only after it.
    super(element, null);
    Intrinsics.checkNotNullParameter(element, "element");

  }

  @Override
  public Iterator<E> iterator(C c) {
    Intrinsics.checkNotNullParameter(c, "<this>");

    return (Iterator<E>) c.iterator();

  }

  @Override
  public int size(C c) {
    Intrinsics.checkNotNullParameter(c, "<this>");

    return c.size();

  }

}
