package com.solvatec.ads;

import java.util.concurrent.atomic.AtomicReference;

public abstract class AutoDisposableObserver<T> implements StreamObserver<T>, DisposableResource {
    public final DisposableGroup disposables = new DisposableGroup();
    public final AtomicReference<DisposableResource> upstream = new AtomicReference<>();

    @Override
    public final void dispose() {
        // The held disposables are disposed only when DisposeUtils.dispose on upstream returns
        // true.
        if (DisposeUtils.dispose(this.upstream)) {
            this.disposables.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        return DisposeUtils.isDisposed(this.upstream.get());
    }

    @Override
    public final void onSubscribe(DisposableResource d) {
        // onStart runs only when setOnce accepts d, never for a rejected subscription.
        if (SubscribeUtils.setOnce(this.upstream, d, getClass())) {
            onStart();
        }
    }

    public void onStart() {
    }
}
