package com.solvatec.ads;

import kotlinx.coroutines.internal.Symbol;

/**
 * The slot-segment size and the cancelled-slot marker of the semaphore's segments (kotlinx-coroutines keeps both private).
 */
public final class Semaphore {
    private static final int SEGMENT_SIZE = Integer.getInteger("kotlinx.coroutines.semaphore.segmentSize", 16);
    private static final Symbol CANCELLED = new Symbol("CANCELLED");

    private Semaphore() {
    }

    public static int getSegmentSize() {
        return SEGMENT_SIZE;
    }

    public static Symbol getCancelledSymbol() {
        return CANCELLED;
    }
}
