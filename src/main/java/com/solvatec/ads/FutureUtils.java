package com.solvatec.ads;

import java.util.concurrent.Future;

public final class FutureUtils {
  /**
   * Registers the future with the owner as a disposable.
   */
  public static void bindFuture(TaskOwner<?> owner, Future<?> future) {
    // Wraps the future in a FutureDisposable so its lifetime is tied to the owner.
    owner.addDisposable(new FutureDisposable(future));
  }
}
