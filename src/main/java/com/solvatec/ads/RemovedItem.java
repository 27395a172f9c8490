/*
 * Wraps a lock-free list node; toString renders it as Removed[...] around the node's own string.
 */
package com.solvatec.ads;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public final class RemovedItem {
    public final LockFreeLinkedListNode item;

    public RemovedItem(LockFreeLinkedListNode item) {
        this.item = item;
    }

    @Override
    public String toString() {
        return "Removed[" + this.item + ']';
    }
}
