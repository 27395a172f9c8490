package com.solvatec.ads;

/**
 * A waiter parked in a slot of a segment: it is told the segment and the slot index, so that a
 * cancellation can clear the slot.
 */
public interface ItemBinder {
    void bindItem(PointerCountedSegment<?> segment, int index);
}
