package com.solvatec.ads;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * The view side of the app's presenters: activities, fragments and popups. Presenters and
 * CallbackObserver drive the loading indicator and messages through it.
 */
public interface AdBase {
    void showLoading();

    void hideLoading();

    void showMessage(String message);

    Context getContext();

    <V> LifecycleTransformer<V> bindUntilDestroy();
}
