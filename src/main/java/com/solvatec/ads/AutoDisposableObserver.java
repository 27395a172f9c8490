/*
 * RxJava observer that is also its own Disposable: onSubscribe stores the upstream once and then
 * calls the onStart hook, and dispose cancels that upstream along with every resource added to the
 * public disposables list.
 */
package com.solvatec.ads;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.ListCompositeDisposable;
import io.reactivex.internal.util.EndConsumerHelper;

public abstract class AutoDisposableObserver<T> implements Observer<T>, Disposable {
    public final ListCompositeDisposable disposables = new ListCompositeDisposable();
    public final AtomicReference<Disposable> upstream = new AtomicReference<>();

    @Override
    public final void dispose() {
        // The held disposables are disposed only when DisposableHelper.dispose on upstream returns
        // true.
        if (DisposableHelper.dispose(this.upstream)) {
            this.disposables.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed(this.upstream.get());
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // A second onSubscribe neither replaces the first upstream nor reruns onStart, and if
        // dispose already ran, the incoming Disposable is disposed instead.
        if (EndConsumerHelper.setOnce(this.upstream, d, getClass())) {
            onStart();
        }
    }

    public void onStart() {
    }
}
