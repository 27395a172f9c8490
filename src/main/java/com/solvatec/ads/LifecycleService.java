package com.solvatec.ads;

import android.app.Service;
import android.content.Intent;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

/**
 * A service that sends its lifecycle events to a subject, so work can be bound to end at a given
 * event.
 */
public abstract class LifecycleService extends Service {
    public final LifecycleSubject<LifecycleEvent> lifecycleSubject = LifecycleSubject.create();

    @CheckResult
    @NonNull
    public final <T> LifecycleObservable<T> bindToLifecycle(@NonNull LifecycleEvent lifecycleEvent) {
        return LifecycleUtils.bindUntilEvent(this.lifecycleSubject, lifecycleEvent);
    }

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
        // This is sent after super.onCreate(), so subscribers only see a created service.
        this.lifecycleSubject.onNext(LifecycleEvent.CREATE);
    }

    @Override // android.app.Service
    public void onDestroy() {
        // This is sent before super.onDestroy(), so bound work can stop while the service is still
        // in place.
        this.lifecycleSubject.onNext(LifecycleEvent.DESTROY);
        super.onDestroy();
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int i, int i2) {
        this.lifecycleSubject.onNext(LifecycleEvent.START);
        // START is sent on every start command, not just the first, so it can fire many times.
        return super.onStartCommand(intent, i, i2);
    }
}
