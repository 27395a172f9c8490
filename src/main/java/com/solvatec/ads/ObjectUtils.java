package com.solvatec.ads;

/**
 * androidx.core's null checks (androidx.core.util.Preconditions) under the name the app calls them by.
 */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static <T> T requireNonNull(T value) {
        return androidx.core.util.Preconditions.checkNotNull(value);
    }

    public static <T> T checkNotNull(T value, Object message) {
        return androidx.core.util.Preconditions.checkNotNull(value, message);
    }
}
