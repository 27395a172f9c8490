/*
 * A CancellationException that can also carry the coroutine Job it relates to, and can make a copy
 * of itself that keeps the message and Job and records the original as its cause.
 */
package com.solvatec.ads;

import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;

public final class CoroutineCancellationException extends CancellationException {

    /**
     * Transient, so the Job is dropped if the exception is serialized. It is null when the
     * one-argument constructor is used.
     */
    public final transient Job coroutine;

    public CoroutineCancellationException(String message) {
        this(message, null);
    }

    public CoroutineCancellationException(String message, Job coroutine) {
        super(message);
        this.coroutine = coroutine;
    }

    /**
     * Copies use an empty string where the message is null, so a copy never has a null message.
     * The original becomes the copy's cause, which keeps its stack trace.
     */
    public CoroutineCancellationException createCopy() {
        String message = getMessage();
        if (message == null) {
            message = "";
        }
        CoroutineCancellationException coroutineCancellationException = new CoroutineCancellationException(message, coroutine);
        coroutineCancellationException.initCause(this);
        return coroutineCancellationException;
    }
}
