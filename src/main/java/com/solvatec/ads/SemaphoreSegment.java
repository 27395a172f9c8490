/*
 * One segment of a semaphore's waiting queue, holding Semaphore.getSegmentSize() slots in an
 * atomic array that other code reaches through the accessor. When the waiter in a slot is
 * cancelled, that slot is overwritten with the cancelled symbol and incPointer is called.
 */
package com.solvatec.ads;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.Symbol;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends PointerCountedSegment<SemaphoreSegment> {
    public final AtomicReferenceArray<Object> slots;

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
        this.slots = new AtomicReferenceArray<>(Semaphore.getSegmentSize());
    }

    public final AtomicReferenceArray<Object> getSlots$kotlinx_coroutines_core() {
        return this.slots;
    }

    @Override
    public int segmentSize() {
        return Semaphore.getSegmentSize();
    }

    @Override
    public void handleCancellation(int i, Throwable th, CoroutineContext context) {
        Symbol cancelled = Semaphore.getCancelledSymbol();
        this.slots.set(i, cancelled);
        incPointer();
    }

    @Override
    public String toString() {
        // Identifies the segment by id and identity hash, not by slot contents.
        return "SemaphoreSegment[id=" + segmentId + ", hashCode=" + hashCode() + ']';
    }
}
