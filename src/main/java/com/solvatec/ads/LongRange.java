/*
 * Closed range of long values with step 1, where empty means start is greater than end-inclusive.
 * Equality and hashing treat every empty range as the same value, whatever its bounds.
 */
package com.solvatec.ads;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LongRange extends LongRangeBase {
  public static final LongRange.Companion companion = new LongRange.Companion((DefaultConstructorMarker)null);
  /**
   * 1..0 has start greater than end, so it is empty.
   */
  public static final LongRange EMPTY = new LongRange(1L, 0L);

  public boolean isEmpty() {
      return this.getStart() > this.getEndInclusive();
  }

  public LongRange(long start,long end) { super(start, end, 1L); }

  /**
   * For an empty range no value can satisfy both bounds, so this returns false.
   */
  public boolean contains(long value) {
      return this.getStart() <= value && value <= this.getEndInclusive();
  }

  @Override
  public boolean equals(Object other) {
      LongRange range;
      boolean result;
      if (other instanceof LongRange) {
         // Two empty ranges are equal whatever their bounds, so 5..2 equals EMPTY (1..0).
         if (this.isEmpty() && ((LongRange)other).isEmpty()) {
            result = true;
         } else {
            range = (LongRange)other;
            if (this.getStart() == range.getStart() && this.getEndInclusive() == range.getEndInclusive()) {
               result = true;
            } else {
               result = false;
            }
         }
      } else {
         result = false;
      }

      return result;
  }

  @Override
  public int hashCode() {
      int hash;
      if(isEmpty()) {
         // Every empty range hashes to -1, which keeps hashCode consistent with equals.
         hash = -1;
      } else {
         long value = this.getStart();
         // Folds the 64-bit start into 32 bits by XOR of its high and low halves, as Long.hashCode
         // does.
         int startHash = (int)(value ^ value >>> 32);
         value = this.getEndInclusive();
         // Combines with the end hash using the usual 31 multiplier; for 0..1 the result is 31*0 +
         // 1 = 1.
         hash = (int)(31 * startHash + (value ^ value >>> 32));
      }

      return hash;
  }

  @Override
  public String toString() {
     // Prints the raw bounds even when the range is empty, so EMPTY prints "1..0".
     StringBuilder builder = new StringBuilder();
     builder.append(getStart());
     builder.append("..");
     builder.append(getEndInclusive());
     return builder.toString();
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
