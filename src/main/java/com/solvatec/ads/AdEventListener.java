package com.solvatec.ads;

/**
 * Events of com.core.gamecore.AdSdk, each keyed by placement tag ("inter", "reward", "open",
 * "native", ...). Register through AdEventTracker.addAdListener.
 */
public interface AdEventListener {
    /** Result of a loadInterstitial walk (the placement's app-open units). */
    void onInterstitialLoaded(String key, boolean success);

    /** Result of a loadReward walk (the placement's native units). */
    void onRewardLoaded(String key, boolean success);

    /** A native request of a loadReward walk has started. */
    void onRewardShown(String key);

    /** An ad shown by showBannerView has finished. */
    void onViewAdShown(String key);

    /** A count reported through onReward, such as ad activity starts or clicks. */
    void onShowCount(String key, int count);

    /** End of an ad shown by loadAd(key, flag); done carries the manager's result. */
    void onShowResult(String key, boolean done);

    /** A startFullLoad walk has loaded an ad. */
    void onFullAdLoaded(String key);

    /** A loadAndShowFull walk has loaded an ad. */
    void onAdLoaded(String key);

    /** An ad shown by showAd(key, flag) has closed. */
    void onAdClosed(String key);

    /** An ad shown by showAd(key, flag) reported its shown state. */
    void onAdRewarded(String key, boolean done);
}
