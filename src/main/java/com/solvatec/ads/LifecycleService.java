/*
 * Service that publishes CREATE, START and DESTROY events into a BehaviorSubject, so Rx streams
 * composed with bindUntilEvent are cut off once the chosen event is emitted.
 */
package com.solvatec.ads;

import android.app.Service;
import android.content.Intent;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;

import io.reactivex.subjects.BehaviorSubject;

public abstract class LifecycleService extends Service {
    /**
     * As a BehaviorSubject, it replays the latest event to each new subscriber.
     */
    public final BehaviorSubject<ServiceEvent> lifecycleSubject = BehaviorSubject.create();

    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ServiceEvent lifecycleEvent) {
        return RxLifecycle.bindUntilEvent(this.lifecycleSubject, lifecycleEvent);
    }

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
        this.lifecycleSubject.onNext(ServiceEvent.CREATE);
    }

    @Override // android.app.Service
    public void onDestroy() {
        // DESTROY is emitted before super.onDestroy so bound streams end before the service tears
        // down.
        this.lifecycleSubject.onNext(ServiceEvent.DESTROY);
        super.onDestroy();
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int i, int i2) {
        this.lifecycleSubject.onNext(ServiceEvent.START);
        return super.onStartCommand(intent, i, i2);
    }
}
