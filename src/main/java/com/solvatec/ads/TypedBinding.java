package com.solvatec.ads;

public final class TypedBinding<T> {
  public final Source<T> source;
  public final int count;
  public final LoadPolicy policy;
  public final CompletionHandler options;


  @SuppressWarnings("unchecked")
  public TypedBinding(Source<? extends T> source,
               int count,
               LoadPolicy policy,
               CompletionHandler options) {
    // Widening Source<? extends T> lets callers pass a source of any subtype.
    this.source = (Source<T>) source;
    this.count = count;
    this.policy = policy;
    this.options = options;


  }

}
