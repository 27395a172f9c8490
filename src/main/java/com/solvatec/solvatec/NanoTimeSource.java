/*
 * Measures elapsed time from startNanos, one System.nanoTime reading taken when the class is
 * initialised, and leaves unit conversion and arithmetic to TimeReadings and NanoMath.
 */
package com.solvatec.solvatec;

public final class NanoTimeSource {
    public static final NanoTimeSource instance = new NanoTimeSource();
    public static final long startNanos = System.nanoTime();

    public long elapsedMillis() {
        return TimeReadings.Companion.fromNanos(elapsedNanos());
    }

    public final long addDurations(long value1, long value2) {
        return NanoMath.add(value1, value2);
    }

    public final long elapsedNanos() {
        return System.nanoTime() - startNanos;
    }

    public final long elapsedNanosSince(long value) {
        return NanoMath.subtract(elapsedNanos(), value);
    }

    @Override
    public String toString() {
        return "TimeSource(System.nanoTime())";
    }
}
