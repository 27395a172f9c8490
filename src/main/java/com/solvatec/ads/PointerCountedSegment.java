/*
 * Packs a segment's pointer count and cleaned-slot count into one atomically updated int. The
 * segment counts as removable when that word equals segmentSize(), meaning no pointers remain and
 * every slot is cleaned.
 */
package com.solvatec.ads;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.NotCompleted;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class PointerCountedSegment<S extends PointerCountedSegment<S>> extends SegmentNode<S> implements NotCompleted {
    public static final AtomicIntegerFieldUpdater cleanedUpdater = AtomicIntegerFieldUpdater.newUpdater(PointerCountedSegment.class, "cleanedAndPointers");
    // Upper 16 bits count pointers, lower bits count cleaned slots.
    private volatile int cleanedAndPointers;
    public final long segmentId;

    public PointerCountedSegment(long j, S s, int i) {
        super(s);
        this.segmentId = j;
        // Starts with i pointers and no cleaned slots; for i = 1 the word is 65536.
        this.cleanedAndPointers = i << 16;
    }

    public abstract void handleCancellation(int i, Throwable th, CoroutineContext context);

    public abstract int segmentSize();

    public final void incPointer() {
        // Adds one to the low bits, so the word matches segmentSize() only with zero pointers; for
        // size 32, 31 + 1 = 32 triggers remove().
        if (cleanedUpdater.incrementAndGet(this) == segmentSize()) {
            remove();
        }
    }

    @Override
    public boolean isRemoved() {
        return cleanedUpdater.get(this) == segmentSize() && !isTail();
    }

    public final boolean tryDecPointer() {
        return cleanedUpdater.addAndGet(this, -65536) == segmentSize() && !isTail();
    }

    public final boolean tryIncPointer() {
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = cleanedUpdater;
        int i;
        int i2;
        do {
            i2 = atomicIntegerFieldUpdater.get(this);
            boolean z = true;
            // A non-tail segment that already counts as removed gets no new pointer; the loop
            // retries when another thread changes the word between get and compareAndSet.
            if (i2 == segmentSize() && !isTail()) {
                z = false;
            }
            if (!z) {
                return false;
            }
            i = i2 + 65536;
        } while (!atomicIntegerFieldUpdater.compareAndSet(this, i2, i));
        return true;
    }
}
