/*
 * Counts users of a coroutine dispatcher and runs a FIFO queue of dispatched tasks on whichever
 * thread calls processNextTask. Regular and unconfined uses share one long counter, with regular
 * uses in the low 32 bits. When decrementUseCount brings the counter to zero or below and
 * shutdownRequested is set, shutdown runs; here it does nothing, so subclasses supply that work.
 * The queue is created on the first enqueueTask, and tasks are taken one at a time.
 */
package com.solvatec.ads;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DispatchedTask;
import kotlinx.coroutines.internal.ArrayQueue;

public abstract class EventLoop extends CoroutineDispatcher {
    public long useCount;
    public boolean shutdownRequested;
    public ArrayQueue<DispatchedTask<?>> pendingTasks;

    public boolean isUnconfined() {
        return false;
    }

    // Unconfined uses are counted in the upper 32 bits.
    public final long useCountDelta(boolean unconfined) {
        return unconfined ? 0x100000000L : 1L;
    }

    public final void incrementUseCount(boolean unconfined) {
        useCount += useCountDelta(unconfined);
        if (!unconfined) shutdownRequested = true;
    }

    public static void incrementUseCount$default(EventLoop eventLoop, boolean z, int i, Object obj) {
        if (obj != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: incrementUseCount");
        // Bit 0 of the mask marks the argument as omitted, so it defaults to false, a regular use;
        // a non-null last argument is refused.
        if ((i & 1) != 0) z = false;
        eventLoop.incrementUseCount(z);
    }

    public final void decrementUseCount(boolean unconfined) {
        useCount -= useCountDelta(unconfined);
        if (useCount > 0) return;
        if (shutdownRequested) shutdown();
    }

    public static void decrementUseCount$default(EventLoop eventLoop, boolean z, int i, Object obj) {
        if (obj != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: decrementUseCount");
        if ((i & 1) != 0) z = false;
        eventLoop.decrementUseCount(z);
    }

    public final boolean isQueueEmpty() {
        ArrayQueue<DispatchedTask<?>> tq = pendingTasks;
        if (tq != null) return tq.isEmpty();
        return true;
    }

    public long nextTaskTime() {
        ArrayQueue<DispatchedTask<?>> tq = pendingTasks;
        // A missing or empty queue gives Long.MAX_VALUE, and a waiting task gives 0, meaning run
        // now.
        if (tq == null) return Long.MAX_VALUE;
        if (tq.isEmpty()) return Long.MAX_VALUE;
        return 0;
    }

    public final boolean hasActiveUsers() {
        // True only when at least one unconfined use is counted: one of each kind gives
        // 0x100000001, which passes, while three regular uses alone give 3, which does not.
        return useCount >= useCountDelta(true);
    }

    public final boolean processNextTask() {
        ArrayQueue<DispatchedTask<?>> tq = pendingTasks;
        if (tq == null) return false;
        DispatchedTask<?> task = tq.removeFirstOrNull();
        if (task == null) return false;
        task.run();
        return true;
    }

    public long nextProcessTime() {
        // Runs at most one queued task itself, then gives 0 if a task ran and Long.MAX_VALUE if
        // none was waiting.
        if (processNextTask() == false) return Long.MAX_VALUE;
        return 0;
    }

    public final void enqueueTask(DispatchedTask<?> task) {
        ArrayQueue<DispatchedTask<?>> tq = pendingTasks;
        if (tq == null) {
            tq = new ArrayQueue<>();
            pendingTasks = tq;
        }
        tq.addLast(task);
    }

    public void shutdown() {

    }
}
