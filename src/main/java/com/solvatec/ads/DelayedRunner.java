package com.solvatec.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public final class DelayedRunner {

  /**
   * Bound to the main looper, so every runnable runs on the main thread.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Trigger the runnable to be executed after the given amount of time.
   *
   *
   * @param runnable The runnable to be executed.
   * @param tag The tag that will be attached to the scheduled runnable as key. Can be used by
   * [cancel] to remove it from schedule.
   * @param delay The delay after which the runnable should be executed (ms).
   */
  public final void schedule(Runnable runnable, String tag, long delay) {
    Intrinsics.checkNotNullParameter(runnable, "runnable");
    Intrinsics.checkNotNullParameter(tag, "tag");
    // The tag is the message token. Handler matches tokens by identity, so cancel needs the same
    // String instance.
    handler.postAtTime(runnable, tag, calculateTime(delay));
  }

  /**
   * Trigger the runnable to be executed after the given amount of time.
   *
   * @param runnable The runnable to be executed.
   * @param delay The delay after which the runnable should be executed (ms).
   */
  public final void schedule(Runnable runnable, long delay) {
    Intrinsics.checkNotNullParameter(runnable, "runnable");
    handler.postAtTime(runnable, calculateTime(delay));
  }

  private final long calculateTime(long delay) {
    // postAtTime expects an uptimeMillis base, which stops in deep sleep, so the delay counts
    // awake time. For example, 500 ms is scheduled at now plus 500.
    return delay + SystemClock.uptimeMillis();
  }

  /**
   * Cancel the scheduled runnable with the given tag.
   *
   * @param tag The tag associated with a scheduled runnable.
   */
  public final void cancel(String tag) {
    Intrinsics.checkNotNullParameter(tag, "tag");
    handler.removeCallbacksAndMessages(tag);
  }

  public final void cancelAll() {
    // A null token removes every callback and message posted to this handler.
    handler.removeCallbacksAndMessages(null);
  }

}
