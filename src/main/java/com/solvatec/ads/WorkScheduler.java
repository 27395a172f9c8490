/*
 * Provides the scheduling entry point: its static methods hand setup and the shared instance to
 * WorkManagerImpl, while subclasses supply batch enqueueing and cancellation by tag.
 */
package com.solvatec.ads;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

@SuppressLint("AddedAbstractMethod")
public abstract class WorkScheduler {

    @NonNull
    public static WorkScheduler getInstance(@NonNull Context context) {
        return WorkManagerImpl.getInstance2(context);
    }

    public static void initialize2(@NonNull Context context,
                                   @NonNull androidx.work.Configuration configuration) {
        WorkManagerImpl.initialize2(context, configuration);
    }

    @NonNull
    public abstract Operation enqueueWork(@NonNull List<? extends WorkRequest> workRequests);

    @NonNull
    public final Operation enqueue(@NonNull WorkRequest workRequest) {
        // Wraps the single request in a one-element list so that subclasses implement only the
        // batch enqueue path.
        return enqueueWork(Collections.singletonList(workRequest));
    }

    @NonNull
    public abstract Operation cancelAllWorkByTag(@NonNull String tag);

}
