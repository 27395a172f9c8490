package com.solvatec.ads;

/**
 * androidx.core's NestedScrollingParent2 under the app's name.
 */
public interface NestedScrollBase extends androidx.core.view.NestedScrollingParent2 {
}
