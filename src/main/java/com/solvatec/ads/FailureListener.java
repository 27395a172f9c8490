package com.solvatec.ads;

/**
 * End of a load walk over one placement: onLoaded when an entry loaded, onFailed when none did.
 */
public interface FailureListener {
    void onFailed(String key);

    void onLoaded(String key);
}
