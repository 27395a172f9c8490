/*
 * Interface for a channel of elements that can be closed with an optional cause, watched for
 * closing, and sent to by a suspending send or by trySend.
 */
package com.solvatec.ads;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface Channel<E> {
    boolean close(Throwable th);

    void invokeOnClose(Function1<? super Throwable, Unit> handler);

    boolean isClosedForSend();

    Object send(E e, Continuation<? super Unit> continuation);

    Object trySend(E e);

    public final static class CloseDefaultImpls {
        /**
         * When bit 0 of the mask i is set, close is called with a null cause; any non-null obj is
         * rejected with UnsupportedOperationException.
         */
        public static boolean closeWithDefaults(Channel channel, Throwable th, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: close");
            } else {
                if ((i & 1) != 0) {
                    th = null;
                }
                return channel.close(th);
            }
        }
    }
}
