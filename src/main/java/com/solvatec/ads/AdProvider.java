/*
 * Loads native, interstitial and banner ads through format-specific loaders that share one AdStore
 * built from the constructor's string. Each load method builds its loader on the calling thread,
 * then runs that loader's load on the main thread. Native and interstitial loaders are put into
 * the inherited cache, keyed by placement ID, from their load success callback. Banners are loaded
 * with a null callback and are not cached here. Both cache accessors return the same map.
 */
package com.solvatec.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import java.util.Map;

public class AdProvider extends BaseAdProvider {
    /**
     * Built once in the constructor and handed to every loader this provider creates, so all ad
     * formats read the same request parameters.
     */
    public AdStore store;

    public AdProvider(AdSourceRef<AdPayload> adSource, String str) {
        super(adSource);
        store = new AdStore(new AdRequestParams(str));
        this.mAdLoader = new AdLoader(store);
    }

    @Override
    public void loadNativeAd(Context context, final AdInfo adInfo, final AdLoadListener adLoadListener) {
        final NativeAdLoader nativeAdLoader = new NativeAdLoader(context, store, adInfo, this.adSource, adLoadListener);
        MainThreadUtils.runOnMainThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                nativeAdLoader.load(new AdLoadCallback() {
                    @Override
                    public void onAdLoaded() {
                        // The put happens only in this success callback, so a later successful
                        // load for the same placement ID replaces the earlier loader in the map.
                        AdProvider.getNativeCache(AdProvider.this).put(adInfo.getPlacementId(), nativeAdLoader);
                    }
                });
            }
        });
    }

    @Override
    public void loadInterstitialAd(Context context, final AdInfo adInfo, final RewardedLoadListener rewardedLoadListener) {
        final InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(context, store, adInfo, this.adSource, rewardedLoadListener);
        MainThreadUtils.runOnMainThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                interstitialAdLoader.load(new AdLoadCallback() {
                    @Override
                    public void onAdLoaded() {
                        AdProvider.getInterstitialCache(AdProvider.this).put(adInfo.getPlacementId(), interstitialAdLoader);
                    }
                });
            }
        });
    }

    @Override
    public void loadBannerAd(Context context, RelativeLayout relativeLayout, AdInfo adInfo, int i, int i2, BannerAdListener bannerAdListener) {
        final BannerAdLoader bannerAdLoader = new BannerAdLoader(context, relativeLayout, store, adInfo, i, i2, this.adSource, bannerAdListener);
        MainThreadUtils.runOnMainThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                bannerAdLoader.load(null);
            }
        });
    }

    public static Map getNativeCache(AdProvider adProvider) {
        return adProvider.cache;
    }

    public static Map getInterstitialCache(AdProvider adProvider) {
        return adProvider.cache;
    }
}
