package com.solvatec.ads;

import android.view.View;

/**
 * Decides whether a content view can still scroll toward the top or the bottom (SmartRefreshLayout's
 * ScrollBoundaryDecider under the app's names).
 */
public interface AnimationConfig {
    boolean canScrollUp(View view);

    boolean canScrollDown(View view);
}
