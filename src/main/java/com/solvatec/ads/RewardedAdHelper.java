/*
 * Holds two deprecated static methods, each taking an AppLovin rewarded-ad listener and a non-null
 * ad, and returning nothing.
 */
package com.solvatec.ads;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxRewardedAdListener;

public final class RewardedAdHelper {
    @Deprecated
    public static void onRewardedAdStarted(MaxRewardedAdListener listener, @NonNull MaxAd ad) {}

    @Deprecated
    public static void onRewardedAdCompleted(MaxRewardedAdListener listener, @NonNull MaxAd ad) {}
}
