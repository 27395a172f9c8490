/*
 * Queue of WorkSpec items supporting bulk addition, removal by string key and an emptiness check.
 */
package com.solvatec.ads;

import androidx.annotation.NonNull;

import androidx.work.impl.model.WorkSpec;

public interface TaskQueue {
    void addTasks(@NonNull WorkSpec... taskItemArr);

    boolean isEmpty();

    void removeTask(@NonNull String str);
}
