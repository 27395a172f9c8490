/*
 * Forwards scroll-boundary checks to SmartRefreshLayout's SmartUtil. canScrollUp reports whether a
 * refresh may start at the touch point, and canScrollDown whether a load-more may.
 */
package com.solvatec.ads;

import android.graphics.PointF;
import android.view.View;

import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * SmartRefreshLayout's scroll checks (SmartUtil.canRefresh and canLoadMore) under the app's names.
 */
public final class ScrollUtils {
    private ScrollUtils() {
    }

    public static boolean canScrollUp(View view, PointF touch) {
        return SmartUtil.canRefresh(view, touch);
    }

    public static boolean canScrollDown(View view, PointF touch, boolean contentLimit) {
        return SmartUtil.canLoadMore(view, touch, contentLimit);
    }
}
