package com.solvatec.ads;

/**
 * A job state that is not complete yet (EmptyState, EmptyHandle): whether it is active, and the
 * handle it holds. EmptyState gives that handle as getData, EmptyHandle as getHandle; each reads
 * the same handle.
 */
public interface HandleOwner {
    boolean isActive();

    /** The handle this state holds, or null when it holds none. */
    default Disposable getHandle() {
        return null;
    }

    /** The same handle as getHandle. */
    default Disposable getData() {
        return getHandle();
    }
}
