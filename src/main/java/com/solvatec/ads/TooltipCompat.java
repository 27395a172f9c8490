/*
 * Sets a view's tooltip text through the platform View API from API 26 on, and through
 * TooltipHandler on older versions.
 */
package com.solvatec.ads;

import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class TooltipCompat {
    /**
     * Keeping the API 26 call in a nested class means older runtimes only resolve it if this
     * branch runs.
     */
    @RequiresApi(26)
    public static class Api26Impl {
        public static void setTooltip(View view, CharSequence text) {
            view.setTooltipText(text);
        }
    }

    public static void setTooltip(@NonNull View view, @Nullable CharSequence tooltipText) {
        if (Build.VERSION.SDK_INT >= 26) {
            Api26Impl.setTooltip(view, tooltipText);
        } else {
            TooltipHandler.setTooltipText(view, tooltipText);
        }
    }
}
