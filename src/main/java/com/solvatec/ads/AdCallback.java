/*
 * Callback that carries a coroutine context, tests a resource against a changed type with matches,
 * and receives resources through accept.
 */
package com.solvatec.ads;

import kotlin.coroutines.CoroutineContext;

public interface AdCallback<R> {
    CoroutineContext getContext();

    boolean matches(Object resource, Object changedType);

    void accept(Object resource);
}
