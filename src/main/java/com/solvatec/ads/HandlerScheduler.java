/*
 * Runs tasks on an Android Handler's thread after a delay, either one at a time through
 * scheduleDirect or through workers that can cancel everything they posted at once. Each task
 * first passes through SchedulerHooks.onSchedule, is wrapped in a ScheduledRunnable that routes
 * thrown errors to SchedulerHooks.onError, and is posted as a Message, which is marked
 * asynchronous when async is set. Worker messages carry their worker as the obj token, so dispose
 * can drop all of them with one removeCallbacksAndMessages call.
 */
package com.solvatec.ads;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends TaskScheduler {

  public final Handler handler;
  public final boolean async;

  public HandlerScheduler(Handler handler, boolean async) {
    this.handler = handler;
    this.async = async;
  }

  @Override public TaskScheduler.TaskWorker createWorker() {
    return new HandlerWorker(handler, async);
  }

  @SuppressLint("NewApi")
  @Override public DisposableHandle scheduleDirect(Runnable run, long delay, TimeUnit unit) {
    if (run == null) throw new NullPointerException("run == null");
    if (unit == null) throw new NullPointerException("unit == null");

    run = SchedulerHooks.onSchedule(run);

    ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
    Message message = Message.obtain(handler, scheduled);
    if (async) {
      message.setAsynchronous(true);
    }
    // unit.toMillis truncates the delay, so 2 SECONDS posts at 2000 ms while 500 MICROSECONDS
    // posts at 0 ms.
    handler.sendMessageDelayed(message, unit.toMillis(delay));
    return scheduled;
  }

  public static final class HandlerWorker extends TaskScheduler.TaskWorker {
    public final Handler handler;
    public final boolean async;

    public volatile boolean disposed;

    public HandlerWorker(Handler handler, boolean async) {
      this.handler = handler;
      this.async = async;
    }

    @SuppressLint("NewApi")
    @Override public DisposableHandle schedule(Runnable run, long delay, TimeUnit unit) {
      if (run == null) throw new NullPointerException("run == null");
      if (unit == null) throw new NullPointerException("unit == null");

      if (disposed) {
        return EmptyHandles.disposed();
      }

      run = SchedulerHooks.onSchedule(run);

      ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

      Message message = Message.obtain(handler, scheduled);
      message.obj = this; // Used as token for batch disposal of this worker's runnables.
      if (async) {
        message.setAsynchronous(true);
      }
      handler.sendMessageDelayed(message, unit.toMillis(delay));

      // Re-check disposed state for removing in case we were racing a call to dispose().
      if (disposed) {
        // removeCallbacks matches this exact ScheduledRunnable, so only the message just posted is
        // dropped.
        handler.removeCallbacks(scheduled);
        return EmptyHandles.disposed();
      }

      return scheduled;
    }

    @Override public boolean isDisposed() {
      return disposed;
    }

    @Override public void dispose() {
      disposed = true;
      // The flag is set before removal, so a racing schedule call either sees it at its first
      // check or removes its own message at the second.
      handler.removeCallbacksAndMessages(this /* token */);
    }
  }

  public static final class ScheduledRunnable implements Runnable, DisposableHandle {
    public final Handler handler;
    public final Runnable task;

    public volatile boolean disposed; // Tracked solely for isDisposed().

    public ScheduledRunnable(Handler handler, Runnable task) {
      this.handler = handler;
      this.task = task;
    }

    @Override
    public void dispose() {
      handler.removeCallbacks(this);

      // The flag is only published after removeCallbacks has been invoked.
      disposed = true;
    }

    @Override
    public boolean isDisposed() {
      return disposed;
    }

    @Override
    public void run() {
      // Catching Throwable keeps an error in the task from leaving run directly and hands it to
      // SchedulerHooks.onError instead.
      try {
        task.run();
      }
      catch (Throwable t) {
        SchedulerHooks.onError(t);
      }
    }
  }
}
