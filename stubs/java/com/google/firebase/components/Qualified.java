// Stand-in for Firebase (not served by any registry): only the members this app calls.
package com.google.firebase.components;

/** A component type, here always without a qualifier annotation. */
public final class Qualified<T> {
    private final Class<T> type;

    private Qualified(Class<T> type) {
        this.type = type;
    }

    public static <T> Qualified<T> unqualified(Class<T> type) {
        return new Qualified<>(type);
    }
}
