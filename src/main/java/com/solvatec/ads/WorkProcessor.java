package com.solvatec.ads;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkDatabase;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

/**
 * Manages {@link WorkerWrapper} executions. Work can be enqueued, cancelled, stopped and moved
 * to the foreground; registered {@link ExecutionListener}s are notified when work has executed.
 */
public class WorkProcessor implements ExecutionListener, ForegroundProcessor {

    public static final String TAG = WorkLogger.tagWithPrefix("Processor");

    public Context context;
    public androidx.work.Configuration configuration;
    public TaskExecutor taskExecutor;
    public WorkDatabase workDatabase;
    /**
     * A work id lives in at most one of enqueuedWorks and foregroundWorks. startForeground moves
     * it from the first map to the second.
     */
    public Map<String, WorkerWrapper> enqueuedWorks;
    public Map<String, WorkerWrapper> foregroundWorks;
    public List<TaskQueue> schedulers;
    public Set<String> cancelledIds;
    public final List<ExecutionListener> executionListeners;
    @Nullable
    public PowerManager.WakeLock wakeLock;
    /**
     * Guards both work maps, cancelledIds, executionListeners and wakeLock. Every access in this
     * class holds it.
     */
    public final Object lock;

    public WorkProcessor(
            @NonNull Context context,
            @NonNull androidx.work.Configuration configuration,
            @NonNull TaskExecutor workTaskExecutor,
            @NonNull WorkDatabase workDatabase,
            @NonNull List<TaskQueue> schedulers) {
        this.context = context;
        this.configuration = configuration;
        this.taskExecutor = workTaskExecutor;
        this.workDatabase = workDatabase;
        this.enqueuedWorks = new HashMap<>();
        this.foregroundWorks = new HashMap<>();
        this.schedulers = schedulers;
        this.cancelledIds = new HashSet<>();
        this.executionListeners = new ArrayList<>();
        this.wakeLock = null;
        this.lock = new Object();
    }

    /**
     * Enqueues work for execution.
     *
     * @param id                  the id of the work
     * @param workerRuntimeExtras Extras passed to the runtime
     * @return {@code true} if the work was enqueued
     */
    public boolean startWork(
            @NonNull String id,
            @Nullable WorkerParameters.RuntimeExtras workerRuntimeExtras) {
        WorkerWrapper job;
        synchronized (lock) {
            // Duplicate ids are rejected whether the work is enqueued or in the foreground, so one
            // id never gets two wrappers.
            if (hasWork(id)) {
                WorkLogger.get().debug(
                        TAG,
                        String.format("Work %s is already enqueued for processing", id));
                return false;
            }

            job =
                    new WorkerWrapper.Builder(
                            context,
                            configuration,
                            taskExecutor,
                            this,
                            workDatabase,
                            id)
                            .withSchedulers(schedulers)
                            .withRuntimeExtras(workerRuntimeExtras)
                            .build();

            // The completion listener is attached and the job recorded before it is executed, so
            // finishing early cannot skip onExecuted.
            ListenableFuture<Boolean> future = job.getFuture();
            future.addListener(
                    new WorkerFutureListener(this, id, future),
                    taskExecutor.getMainThreadExecutor());
            enqueuedWorks.put(id, job);
        }
        // The job is executed after the lock is released. Starting it does not block other callers
        // of this processor.
        taskExecutor.getBackgroundExecutor().execute(job);
        WorkLogger.get().debug(
                TAG,
                String.format("%s: processing %s", getClass().getSimpleName(), id));
        return true;
    }

    /**
     * @param id The work id
     * @return {@code true} if there is work queued or running in the foreground.
     */
    public boolean hasWork(@NonNull String id) {
        synchronized (lock) {
            return enqueuedWorks.containsKey(id) || foregroundWorks.containsKey(id);
        }
    }

