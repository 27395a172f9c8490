/*
 * Wraps an ExecutorService and forwards every ExecutorService call to it. Factory methods set up a
 * one-thread disk-cache pool, a source pool capped at four threads, an animation pool of one or
 * two threads and an unbounded source pool. Builder creates fixed-size pools on a
 * PriorityBlockingQueue. DefaultThreadFactory names threads, can forbid network access on them and
 * routes task throwables to an UncaughtThrowableStrategy. BackgroundThreadFactory lowers thread
 * priority before the work runs.
 */
package com.solvatec.ads;

import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public final class GlideExecutor implements ExecutorService {
  /**
   * Ten-second idle timeout, used only by the unlimited source pool. The builders made here leave
   * keepAliveTime at 0.
   */
  public static final long KEEP_ALIVE_TIME_MS = TimeUnit.SECONDS.toMillis(10);

  /**
   * Cached result of calculateBestThreadCount, where 0 means not yet computed. It is volatile, so
   * a value written by one thread is visible to others.
   */
  public static volatile int bestThreadCount;

  public final ExecutorService delegate;

  public GlideExecutor(ExecutorService delegate) {
    this.delegate = delegate;
  }

  public static GlideExecutor newDiskCacheExecutor() {
    return newDiskCacheBuilder().build();
  }

  /**
   * Disk-cache work runs on a single thread, and the true flag forbids network access on it.
   */
  public static GlideExecutor.Builder newDiskCacheBuilder() {
    return new GlideExecutor.Builder(true)
            .setThreadCount(1)
            .setName("disk-cache");
  }

  public static GlideExecutor newSourceExecutor() {
    return newSourceBuilder().build();
  }

  public static Builder newSourceBuilder() {
    return new Builder(false)
            .setThreadCount(calculateBestThreadCount())
            .setName("source");
  }

  /**
   * For example, 8 processors give min(4, 8) = 4, and 2 processors give 2. The value is computed
   * once and then reused.
   */
  public static int calculateBestThreadCount() {
    if (bestThreadCount == 0) {
      bestThreadCount = Math.min(4, CpuInfo.availableProcessors());// 取4,cpu核数,较小的值
    }
    return bestThreadCount;
  }

  public static GlideExecutor newAnimationExecutor() {
    return newAnimationBuilder().build();
  }

  public static Builder newAnimationBuilder() {
    // The true flag forbids network access on animation threads as well.
    int bestThreadCount = calculateAnimationThreadCount();
    return new GlideExecutor.Builder(true)
            .setThreadCount(bestThreadCount)
            .setName("animation");
  }

  public static int calculateAnimationThreadCount() {
    // With a best count of 4 the pool gets 2 threads. With 3 or fewer processors the best count is
    // below 4, so the pool gets 1.
    return calculateBestThreadCount() >= 4 ? 2 : 1;
  }

  public static GlideExecutor newUnlimitedSourceExecutor() {
    // With no core threads and a SynchronousQueue, each task goes straight to an idle thread or a
    // new one, with no cap on thread count. Idle threads exit after KEEP_ALIVE_TIME_MS, and
    // network access stays allowed.
    ThreadPoolExecutor executor = new ThreadPoolExecutor(
            0 /* corePoolSize */, // 核心线程数
            Integer.MAX_VALUE /* maximumPoolSize */, // 允许最大线程数
            KEEP_ALIVE_TIME_MS /* keepAliveTime */,
            TimeUnit.MILLISECONDS,
            new SynchronousQueue<Runnable>(),
            new DefaultThreadFactory(
                    new GlideExecutor.BackgroundThreadFactory(),
                    "source-unlimited",
                    UncaughtThrowableStrategy.DEFAULT,
                    false));
    return new GlideExecutor(executor);
  }

  /**
   * This and every ExecutorService method below forward unchanged to delegate.
   */
  @Override
  public boolean awaitTermination(long timeout, @NonNull TimeUnit unit)
      throws InterruptedException {
    return delegate.awaitTermination(timeout, unit);
  }

  @Override
  public <T> List<Future<T>> invokeAll(@NonNull Collection<? extends Callable<T>> tasks)
      throws InterruptedException {
    return delegate.invokeAll(tasks);
  }

  @Override
  public <T> List<Future<T>> invokeAll(
      @NonNull Collection<? extends Callable<T>> tasks, long timeout, @NonNull TimeUnit unit)
      throws InterruptedException {
    return delegate.invokeAll(tasks, timeout, unit);
  }

  @Override
  public <T> T invokeAny(@NonNull Collection<? extends Callable<T>> tasks)
      throws InterruptedException, ExecutionException {
    return delegate.invokeAny(tasks);
  }

  @Override
  public <T> T invokeAny(
      @NonNull Collection<? extends Callable<T>> tasks, long timeout, @NonNull TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    return delegate.invokeAny(tasks, timeout, unit);
  }

  @Override
  public boolean isShutdown() {
    return delegate.isShutdown();
  }

  @Override
  public boolean isTerminated() {
    return delegate.isTerminated();
  }

  @Override
  public void shutdown() {
    delegate.shutdown();
  }

  @NonNull
  @Override
  public List<Runnable> shutdownNow() {
    return delegate.shutdownNow();
  }

  @NonNull
  @Override
  public <T> Future<T> submit(@NonNull Callable<T> task) {
    return delegate.submit(task);
  }

  @NonNull
  @Override
  public Future<?> submit(@NonNull Runnable command) {
    return delegate.submit(command);
  }

  @NonNull
  @Override
  public <T> Future<T> submit(@NonNull Runnable command, T result) {
    return delegate.submit(command, result);
  }

  @Override
  public void execute(@NonNull Runnable command) {
    delegate.execute(command);
  }

  @NonNull
  @Override
  public String toString() {
    return delegate.toString();
  }

  /**
   * Strategy for handling unhandled exceptions.
   */
  public interface UncaughtThrowableStrategy {
    // Ignore exceptions.
    UncaughtThrowableStrategy IGNORE = new UncaughtThrowableStrategy() {
      @Override
      public void handle(Throwable t) {
        // Do nothing.
      }
    };

    // Rethrow exceptions.
    UncaughtThrowableStrategy THROW = new UncaughtThrowableStrategy() {
      @Override
      public void handle(Throwable t) {
        // A null throwable is ignored. Any other is wrapped and rethrown, so it escapes the
        // worker's run method.
        if (t != null) {
          throw new RuntimeException("Request threw uncaught throwable", t);
        }
      }
    };

    // Log exceptions.
    UncaughtThrowableStrategy LOG = new UncaughtThrowableStrategy() {
      @Override
      public void handle(Throwable t) {
        // Logs only when the GlideExecutor tag is loggable at ERROR level.
        if (t != null && Log.isLoggable("GlideExecutor", Log.ERROR)) {
          Log.e("GlideExecutor", "Request threw uncaught throwable", t);
        }
      }
    };

    /**
     * Builder and the unlimited pool use this strategy unless it is replaced.
     */
    UncaughtThrowableStrategy DEFAULT = LOG;

    void handle(Throwable t);
  }

  /**
   * A builder class for {@link GlideExecutor GlideExecutors}.
   */
  public static final class Builder {
    /**
     * setThreadCount sets both sizes together, so built pools are fixed-size. Left at 0,
     * maxThreads makes the ThreadPoolExecutor constructor throw.
     */
    public int corePoolSize;
    public int maxThreads;
    @NonNull public final ThreadFactory threadFactory = new BackgroundThreadFactory();
    /**
     * Measured in milliseconds. When it is nonzero, build also lets core threads time out.
     */
    public long keepAliveTime;
    public String name;
    @NonNull public UncaughtThrowableStrategy uncaughtThrowableStrategy =
        UncaughtThrowableStrategy.DEFAULT;
    /**
     * Handed to each DefaultThreadFactory so pool threads die on network access.
     */
    public final boolean preventNetworkOperations;

    public Builder(boolean preventNetworkOperations) {
      this.preventNetworkOperations = preventNetworkOperations;
    }

    public Builder setThreadCount(int size) {
      corePoolSize = size;
      maxThreads = size;
      return this;
    }

    public Builder setName(String name) {
      this.name = name;
      return this;
    }

    public GlideExecutor build() {
      // TextUtils.isEmpty rejects both null and "", because the name goes into every thread name.
      if (TextUtils.isEmpty(name)) {
        throw new IllegalArgumentException("Name must be non-null and non-empty, but given: "
            + name);
      }
      // PriorityBlockingQueue is unbounded, so the pool never grows past corePoolSize. Queued
      // tasks are ordered by natural ordering, so they must be Comparable.
      ThreadPoolExecutor executor =
          new ThreadPoolExecutor(
              corePoolSize,
              maxThreads,
              keepAliveTime,
              TimeUnit.MILLISECONDS,
              new PriorityBlockingQueue<Runnable>(),
              new DefaultThreadFactory(threadFactory, name, uncaughtThrowableStrategy,
                  preventNetworkOperations));
      // allowCoreThreadTimeOut throws when the keep-alive time is 0, which is why it is called
      // only for a nonzero value.
      if (keepAliveTime != 0) {
        executor.allowCoreThreadTimeOut(true);
      }
      return new GlideExecutor(executor);
    }
  }

  /**
   * A {@link java.util.concurrent.ThreadFactory} that builds threads with an appropriate
   * priority and naming scheme for Glide.
   */
  public static final class DefaultThreadFactory implements ThreadFactory {
    public final UncaughtThrowableStrategy uncaughtThrowableStrategy;
    public final String name;
    /**
     * Counter for the thread-name suffix, starting at 0: glide-source-thread-0, then
     * glide-source-thread-1.
     */
    public final AtomicInteger threadNum = new AtomicInteger();
    public final ThreadFactory wrappedFactory;
    public final boolean preventNetworkOperations;

    public DefaultThreadFactory(ThreadFactory wrapped, String name,
        UncaughtThrowableStrategy uncaughtThrowableStrategy, boolean preventNetworkOperations) {
      this.wrappedFactory = wrapped;
      this.name = name;
      this.uncaughtThrowableStrategy = uncaughtThrowableStrategy;
      this.preventNetworkOperations = preventNetworkOperations;
    }

    @Override
    public Thread newThread(@NonNull final Runnable runnable) {
      // The task is wrapped so the policy and exception handling run on the new thread itself,
      // around the real work.
      Thread result =
          wrappedFactory.newThread(
              new Runnable() {
                @Override
                public void run() {
                  if (preventNetworkOperations) {
                    // detectNetwork with penaltyDeath crashes the thread on any network call made
                    // from it.
                    StrictMode.setThreadPolicy(
                        new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                  }
                  try {
                    runnable.run();
                  } catch (Throwable t) {
                    // The throwable is caught here, not left to the thread's default handler, so
                    // the strategy decides whether to ignore, log or rethrow it.
                    uncaughtThrowableStrategy.handle(t);
                  }
                }
              });
      result.setName("glide-" + name + "-thread-" + threadNum.getAndIncrement());
      return result;
    }
  }

  public static final class BackgroundThreadFactory implements ThreadFactory {
    public BackgroundThreadFactory() {
    }

    @Override
    public Thread newThread(@NonNull Runnable runnable) {
      // Priority is set inside run, so it applies to the created thread and not to the thread that
      // called newThread.
      return new Thread(runnable) {
        @Override
        public void run() {
          // Just above the background priority.
          android.os.Process.setThreadPriority(9);
          super.run();
        }
      };
    }
  }
}
