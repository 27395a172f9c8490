/*
 * Base for queue-like objects that hand out values only through poll. Both offer overloads always
 * throw, and subclasses supply emptiness, clearing, disposal, polling and fusion-mode negotiation.
 * The inherited AtomicInteger gives them an atomic int of state.
 */
package com.solvatec.ads;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractFuseableObserver<T> extends AtomicInteger implements ValueSource<T> {

  private static final long serialVersionUID = -1001730202384742097L;

  @Override
  public abstract boolean isEmpty();


  @Override
  public final boolean offer(T e) {
    throw new UnsupportedOperationException("Should not be called");
  }

  public final boolean offer(T v1, T v2) {
    throw new UnsupportedOperationException("Should not be called");
  }

  @Override
  public abstract void clear();

  @Override
  public abstract void dispose();

  @Override
  public abstract boolean isDisposed();

  @Override
  public abstract T poll() throws Throwable;

  @Override
  public abstract int requestFusion(int mode);
}
