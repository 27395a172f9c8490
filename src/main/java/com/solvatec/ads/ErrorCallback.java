package com.solvatec.ads;

/**
 * Subclasses receive failures in onError; also a list node and Throwable function.
 */
public abstract class ErrorCallback extends LinkedListNode implements Function1<Throwable, Unit> {
    public abstract void onError(Throwable error);
}
