package com.solvatec.ads;

/**
 * Runs its Runnable once, when it is disposed.
 */
public final class RunnableCompletable extends DisposableValue<Runnable> {
    private static final long serialVersionUID = -8219729196779211169L;

    public RunnableCompletable(Runnable value) {
        super(value);
    }

    @Override
    public void onDisposed(Runnable value) {
        value.run();
    }
}
