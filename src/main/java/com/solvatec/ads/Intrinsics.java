/*
 * Forwards each call unchanged to kotlin.jvm.internal.Intrinsics, so Java code gets Kotlin's null
 * checks, which throw on null, and its comparisons.
 */
package com.solvatec.ads;

/**
 * Kotlin's null checks (kotlin.jvm.internal.Intrinsics) under the name the app calls them by.
 */
public final class Intrinsics {
    /**
     * Only static forwards, so nothing creates an instance.
     */
    private Intrinsics() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Gives -1, 0 or 1, e.g. compare(3, 7) gives -1.
     */
    public static int compare(int a, int b) {
        return kotlin.jvm.internal.Intrinsics.compare(a, b);
    }

    public static int compare(long a, long b) {
        return kotlin.jvm.internal.Intrinsics.compare(a, b);
    }

    /**
     * True when both are null; otherwise first.equals(second).
     */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
