/*
 * A growable int list. Its backing array at least doubles when it fills up. It can hand back a
 * trimmed copy of its contents as a primitive array or as boxed values. The constructor takes the
 * passed array as the current contents and makes sure there is room for at least 10 elements.
 */
package com.solvatec.ads;

import java.util.Arrays;

public final class IntList extends PrimitiveArrayBuilder {
  public int[] content;
  public int size;

  public IntList(int[] array) {
    this.content = array;
    // Size starts at the capacity reported for the passed array, so the slots already in it count
    // as elements.
    this.size = IntArrays.capacity(this.content);
    ensureCapacity(10);
  }

  /**
   * The new capacity is the larger of the requested minimum and double the current capacity. For
   * example, capacity 10 with a minimum of 11 grows to 20, while capacity 10 with a minimum of 50
   * grows to 50. Existing elements are kept by Arrays.copyOf.
   */
  @Override public void ensureCapacity(int minCapacity) {
    if (IntArrays.capacity(this.content) < minCapacity) {
      int[] copyOf = Arrays.copyOf(this.content,
          IntMath.max(minCapacity, IntArrays.capacity(this.content) * 2));
      Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
      this.content = IntArrays.wrap(copyOf);
    }
  }

  @Override public int getSize() {
    return this.size;
  }

  public final void add(int element) {
    // Room is made before the write, so the store at the old size below stays inside the array.
    PrimitiveArrayBuilder.ensureCapacityDefault(this, 0, 1, null);
    int[] iArr = this.content;
    int position = getSize();
    // The size is increased before the store. The element goes at the old size, so after adding to
    // a list of 3 the new value sits at index 3 and the size is 4.
    this.size = position + 1;
    IntArrays.set(iArr, position, element);
  }

  public int[] toIntArray() {
    // The copy is trimmed to the size, so spare capacity is not included. On an empty list this
    // gives a zero-length array.
    int[] copyOf = Arrays.copyOf(this.content, getSize());
    Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
    return IntArrays.wrap(copyOf);
  }

  @Override public Object toArray() {
    return IntArrays.boxed(toIntArray());
  }
}
