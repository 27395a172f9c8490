// Stand-in for the Google Mobile Ads SDK (not served by any registry): only the members this app calls.
package com.google.android.gms.ads.rewardedinterstitial;

/** Only a type in this app; never loaded. */
public abstract class RewardedInterstitialAd {
}
