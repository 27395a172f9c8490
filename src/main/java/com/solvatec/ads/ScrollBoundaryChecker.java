/*
 * Decides whether a view can scroll up or down: a set delegate answers both questions, otherwise
 * ScrollUtils checks the view using the stored touch point.
 */
package com.solvatec.ads;

import android.graphics.PointF;
import android.view.View;

public class ScrollBoundaryChecker implements AnimationConfig {
    /**
     * When non-null, it fully overrides the ScrollUtils checks.
     */
    public AnimationConfig delegate;
    public PointF touchPoint;
    /**
     * Read only by the downward check; defaults to true.
     */
    public boolean clipToBounds = true;

    @Override
    public boolean canScrollUp(View view) {
        AnimationConfig animationConfig = this.delegate;
        if (animationConfig != null) {
            return animationConfig.canScrollUp(view);
        }
        return ScrollUtils.canScrollUp(view, this.touchPoint);
    }

    @Override
    public boolean canScrollDown(View view) {
        AnimationConfig animationConfig = this.delegate;
        if (animationConfig != null) {
            return animationConfig.canScrollDown(view);
        }
        return ScrollUtils.canScrollDown(view, this.touchPoint, this.clipToBounds);
    }
}
