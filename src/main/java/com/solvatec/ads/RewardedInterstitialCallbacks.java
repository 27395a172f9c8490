/*
 * Holds two deprecated static hooks that take a MaxRewardedInterstitialAdapterListener; both
 * bodies are empty, so calling either has no effect.
 */
package com.solvatec.ads;

import com.applovin.mediation.adapter.listeners.MaxRewardedInterstitialAdapterListener;

public final class RewardedInterstitialCallbacks
{
    @Deprecated
    public static void onRewardedInterstitialLoaded(final MaxRewardedInterstitialAdapterListener listener) {}

    @Deprecated
    public static void onRewardedInterstitialDisplayed(final MaxRewardedInterstitialAdapterListener listener) {}
}
