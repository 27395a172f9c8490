/*
 * Wraps one byte in an object that prints and sorts it as unsigned (0 to 255) but hashes it as the
 * signed value. Static helpers take a raw byte, and the instance methods delegate to them with the
 * stored value.
 */
package com.solvatec.ads;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ByteBox implements Comparable {
   public static final Companion Companion = new Companion(null);
   public final byte value;

   public ByteBox(byte value) {
      this.value = value;
   }

   public static int hashCodeOf(byte value) {
      // Signed value: a byte of -1 hashes to -1, while its string form is "255".
      return value;
   }

   public static boolean equalsOf(byte value, Object other) {
      // Only another ByteBox can be equal; a boxed Byte holding the same value is not.
      if (!(other instanceof ByteBox)) {
         return false;
      }
      return value == ((ByteBox) other).unbox();
   }

   public static final ByteBox box(byte value) {
      return new ByteBox(value);
   }

   // Formats the byte as an unsigned value (0..255).
   public static String toUnsignedString(byte value) {
      // Masking with 0xff lifts negatives into 128 to 255; for example, -1 gives "255" and -128
      // gives "128".
      return String.valueOf(value & 0xff);
   }

   public static byte fromByte(byte value) {
      return value;
   }

   // Compares the two bytes as unsigned values.
   @Override
   public int compareTo(Object other) {
      // Any argument that is not a ByteBox throws ClassCastException, and null throws
      // NullPointerException.
      byte otherValue = ((ByteBox) other).unbox();
      // Both sides are masked, so -1 (255) sorts after 1, the reverse of signed order.
      return Intrinsics.compare(unbox() & 0xff, otherValue & 0xff);
   }

   @Override
   public boolean equals(Object other) {
      return equalsOf(this.value, other);
   }

   @Override
   public int hashCode() {
      return hashCodeOf(this.value);
   }

   public final byte unbox() {
      return this.value;
   }

   @Override
   public String toString() {
      return toUnsignedString(this.value);
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
