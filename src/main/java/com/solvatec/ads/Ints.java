/*
 * Helpers that treat signed long and int bits as unsigned values, both for rendering a long in a
 * radix and for ordering two values.
 */
package com.solvatec.ads;

import kotlin.text.CharsKt;

public final class Ints {
    // Formats the value as an unsigned 64-bit number in the given radix.
    public static final String toString(long value, int radix) {
        if (value >= 0) {
            String l = Long.toString(value, CharsKt.checkRadix(radix));
            Intrinsics.checkNotNullExpressionValue(l, "toString(this, checkRadix(radix))");
            return l;
        } else {
            // A negative long is above Long.MAX_VALUE when read unsigned, so the quotient is
            // estimated by shifting right logically, dividing, then doubling; the estimate may be
            // one low, which the remainder check fixes. For -1 in radix 10: s1 =
            // 1844674407370955160 and s2 = 15, so s2 becomes 5 and s1 becomes ...161, giving
            // 18446744073709551615.
            long s1 =  (value >>> 1) / (long) radix << 1;
            long s2 = value - s1 * (long) radix;
            if (s2 >= (long) radix) {
                s2 -= (long) radix;
                s1 += 1L;
            }
            String s3 = Long.toString(s1, CharsKt.checkRadix(radix));
            Intrinsics.checkNotNullExpressionValue(s3, "toString(this, checkRadix(radix))");
            String s4 = Long.toString(s2, CharsKt.checkRadix(radix));
            Intrinsics.checkNotNullExpressionValue(s4, "toString(this, checkRadix(radix))");
            return s3 + s4;
        }
    }


    public static final String toString(long value) {
        return toString(value, 10);
    }


    /**
     * Flipping the sign bit maps unsigned order onto signed order: -1 (all ones) becomes the
     * largest signed value and 0 the smallest, so comparing the flipped values orders the
     * originals as unsigned.
     */
    public static final int compareUnsigned(int x, int y) {
        return  Intrinsics.compare(x ^ 0x8000_0000, y ^ 0x8000_0000);
    }

    public static final int compareUnsigned(long x, long y) {
        return  Intrinsics.compare(x ^ 0x8000_0000_0000_0000L, y ^ 0x8000_0000_0000_0000L);
    }


}
