package com.solvatec.ads;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Sets a view's visibility for a transition without the usual invalidation.
 */
public class ViewVisibilityImpl {
    public void setTransitionVisibility(@NonNull View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }
}
