/*
 * Value holder that launches the given block at construction, using itself as both scope and
 * completion, and stores the resulting job.
 */
package com.solvatec.ads;

public final class BlockLiveData<T>
  extends DeferredValue<T>
{
  public final Continuation<Unit> job;

  public BlockLiveData(CoroutineContext context, Block<? super CoroutineScope,? super Continuation<? super T>, ? extends Object> block)
  {
    super(context, false);
    this.job = CoroutineBuilder.launch(block, this, this);
  }

  @Override
  public void onActive()
  {
    JobCanceller.cancel(this.job, this);
  }
}
