/*
 * Immutable holder that bundles a Flow with an int count, a BufferOverflow policy and a
 * CoroutineContext, all fixed at construction.
 */
package com.solvatec.ads;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public final class TypedBinding<T> {
  public final Flow<T> source;
  public final int count;
  public final BufferOverflow policy;
  public final CoroutineContext options;


  @SuppressWarnings("unchecked")
  public TypedBinding(Flow<? extends T> source,
               int count,
               BufferOverflow policy,
               CoroutineContext options) {
    // The unchecked cast lets a flow of any subtype of T be stored as Flow<T>.
    this.source = (Flow<T>) source;
    this.count = count;
    this.policy = policy;
    this.options = options;


  }

}
