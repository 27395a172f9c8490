package com.solvatec.ads;

/**
 * Hands out the shared handle that is already disposed.
 */
public final class EmptyHandles {
    private EmptyHandles() {
    }

    public static DisposableHandle disposed() {
        return EmptyCompletable.INSTANCE;
    }
}
