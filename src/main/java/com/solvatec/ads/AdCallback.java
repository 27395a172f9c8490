package com.solvatec.ads;

/**
 * Pairs a CompletionHandler context with a filter (matches) and a handler (accept).
 */
public interface AdCallback<R> {
    CompletionHandler getContext();

    boolean matches(Object resource, Object changedType);

    void accept(Object resource);
}
