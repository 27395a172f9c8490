package com.solvatec.ads;

public final class RemovedItem {
    public final Item item;

    public RemovedItem(Item item) {
        this.item = item;
    }

    @Override
    public String toString() {
        // This renders as Removed[item], and a null item prints Removed[null].
        return "Removed[" + this.item + ']';
    }
}
