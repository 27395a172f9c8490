/*
 * Joins a coroutine scope with the Channel type and declares no members of its own.
 */
package com.solvatec.ads;

import kotlinx.coroutines.CoroutineScope;

public interface ElementList<E>  extends CoroutineScope , Channel<E> {
}
