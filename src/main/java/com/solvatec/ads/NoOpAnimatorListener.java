/*
 * AnimatorListener whose start and end callbacks are both empty, so a subclass can override only
 * the one it needs.
 */
package com.solvatec.ads;

import android.view.View;

import androidx.annotation.NonNull;

public class NoOpAnimatorListener implements AnimatorListener {
    @Override
    public void onStart(@NonNull View view) {
    }

    @Override
    public void onEnd(@NonNull View view) {
    }
}
