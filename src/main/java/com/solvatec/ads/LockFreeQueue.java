/*
 * Growable lock-free queue built on kotlinx's LockFreeTaskQueueCore. _cur holds the current core,
 * and when an operation finds that core can no longer serve it, the queue moves _cur to
 * core.next() and retries on the newer core.
 */
package com.solvatec.ads;

import kotlinx.coroutines.internal.LockFreeTaskQueueCore;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeQueue<E> {
    // Looked up by name through CUR_UPDATER.
    private volatile Object _cur;
    public static final AtomicReferenceFieldUpdater CUR_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            LockFreeQueue.class, Object.class, "_cur");
    public LockFreeQueue(boolean flag) {
        // Initial core capacity is 8, and flag is passed to the core unchanged.
        this._cur = new LockFreeTaskQueueCore<>(8, flag);
    }

    public final boolean addLast(E e) {
        while (true) {
            LockFreeTaskQueueCore core = (LockFreeTaskQueueCore) CUR_UPDATER.get(this);
            int result = core.addLast(e);
            if (result == 0) {
                return true;
            }
            // Result 0 returns true and 2 returns false; 1 advances _cur before retrying, and any
            // other value retries on the same reference.
            if (result != 1) {
                if (result != 2) {
                    continue;
                }
                return false;
            }
            // A failed compareAndSet means another thread already advanced _cur, so the loop
            // simply rereads it.
            CUR_UPDATER.compareAndSet(this, core, core.next());
        }
    }

    public final E removeFirst() {
        while (true) {
            LockFreeTaskQueueCore core = (LockFreeTaskQueueCore) CUR_UPDATER.get(this);
            Object element = core.removeFirstOrNull();
            // Any result except REMOVE_FROZEN is returned as is, including null from an empty
            // core.
            if (element != LockFreeTaskQueueCore.REMOVE_FROZEN) {
                return (E) element;
            }
            CUR_UPDATER.compareAndSet(this, core, core.next());
        }
    }
    public final void close() {
        while (true) {
            LockFreeTaskQueueCore core = (LockFreeTaskQueueCore) CUR_UPDATER.get(this);
            if (core.close()) {
                return;
            }
            CUR_UPDATER.compareAndSet(this, core, core.next());
        }
    }

    public final int size() {
        return ((LockFreeTaskQueueCore) CUR_UPDATER.get(this)).getSize();
    }
}
