/*
 * Runs submitted tasks one at a time, in submission order, on a wrapped executor. A queue feeds
 * each next task when the previous one finishes, and both methods lock on this instance.
 */
package com.solvatec.ads;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;

/** Simple serial executor which maintains order of multiple incoming tasks. */
public class SerialExecutor implements java.util.concurrent.Executor {

    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final java.util.concurrent.Executor executor;
    /**
     * Null means idle, so the next execute call starts the queue.
     */
    public Runnable activeRunnable;

    public SerialExecutor(@NonNull java.util.concurrent.Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(final Runnable task) {
        tasks.offer(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            task.run();
                        } finally {
                            // Runs in finally so that the queue advances even if a task throws.
                            scheduleNext();
                        }
                    }
                });
        if (activeRunnable == null) {
            scheduleNext();
        }
    }

    public synchronized void scheduleNext() {
        // Also clears activeRunnable when the queue is empty, marking the executor idle.
        if ((activeRunnable = tasks.poll()) != null) {
            executor.execute(activeRunnable);
        }
    }
}
