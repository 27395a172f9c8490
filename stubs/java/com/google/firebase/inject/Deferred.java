// Stand-in for Firebase (not served by any registry): only the members this app calls.
package com.google.firebase.inject;

/** Only a type in this app. */
public interface Deferred<T> {
}
