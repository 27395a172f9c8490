/*
 * Adapts an Android Handler into a java.util.concurrent Executor, so each submitted task is posted
 * to run on the handler's looper thread.
 */
package com.solvatec.ads;

import android.os.Handler;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutors {
    @NonNull
    public static Executor fromHandler(@NonNull Handler handler) {
        return new HandlerExecutor(handler);
    }

    public static class HandlerExecutor implements Executor {

        public final Handler handler;

        public HandlerExecutor(@NonNull Handler handler) {
            this.handler = Preconditions.checkNotNull(handler);
        }

        @Override
        public void execute(@NonNull Runnable command) {
            // Handler.post returns false when the looper is quitting, and that refusal becomes the
            // exception Executor callers expect for a rejected task.
            if (!handler.post(Preconditions.checkNotNull(command))) {
                throw new RejectedExecutionException(handler + " is shutting down");
            }
        }
    }
}
