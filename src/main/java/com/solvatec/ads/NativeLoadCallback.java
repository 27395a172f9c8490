package com.solvatec.ads;

/**
 * Progress of a native ad load: onStart when a request goes out, onResult once it has finished.
 */
public interface NativeLoadCallback {
    void onStart();

    void onResult(boolean success);
}
