/*
 * Relays the app-wide lifecycle from ProcessLifecycleOwner to two lists of listeners. getInstance
 * creates one observer and adds it to the process lifecycle. Each onX method then walks the
 * Callback list, followed by the LifecycleCallback list. Both lists are CopyOnWriteArrayList, so a
 * listener may add or remove itself while an event is being delivered: the loop in progress keeps
 * its snapshot, and the change applies from the next event.
 */
package com.library.musicplay;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the whole app's foreground state (ProcessLifecycleOwner) and hands each change to the
 * registered callbacks. It registers itself on first use, which must be on the main thread.
 */
public class MyLifecycleObserver implements DefaultLifecycleObserver {

    /** Popups and other views that only care about leaving and returning. */
    public interface Callback {
        void onStart();

        void onResume();

        void onPause();

        void onStop();

        void onDestroy();
    }

    /** App-level listeners; each reacts to the steps it overrides. */
    public interface LifecycleCallback {
        default void onCreate() {
        }

        default void onStart() {
        }

        default void onResume() {
        }

        default void onPause() {
        }

        default void onStop() {
        }

        default void onDestroy() {
        }
    }

    /**
     * Filled by the first getInstance call and returned by every later one; it stays null until
     * then.
     */
    public static MyLifecycleObserver instance;
    public final List<Callback> callbacks = new CopyOnWriteArrayList<>();
    public final List<LifecycleCallback> lifecycleCallbacks = new CopyOnWriteArrayList<>();

    public static synchronized MyLifecycleObserver getInstance() {
        if (instance == null) {
            instance = new MyLifecycleObserver();
            // LifecycleRegistry replays the events up to the current state to a newly added
            // observer. A late first call therefore still delivers onCreate, and also onStart and
            // onResume if the app is already visible.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(instance);
        }
        return instance;
    }

    /**
     * Duplicates are not checked: a callback added twice hears each event twice, and each
     * removeCallback call drops one copy.
     */
    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void addCallback(LifecycleCallback callback) {
        lifecycleCallbacks.add(callback);
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public void removeCallback(LifecycleCallback callback) {
        lifecycleCallbacks.remove(callback);
    }

    /**
     * Only LifecycleCallback listeners hear this step, since Callback has no onCreate.
     */
    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        for (LifecycleCallback callback : lifecycleCallbacks) {
            callback.onCreate();
        }
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // Callback listeners are told before LifecycleCallback listeners, here and at every later
        // step.
        for (Callback callback : callbacks) {
            callback.onStart();
        }
        for (LifecycleCallback callback : lifecycleCallbacks) {
            callback.onStart();
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        for (Callback callback : callbacks) {
            callback.onResume();
        }
        for (LifecycleCallback callback : lifecycleCallbacks) {
            callback.onResume();
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        for (Callback callback : callbacks) {
            callback.onPause();
        }
        for (LifecycleCallback callback : lifecycleCallbacks) {
            callback.onPause();
        }
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        for (Callback callback : callbacks) {
            callback.onStop();
        }
        for (LifecycleCallback callback : lifecycleCallbacks) {
            callback.onStop();
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        for (Callback callback : callbacks) {
            callback.onDestroy();
        }
        for (LifecycleCallback callback : lifecycleCallbacks) {
            callback.onDestroy();
        }
    }
}
