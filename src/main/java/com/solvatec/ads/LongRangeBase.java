package com.solvatec.ads;

import kotlin.ranges.LongProgression;

/**
 * Kotlin's LongProgression, with a closed range's ends under the names LongRange reads.
 */
public class LongRangeBase extends LongProgression {
    public LongRangeBase(long start, long endInclusive, long step) {
        super(start, endInclusive, step);
    }

    public long getStart() {
        return getFirst();
    }

    public long getEndInclusive() {
        return getLast();
    }
}
