package com.adkit.ads;

/**
 * Result of an ad load: true once the ad is ready, false when the load failed. Not to be confused
 * with com.solvatec.ads.LoadCallback, the presenter attach contract.
 */
public interface LoadCallback {
    void onResult(boolean success);
}
