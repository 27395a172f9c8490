package com.solvatec.ads;

import kotlinx.coroutines.internal.ConcurrentLinkedListNode;

/**
 * kotlinx-coroutines' ConcurrentLinkedListNode, with its removed state under the name the segments override.
 */
public abstract class SegmentNode<N extends SegmentNode<N>> extends ConcurrentLinkedListNode<N> {
    public SegmentNode(N prev) {
        super(prev);
    }

    public abstract boolean isRemoved();

    @Override
    public boolean getRemoved() {
        return isRemoved();
    }
}
