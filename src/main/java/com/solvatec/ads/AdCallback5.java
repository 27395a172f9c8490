/*
 * Callbacks for a loaded ad, a load error message, or the ad closing.
 */
package com.solvatec.ads;

import androidx.annotation.NonNull;

public interface AdCallback5 {
    void onAdLoaded(@NonNull LoadedAd ad);

    void onAdError(@NonNull String errorMessage);

    void onAdClosed();
}
