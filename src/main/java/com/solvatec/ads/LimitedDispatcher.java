/*
 * Single shared dispatcher that passes every block to Dispatchers.Default with
 * DispatcherConfig.blockingThreads; the two dispatch methods differ only in the yield flag.
 * Parallelism at or above DispatcherConfig.maxParallelism returns this dispatcher instead of a
 * limited one.
 */
package com.solvatec.ads;

public final class LimitedDispatcher extends EventLoopBase {
  public static final LimitedDispatcher INSTANCE = new LimitedDispatcher();
  
  @Override
  public EventLoopBase limitedParallelism(int parallelism) {
    DispatcherChecks.check(parallelism);
    return (parallelism >= DispatcherConfig.maxParallelism) ? this : super.limitedParallelism(parallelism);
  }
  
  @Override
  public void dispatch(CompletionHandler context, Runnable block) {
    Dispatchers.Default.dispatchTask(block, DispatcherConfig.blockingThreads, false);
  }
  
  @Override
  public void dispatchYield(CompletionHandler context, Runnable block) {
    Dispatchers.Default.dispatchTask(block, DispatcherConfig.blockingThreads, true);
  }
}
