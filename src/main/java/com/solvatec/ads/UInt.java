/*
 * Wraps a 32-bit int and treats its bits as unsigned: printing and ordering read the stored value
 * unsigned, hashing uses it as is, and equality matches only another UInt with the same bits.
 * Static helpers take a raw int so no wrapper is needed.
 */
package com.solvatec.ads;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UInt implements Comparable<UInt> {

	public final int value;

	public UInt(int value) {
		this.value = value;
	}

	public static int hashOf(int i) {
		return i;
	}

	// Renders the stored bits as an unsigned decimal number.
	public static String toUnsignedString(int i) {
		// Masking with 0xFFFFFFFFL widens to long without sign extension, so -1 prints as
		// 4294967295.
		return String.valueOf(i & 0xFFFFFFFFL);
	}

	public static int asInt(int i) {
		return i;
	}

	@Override
	public int compareTo(UInt b) {
		return Ints.compareUnsigned(getValue(), b.getValue());
	}

	@Override
	public boolean equals(Object other) {
		return equalsValue(value, other);
	}

	public static boolean equalsValue(int thisVal, Object other) {
		// A null or non-UInt argument fails instanceof and gives false.
		if (!(other instanceof UInt)) {
			return false;
		} else {
			return thisVal == ((UInt)other).getValue();
		}
	}

	public final int getValue() {
		return value;
	}

	@Override
	public int hashCode() {
		return hashOf(value);
	}

	public static final class Companion {

		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}


	@Override
	public String toString() {
		return toUnsignedString(value);
	}

	public static final UInt of(int k) {
		return new UInt(k);
	}

	public static final Companion Companion = new Companion(null);
}