    /**
     * Stops and removes work from the list of enqueued work.
     *
     * @param workSpecId The work id to stop
     * @return {@code true} if a worker was interrupted
     */
    public boolean stopWork(@NonNull String workSpecId) {
        synchronized (lock) {
            WorkLogger.get().debug(
                    TAG,
                    String.format("Processor stopping background work %s", workSpecId));
            // Only enqueued work is stopped here. Work already moved to the foreground needs
            // stopForegroundWork.
            return interruptWorker(workSpecId, enqueuedWorks.remove(workSpecId));
        }
    }

    /**
     * Moves enqueued work to the foreground.
     *
     * @param id                    The work id to be kept in the foreground
     * @param foregroundInfo        The {@link ForegroundInfo} for the work
     */
    @Override
    public void startForeground(@NonNull String id, @NonNull ForegroundInfo foregroundInfo) {
        synchronized (lock) {
            WorkLogger.get().info(
                    TAG,
                    String.format("Moving WorkSpec (%s) to the foreground", id));
            // Only enqueued work can move. An unknown id, or one already in the foreground, is
            // ignored and no service is started.
            WorkerWrapper job = enqueuedWorks.remove(id);
            if (job != null) {
                // One wake lock covers all foreground work. It is taken for the first entry and
                // released in stopForegroundService once the map is empty.
                if (wakeLock == null) {
                    wakeLock = WakeLocks.newWakeLock(context, "ProcessorForegroundLck");
                    wakeLock.acquire();
                }
                foregroundWorks.put(id, job);
                Intent intent = androidx.work.impl.foreground.SystemForegroundDispatcher.createStartForegroundIntent(
                        context,
                        id,
                        foregroundInfo);
                ColorResolver.startForegroundService(context, intent);
            }
        }
    }

    /**
     * Stops work running in the foreground.
     *
     * @param workSpecId The work id to stop
     * @return {@code true} if a worker was interrupted
     */
    public boolean stopForegroundWork(@NonNull String workSpecId) {
        synchronized (lock) {
            WorkLogger.get().debug(
                    TAG,
                    String.format("Processor stopping foreground work %s", workSpecId));
            return interruptWorker(workSpecId, foregroundWorks.remove(workSpecId));
        }
    }

    /**
     * @param workSpecId The work id to check
     * @return {@code true} if the work has been cancelled through this {@link WorkProcessor}
     */
    public boolean isCancelled(@NonNull String workSpecId) {
        synchronized (lock) {
            return cancelledIds.contains(workSpecId);
        }
    }

    /**
     * Cancels work.
     *
     * @param id The work id to cancel
     * @return {@code true} if a worker was interrupted
     */
    public boolean cancelWork(@NonNull String id) {
        synchronized (lock) {
            WorkLogger.get().debug(TAG, String.format("Processor cancelling %s", id));
            // The id is recorded even when no worker is found, so isCancelled stays true
            // afterwards. This class never clears cancelledIds.
            cancelledIds.add(id);

            // The foreground map is checked first; enqueuedWorks is only tried when the id was not
            // in the foreground.
            WorkerWrapper owIsForeground = foregroundWorks.remove(id);
            boolean isForegroundNull = owIsForeground == null;
            if (isForegroundNull) {
                owIsForeground = enqueuedWorks.remove(id);
            }

            boolean interrupted = interruptWorker(id, owIsForeground);
            // A stop is only considered when foreground work was removed. It takes effect only if
            // no other foreground work remains.
            if (!isForegroundNull) {
                stopForegroundService();
            }
            return interrupted;
        }
    }

    /**
     * @param listener The {@link ExecutionListener} to add
     */
    public void addExecutionListener(@NonNull ExecutionListener listener) {
        synchronized (lock) {
            executionListeners.add(listener);
        }
    }

    /**
     * @param listener The {@link ExecutionListener} to remove
     */
    public void removeExecutionListener(@NonNull ExecutionListener listener) {
        synchronized (lock) {
            executionListeners.remove(listener);
        }
    }

