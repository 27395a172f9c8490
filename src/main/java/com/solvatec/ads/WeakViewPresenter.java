/*
 * A load callback that keeps the loaded view both in a strong field and in a WeakReference. On
 * failure it drops both and cancels the Job it holds, if there is one. It also stores the model
 * and loader it is given.
 */
package com.solvatec.ads;

import java.lang.ref.WeakReference;

import kotlinx.coroutines.Job;

public class WeakViewPresenter<V extends AdBase, K extends BaseView2> implements LoadCallback<V> {
    public V view;
    public WeakReference<V> viewRef;
    public Job job;
    public K model;
    public MusicApi2 loader;

    public WeakViewPresenter(K model, MusicApi2 loader) {
        this.model = model;
        this.loader = loader;
    }

    @Override
    public void onLoaded(V view) {
        this.viewRef = new WeakReference<>(view);
        // The strong field points at the same object, so the WeakReference alone cannot let the
        // view be collected while this presenter is alive.
        this.view = this.viewRef.get();
    }

    @Override
    public void onFailed() {
        this.view = null;

        WeakReference<V> viewRef= this.viewRef;
        if (viewRef != null) {
            viewRef.clear();
        }
        Job it = this.job;
        if (it != null) {
            // Cancels without a cause. A null job, such as one never assigned, is skipped.
            it.cancel(null);
        }
    }
}
