/*
 * Combines a lock-free list node with a Throwable-to-Unit function; subclasses supply the error
 * handling.
 */
package com.solvatec.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public abstract class ErrorCallback extends LockFreeLinkedListNode implements Function1<Throwable, Unit> {
    public abstract void onError(Throwable error);
}
