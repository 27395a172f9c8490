/*
 * Ties a request's lifecycle to an AdBase. With reportErrors set, it shows loading on start and
 * hides it on completion or error; emitted values are ignored.
 */
package com.solvatec.ads;

import android.text.TextUtils;

public class CallbackObserver<T> extends AutoDisposableObserver<T> {
    public boolean reportErrors = false;
    public AdBase callback;


    public CallbackObserver(AdBase callback) {
        this.callback = callback;
    }


    public CallbackObserver(AdBase callback, boolean reportErrors) {
        this.callback = callback;
        this.reportErrors = reportErrors;
    }


    @Override
    public void onNext(T response) {
    }


    @Override
    public void onError(Throwable error) {
        // An error whose message equals "700" calls finishAllExcept(null) on the ActivityStack and
        // returns without showing the debug message; a null message simply fails this match.
        if (TextUtils.equals(error.getMessage(), "700")) {
            ActivityStack.getInstance().finishAllExcept(null);
            if (callback != null && reportErrors)
                callback.hideLoading();
            return;
        }

        if (callback != null && reportErrors)
            callback.hideLoading();
        // 判断是否为debug模式
        if (callback != null)
            if (PrefsUtils.getBoolean(callback.getContext(), "LOG_DEBUG", false))
                callback.showMessage(error.getMessage());
    }


    @Override
    public void onStart() {
        // Loading is shown before super.onStart runs.
        if (callback != null && reportErrors)
            callback.showLoading();
        super.onStart();
    }


    @Override
    public void onComplete() {
        if (callback != null && reportErrors)
            callback.hideLoading();
    }

}
