/*
 * Returns the activity's RequestManagerFragment, stored in the platform FragmentManager under
 * Glide's manager tag. When the lookup finds nothing, it creates a headless one and adds it.
 */
package com.solvatec.ads;

import android.app.Activity;
import android.app.FragmentManager;

import androidx.annotation.NonNull;

/**
 * Finds the activity's root RequestManagerFragment, adding one under Glide's tag when it has none.
 */
public final class RequestManagerFragments {
    public static final String FRAGMENT_TAG = "com.bumptech.glide.manager";

    private RequestManagerFragments() {
    }

    @NonNull
    public static RequestManagerFragment forActivity(@NonNull Activity activity) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        // The cast fails with ClassCastException if a fragment of another type holds this tag.
        RequestManagerFragment current = (RequestManagerFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (current == null) {
            current = new RequestManagerFragment();
            // commitAllowingStateLoss lets the add go through after the activity has saved its
            // state. The transaction is queued rather than run at once.
            fragmentManager.beginTransaction().add(current, FRAGMENT_TAG).commitAllowingStateLoss();
        }
        return current;
    }
}
