package com.solvatec.ads;

import androidx.lifecycle.LifecycleObserver;

/**
 * The ads SDK as seen by the process lifecycle, which it observes.
 */
public interface AdManager3 extends LifecycleObserver {
}
