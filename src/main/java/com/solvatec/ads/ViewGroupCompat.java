/*
 * Static wrappers around ViewGroup transition-group and nested-scroll-axis calls, with the outer
 * isTransitionGroup delegating straight to the nested class marked for API 21 and up.
 */
package com.solvatec.ads;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public final class ViewGroupCompat {

    @RequiresApi(21)
    public static class ViewGroupImplApi21 {

        public static void setTransitionGroup(ViewGroup group, boolean isTransitionGroup) {
            group.setTransitionGroup(isTransitionGroup);
        }

        public static int getNestedScrollAxes(ViewGroup group) {
            return group.getNestedScrollAxes();
        }

        public static boolean isTransitionGroup(ViewGroup group) {
            return group.isTransitionGroup();
        }
    }

    /**
     * Callers must run on API 21 or later to match the nested class's RequiresApi.
     */
    public static boolean isTransitionGroup(@NonNull ViewGroup group) {
        return ViewGroupImplApi21.isTransitionGroup(group);
    }
}
