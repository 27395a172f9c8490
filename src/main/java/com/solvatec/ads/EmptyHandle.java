/*
 * Wraps a Disposable as a HandleOwner that always reports itself inactive and hands back the
 * wrapped handle unchanged.
 */
package com.solvatec.ads;

public final class EmptyHandle implements HandleOwner {
    public final Disposable handle;

    public EmptyHandle(Disposable handle) {
        super();
        this.handle = handle;
    }

    @Override
    public Disposable getHandle() {
        return this.handle;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public boolean isActive() {
        return false;
    }
}