    /**
     * Removes work belonging to this {@link WorkProcessor} from the foreground list.
     *
     * @param id The work id to remove from the foreground list
     */
    @Override
    public void removeFromForeground(@NonNull String id) {
        synchronized (lock) {
            foregroundWorks.remove(id);
            // Runs even if the id was absent, so an empty foreground map always leads to a stop
            // request.
            stopForegroundService();
        }
    }

    /**
     * @param id The work id to check
     * @return {@code true} if the work is running as a foreground worker
     */
    public boolean isForeground(@NonNull String id) {
        synchronized (lock) {
            return foregroundWorks.containsKey(id);
        }
    }

    /**
     * Enqueues work for execution without runtime extras.
     *
     * @param workSpecId The work id to start
     * @return {@code true} if the work was enqueued
     */
    public boolean startWork(@NonNull String workSpecId) {
        return startWork(workSpecId, null);
    }

    /**
     * Called when tracked work has executed. Finished work here does not imply that it
     * succeeded or failed.
     *
     * @param workSpecId The work id that finished.
     * @param needsReschedule Whether the work needs to be rescheduled.
     */
    @Override
    public void onExecuted(@NonNull String workSpecId, boolean needsReschedule) {
        synchronized (lock) {
            // Only enqueuedWorks is cleared here. Foreground entries stay until
            // removeFromForeground.
            enqueuedWorks.remove(workSpecId);
            WorkLogger.get()
                    .debug(
                            TAG,
                            String.format(
                                    "%s %s executed; reschedule = %s",
                                    getClass().getSimpleName(),
                                    workSpecId,
                                    needsReschedule));
            // Listeners run while the lock is held. A listener that waits on another thread which
            // needs this lock will deadlock; re-entry on the same thread is allowed.
            for (ExecutionListener listener: executionListeners) {
                listener.onExecuted(workSpecId, needsReschedule);
            }
        }
    }


    /**
     * @return {@code true} if the worker was successfully signalled.
     */
    public static boolean interruptWorker(@NonNull String id, @Nullable WorkerWrapper job) {
        if (job != null) {
            job.interrupt();
            WorkLogger.get().debug(TAG, String.format("WorkerWrapper interrupted for %s", id));
            return true;
        } else {
            WorkLogger.get().debug(
                    TAG,
                    String.format("WorkerWrapper could not be found for %s", id));
            return false;
        }
    }

    /**
     * Stops the foreground service if the {@link #foregroundWorks} map is empty.
     */
    public final void stopForegroundService() {
        synchronized (lock) {
            boolean noForegroundWorkers = foregroundWorks.isEmpty();
            if (noForegroundWorkers) {
                Intent intent = androidx.work.impl.foreground.SystemForegroundDispatcher.createStopForegroundIntent(context);
                // A failed stop request is only logged. The wake lock below is still released.
                try {
                    context.startService(intent);
                } catch (Throwable throwable) {
                    WorkLogger.get().error(
                            TAG,
                            "Unable to stop foreground service",
                            throwable);
                }
                if (wakeLock != null) {
                    wakeLock.release();
                    wakeLock = null;
                }

            }
        }
    }

    /**
     * Added with the main-thread executor, so run happens on the main thread after the future
     * completes.
     */
    public static class WorkerFutureListener implements Runnable {
        @NonNull
        public ExecutionListener listener;
        @NonNull
        public String id;
        @NonNull
        public ListenableFuture<Boolean> future;

        public WorkerFutureListener(
                @NonNull ExecutionListener listener,
                @NonNull String id,
                @NonNull ListenableFuture<Boolean> future) {
            this.listener = listener;
            this.id = id;
            this.future = future;
        }

        @Override
        public void run() {
            // Any failure to read the result counts as needing a reschedule.
            boolean needsReschedule = true;
            try {
                // get() blocks until the worker finishes its execution.
                needsReschedule = future.get();
            } catch (InterruptedException | ExecutionException exception) {
                // Keep the default of rescheduling.
            }
            // In startWork the listener is the processor itself, so this clears the id from
            // enqueuedWorks and notifies the registered listeners.
            listener.onExecuted(id, needsReschedule);
        }
    }
}
