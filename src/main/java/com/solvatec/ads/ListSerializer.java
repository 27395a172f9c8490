/*
 * Adapts an element Serializer to lists, using ArrayList as the mutable builder. The descriptor
 * wraps the element's descriptor in an ArrayListDescriptor. The overrides create the builder,
 * report its size, reserve capacity, insert elements at given indexes and finish it. The finished
 * list is the builder itself, with no extra copy.
 */
package com.solvatec.ads;

import java.util.ArrayList;
import java.util.List;

public final class ListSerializer<E> extends CollectionAdapter<E, List<? extends E>, ArrayList<E>> {
   public final TypeDescriptor descriptor;

   public ListSerializer(Serializer<E> element) {
      super(element);
      Intrinsics.checkNotNullParameter(element, "element");
      this.descriptor = new ArrayListDescriptor(element.getDescriptor());
   }

   @Override
   public TypeDescriptor getDescriptor() {
      return this.descriptor;
   }

   @Override
   public ArrayList<E> toBuilder(List<? extends E> list) {
      Intrinsics.checkNotNullParameter(list, "<this>");
      // An incoming ArrayList is reused as the builder, so later inserts change the caller's own
      // list, while any other List is copied into a new ArrayList.
      if (list instanceof ArrayList) {
         return (ArrayList<E>) list;
      } else {
         return new ArrayList<>(list);
      }
   }

   @Override
   public ArrayList<E> createBuilder() {
      return new ArrayList<>();
   }

   @Override
   public void checkCapacity(ArrayList<E> list, int size) {
      Intrinsics.checkNotNullParameter(list, "<this>");
      list.ensureCapacity(size);
   }

   @Override
   public List<E> toResult(ArrayList<E> list) {
      Intrinsics.checkNotNullParameter(list, "<this>");
      return list;
   }

   @Override
   public void insert(ArrayList<E> list, int index, E element) {
      Intrinsics.checkNotNullParameter(list, "<this>");
      list.add(index, element);
   }

   @Override
   public int builderSize(ArrayList<E> list) {
      Intrinsics.checkNotNullParameter(list, "<this>");
      return list.size();
   }
}
