package com.solvatec.ads;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Told when a view's animation starts and when it ends.
 */
public interface AnimatorListener {
    void onStart(@NonNull View view);

    void onEnd(@NonNull View view);
}
