/*
 * Thread factory that creates each thread with the platform default factory and then renames it
 * from a shared counter. The first thread is named PlayBillingLibrary-1, the next
 * PlayBillingLibrary-2, and so on.
 */
package com.solvatec.ads;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class BillingThreadFactory implements ThreadFactory {

  public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
  public final AtomicInteger threadCount = new AtomicInteger(1);

  public BillingThreadFactory(BillingService billingService) {
  }

  @Override
  public final Thread newThread(Runnable r) {
    AtomicInteger count = threadCount;
    Thread result = defaultFactory.newThread(r);
    // getAndIncrement returns the value before incrementing, so numbering starts at the initial 1
    // and stays unique across threads.
    result.setName("PlayBillingLibrary-" + count.getAndIncrement());
    return result;
  }
}
