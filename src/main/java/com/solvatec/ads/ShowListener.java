package com.solvatec.ads;

/**
 * Events of one placement's load and show walks, keyed by placement tag.
 */
public interface ShowListener {
    void onLoadFailed(String key);

    void onLoaded(String key);

    void onClosed(String key);

    void onRewarded(String key, boolean done);
}
