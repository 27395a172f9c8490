package com.solvatec.solvatec;

import java.util.concurrent.TimeUnit;

/**
 * Turns NanoTimeSource's nanosecond readings into the milliseconds it reports.
 */
final class TimeReadings {
    static final TimeReadings Companion = new TimeReadings();

    private TimeReadings() {
    }

    long fromNanos(long nanos) {
        return TimeUnit.NANOSECONDS.toMillis(nanos);
    }
}
