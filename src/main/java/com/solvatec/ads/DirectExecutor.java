/*
 * Runs each submitted task immediately on the calling thread, with no queueing, through one shared
 * instance.
 */
package com.solvatec.ads;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
