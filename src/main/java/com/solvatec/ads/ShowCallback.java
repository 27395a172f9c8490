package com.solvatec.ads;

/**
 * Outcome of showing a full-screen ad. onAdShown reports whether the ad appeared; onAdClosed
 * reports the end of the show, with true only for a rewarded ad whose reward was earned.
 */
public interface ShowCallback {
    void onAdClosed(boolean rewarded);

    void onAdShown(boolean shown);
}
