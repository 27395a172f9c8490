package com.solvatec.ads;

/**
 * Kotlin's int range helpers under the name the builders call.
 */
public final class IntMath {
    private IntMath() {
    }

    public static int coerceAtLeast(int value, int minimumValue) {
        return kotlin.ranges.RangesKt.coerceAtLeast(value, minimumValue);
    }

    public static int max(int a, int b) {
        return Math.max(a, b);
    }
}
