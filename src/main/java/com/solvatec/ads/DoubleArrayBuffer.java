/*
 * Collects doubles in a growable array. The constructor takes the given array as content that is
 * already full. add grows the storage if needed and then appends one value. toArray returns a copy
 * cut to the filled length.
 */
package com.solvatec.ads;

import java.util.Arrays;

public final class DoubleArrayBuffer extends PrimitiveArrayBuilder<double[]> {
   public double[] data;
   public int size;

   public DoubleArrayBuffer(double[] bufferWithData) {
      super();
      Intrinsics.checkNotNullParameter(bufferWithData, "bufferWithData");
      this.data = bufferWithData;
      this.size = bufferWithData.length;
      this.ensureCapacity(10);
   }

   @Override
   public int getSize() {
      return this.size;
   }

   @Override
   public void ensureCapacity(int requiredCapacity) {
      double[] current = this.data;
      if (current.length < requiredCapacity) {
         // Grows to the larger of the request and double the current length, so a full array of 10
         // that needs 11 slots becomes 20.
         double[] copy = Arrays.copyOf(current, IntMath.coerceAtLeast(requiredCapacity, current.length * 2));
         Intrinsics.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
         this.data = copy;
      }
   }

   public final void add(double value) {
      ensureCapacityDefault(this, 0, 1, null);
      double[] buffer = this.data;
      int position = this.getSize();
      this.size = position + 1;
      buffer[position] = value;
   }

   @Override
   public double[] toArray() {
      double[] copy = Arrays.copyOf(this.data, this.getSize());
      Intrinsics.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
      return copy;
   }
}
