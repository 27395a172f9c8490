package com.solvatec.solvatec;

/**
 * Nanosecond arithmetic for NanoTimeSource that saturates at the long range instead of wrapping.
 */
final class NanoMath {
    private NanoMath() {
    }

    static long add(long value1, long value2) {
        long sum = value1 + value2;
        if (((value1 ^ sum) & (value2 ^ sum)) < 0) {
            return value1 < 0 ? Long.MIN_VALUE : Long.MAX_VALUE;
        }
        return sum;
    }

    static long subtract(long value1, long value2) {
        long difference = value1 - value2;
        if (((value1 ^ value2) & (value1 ^ difference)) < 0) {
            return value1 < 0 ? Long.MIN_VALUE : Long.MAX_VALUE;
        }
        return difference;
    }
}
