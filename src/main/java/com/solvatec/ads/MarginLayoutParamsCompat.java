/*
 * Reads and writes the start and end margins of ViewGroup.MarginLayoutParams through static
 * helpers. Each public method forwards to the matching method of the nested class, which in turn
 * calls the platform MarginLayoutParams method directly. Nothing is checked or stored along the
 * way, so the public methods share the API 17 requirement of the nested class.
 */
package com.solvatec.ads;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public final class MarginLayoutParamsCompat {

    /**
     * Thin wrappers, each forwarding its arguments unchanged to the same-named MarginLayoutParams
     * method; the annotation lets lint flag callers that may run below API 17.
     */
    @RequiresApi(17)
    public static class MarginCompatApi17 {
        public static void setMarginStart(
                ViewGroup.MarginLayoutParams lp, int marginStart) {
            lp.setMarginStart(marginStart);
        }

        public static int getMarginStart(ViewGroup.MarginLayoutParams lp) {
            return lp.getMarginStart();
        }

        public static void setMarginEnd(ViewGroup.MarginLayoutParams lp, int marginEnd) {
            lp.setMarginEnd(marginEnd);
        }

        public static int getMarginEnd(ViewGroup.MarginLayoutParams lp) {
            return lp.getMarginEnd();
        }

        public static boolean isMarginRelative(ViewGroup.MarginLayoutParams lp) {
            return lp.isMarginRelative();
        }

        public static void setLayoutDirection(ViewGroup.MarginLayoutParams lp,
                                              int layoutDirection) {
            lp.setLayoutDirection(layoutDirection);
        }

        public static int getLayoutDirection(ViewGroup.MarginLayoutParams lp) {
            return lp.getLayoutDirection();
        }

        /**
         * The platform call maps the relative start and end margins onto left and right for the
         * given direction.
         */
        public static void resolveLayoutDirection(ViewGroup.MarginLayoutParams lp,
                                                  int layoutDirection) {
            lp.resolveLayoutDirection(layoutDirection);
        }
    }

    /**
     * The value is stored as an end margin, so which physical side it lands on depends on the
     * layout direction.
     */
    public static void setMarginEnd(@NonNull ViewGroup.MarginLayoutParams lp, int marginEnd) {
        MarginLayoutParamsCompat.MarginCompatApi17.setMarginEnd(lp, marginEnd);
    }

    public static int getMarginEnd(@NonNull ViewGroup.MarginLayoutParams lp) {
        return MarginLayoutParamsCompat.MarginCompatApi17.getMarginEnd(lp);
    }

    public static void setMarginStart(@NonNull ViewGroup.MarginLayoutParams lp,
                                      int marginStart) {
        MarginLayoutParamsCompat.MarginCompatApi17.setMarginStart(lp, marginStart);
    }

    public static int getMarginStart(@NonNull ViewGroup.MarginLayoutParams lp) {
        return MarginLayoutParamsCompat.MarginCompatApi17.getMarginStart(lp);
    }

}
