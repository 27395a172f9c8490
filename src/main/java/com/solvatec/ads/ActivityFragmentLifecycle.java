/*
 * Broadcasts start, stop and destroy to a weakly held set of Glide LifecycleListeners. isStarted
 * and isDestroyed remember the latest events, and addListener uses them to bring a new listener up
 * to date at once.
 */
package com.solvatec.ads;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The lifecycle of RequestManagerFragment: tells its listeners of start, stop and destroy, and a
 * listener added later of the state it joins in.
 */
public class ActivityFragmentLifecycle implements Lifecycle {
    /**
     * Backed by a WeakHashMap, so a listener with no other strong reference drops out without
     * removeListener.
     */
    public final Set<LifecycleListener> lifecycleListeners =
            Collections.newSetFromMap(new WeakHashMap<LifecycleListener, Boolean>());
    public boolean isStarted;
    public boolean isDestroyed;

    @Override
    public void addListener(@NonNull LifecycleListener listener) {
        lifecycleListeners.add(listener);
        // Destroyed outranks started: a listener added after onDestroy gets only onDestroy. On a
        // fresh lifecycle, with neither flag set, a new listener is told onStop.
        if (isDestroyed) {
            listener.onDestroy();
        } else if (isStarted) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @Override
    public void removeListener(@NonNull LifecycleListener listener) {
        lifecycleListeners.remove(listener);
    }

    public void onStart() {
        isStarted = true;
        // Iterates a copy from Glide's Util.getSnapshot, so listeners may add or remove themselves
        // inside the callback.
        for (LifecycleListener listener : com.bumptech.glide.util.Util.getSnapshot(lifecycleListeners)) {
            listener.onStart();
        }
    }

    public void onStop() {
        isStarted = false;
        for (LifecycleListener listener : com.bumptech.glide.util.Util.getSnapshot(lifecycleListeners)) {
            listener.onStop();
        }
    }

    public void onDestroy() {
        isDestroyed = true;
        for (LifecycleListener listener : com.bumptech.glide.util.Util.getSnapshot(lifecycleListeners)) {
            listener.onDestroy();
        }
    }
}
