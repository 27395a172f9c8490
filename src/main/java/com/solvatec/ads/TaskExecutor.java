package com.solvatec.ads;

/**
 * WorkManager's TaskExecutor under the name the app's WorkManager copies take.
 */
public interface TaskExecutor extends androidx.work.impl.utils.taskexecutor.TaskExecutor {
}
