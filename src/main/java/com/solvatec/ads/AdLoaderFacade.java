/*
 * Builds one AdClientConfig from a request string and shares it between an AdMediator and every
 * interstitial, rewarded or banner adapter it creates. Each load method wraps its adapter's load
 * call in a Runnable passed to MainThreadUtils.runOnMainThread. Interstitial and rewarded adapters
 * go into the loadedAds map, keyed by ad unit id, only when their onAdLoaded callback fires.
 * Banners are loaded with no callback and are never stored.
 */
package com.solvatec.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import java.util.Map;

public class AdLoaderFacade extends BaseAdProvider {
    public AdClientConfig adConfig;

    public AdLoaderFacade(AdSourceRef<AdPayload> adSourceRef, String str) {
        super(adSourceRef);
        // The chained assignment keeps the config in the field and hands the same instance to the
        // mediator.
        AdClientConfig adConfig2 = this.adConfig = new AdClientConfig(new AdRequestParams(str));
        this.mediator = new AdMediator(adConfig2);
    }

    @Override
    public void loadNativeAd(Context context, final AdInfo adInfo, AdLoadListener adLoadListener) {
        final InterstitialAdAdapter interstitialAdAdapter = new InterstitialAdAdapter(context, this.adConfig, adInfo, this.eventHandler, adLoadListener);
        MainThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                interstitialAdAdapter.load(new AdLoadCallback() {
                    @Override
                    public void onAdLoaded() {
                        // A later successful load for the same ad unit id replaces the earlier
                        // adapter in the map.
                        AdLoaderFacade.getNativeAds(AdLoaderFacade.this).put(adInfo.getAdUnitId(), interstitialAdAdapter);
                    }
                });
            }
        });
    }

    @Override
    public void loadRewardedAd(Context context, final AdInfo adInfo, RewardedLoadListener rewardedLoadListener) {
        final RewardedAdAdapter rewardedAdAdapter = new RewardedAdAdapter(context, this.adConfig, adInfo, this.eventHandler, rewardedLoadListener);
        MainThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                rewardedAdAdapter.load(new AdLoadCallback() {
                    @Override
                    public void onAdLoaded() {
                        AdLoaderFacade.getRewardedAds(AdLoaderFacade.this).put(adInfo.getAdUnitId(), rewardedAdAdapter);
                    }
                });
            }
        });
    }

    @Override
    public void loadBannerAd(Context context, RelativeLayout relativeLayout, AdInfo adInfo, int i, int i2, BannerAdListener bannerAdListener) {
        final BannerAd bannerAd = new BannerAd(context, relativeLayout, this.adConfig, adInfo, i, i2, this.eventHandler, bannerAdListener);
        MainThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                bannerAd.load(null);
            }
        });
    }

    /**
     * This accessor and getRewardedAds both return the same loadedAds map, so interstitial and
     * rewarded adapters share one key space of ad unit ids.
     */
    public static Map getNativeAds(AdLoaderFacade adLoaderFacade) {
        return adLoaderFacade.loadedAds;
    }

    public static Map getRewardedAds(AdLoaderFacade adLoaderFacade) {
        return adLoaderFacade.loadedAds;
    }
}
