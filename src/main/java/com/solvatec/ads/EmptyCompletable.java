package com.solvatec.ads;

import io.reactivex.Observer;

/**
 * The disposable that is always disposed, and the way to complete an observer at once with it.
 */
public enum EmptyCompletable implements Completable, DisposableHandle {
    INSTANCE;

    public static void complete(Observer<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onComplete();
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
