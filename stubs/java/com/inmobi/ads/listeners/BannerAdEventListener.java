// Stand-in for the InMobi Ads SDK (not served by any registry): only the members this app calls.
package com.inmobi.ads.listeners;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;

import java.util.Map;

/** The app's banner callbacks; each defaults to doing nothing. */
public abstract class BannerAdEventListener {
    public void onAdFetchFailed(InMobiBanner ad, InMobiAdRequestStatus status) {
    }

    public void onRequestPayloadCreated(byte[] payload) {
    }

    public void onRequestPayloadCreationFailed(InMobiAdRequestStatus status) {
    }

    public void onAdClicked(InMobiBanner ad, Map<Object, Object> params) {
    }

    public void onAdDismissed(InMobiBanner ad) {
    }

    public void onAdDisplayed(InMobiBanner ad) {
    }

    public void onAdFetchSuccessful(InMobiBanner ad, AdMetaInfo info) {
    }

    public void onAdImpression(InMobiBanner ad) {
    }

    public void onAdLoadFailed(InMobiBanner ad, InMobiAdRequestStatus status) {
    }

    public void onAdLoadSucceeded(InMobiBanner ad, AdMetaInfo info) {
    }

    public void onRewardsUnlocked(InMobiBanner ad, Map<Object, Object> rewards) {
    }

    public void onUserLeftApplication(InMobiBanner ad) {
    }
}
