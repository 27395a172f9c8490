package com.solvatec.ads;

import androidx.annotation.NonNull;

/**
 * Interface for running tasks immediately or after a delay.
 */
public interface TaskRunner {
    /**
     * Executes a task.
     *
     * @param task The task to execute.
     */
    void execute(@NonNull Runnable task);

    /**
     * Executes a task after a delay.
     *
     * @param delayInMs The delay.
     * @param task      The task to execute.
     */
    void executeDelayed(long delayInMs, @NonNull Runnable task);
}
