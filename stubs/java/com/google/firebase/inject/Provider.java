// Stand-in for Firebase (not served by any registry): only the members this app calls.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
