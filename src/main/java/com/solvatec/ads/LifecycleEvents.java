package com.solvatec.ads;

import com.bumptech.glide.manager.LifecycleListener;

/**
 * Glide's LifecycleListener (onStart, onStop, onDestroy) under the name the app's observers implement.
 */
public interface LifecycleEvents extends LifecycleListener {
}
