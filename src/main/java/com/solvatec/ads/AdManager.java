/*
 * Wraps the Mobile Ads SDK, with Audience Network mediation, so callers can load, cache, check and
 * show native, banner, interstitial, rewarded and app-open ads by ad unit id. Each format keeps a
 * map from unit id to its ad. Interstitial, rewarded and app-open loads first store null under the
 * id to mark a load in flight; the ad replaces it on success and the entry is removed on failure.
 * The ready checks and show methods read the same maps and drop an entry once its ad is shown or
 * fails to show. Freshness rests on timestamps: one hour for native ads and interstitials, fifteen
 * minutes for banners. Results return through LoadCallback, NativeLoadCallback and ShowCallback.
 */
package com.solvatec.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.adkit.ads.LoadCallback;
import com.facebook.ads.AudienceNetworkAds;
import com.google.ads.mediation.facebook.FacebookMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AdManager {
    /**
     * Created lazily by getInstance; the constructor is public too, so other instances can also be
     * built.
     */
    public static AdManager instance;
    /**
     * The application context is kept, so no activity is held between calls; activities are passed
     * in only where an ad is shown or a view is attached.
     */
    public Context appContext;
    /**
     * A present key with a null value means a load for that unit has started and not yet finished;
     * isRewardedReady treats it as not ready.
     */
    public Map<String, RewardedAd> rewardedAds;
    public Map<String, InterstitialAd> interstitialAds;
    public Map<String, RewardedInterstitialAd> rewardedInterstitialAds;
    public Map<String, AppOpenAd> appOpenAds;
    public AppOpenAd.AppOpenAdLoadCallback appOpenCallback;
    public AdRequest adRequest;
    /**
     * One timestamp is shared by every interstitial unit id. It is set when a load starts and
     * again when it succeeds, and both loadInterstitial and isInterstitialReady accept an ad only
     * within one hour of it.
     */
    public long interstitialLoadTime;
    /**
     * Shared by every banner unit id and set when a banner request is sent. loadBanner and
     * isBannerFresh reuse a banner only within fifteen minutes of it, so loading a second unit
     * restarts the window for the first.
     */
    public long bannerLoadTime;
    /**
     * Per unit id, the native ads waiting to be shown. Each CachedAd carries its load timestamp
     * and a load count, which the eviction checks use.
     */
    public Map<String, List<CachedAd>> nativeAdCache;
    /**
     * One loader serves all unit ids. A new native load starts only when this is null or no longer
     * loading.
     */
    public AdLoader nativeAdLoader;
    public long nativeLoadTime;
    public final int codeOne = 1;
    public final int codeThree = 3;
    public final int codeSix = 6;
    public final int codeFive = 5;
    public final int codeTwo = 2;
    public final int codeFour = 4;
    public final int codeSeven = 7;
    /**
     * Unit ids whose current rewarded show has earned a reward. onAdDismissedFullScreenContent
     * reads this to report whether the close was rewarded.
     */
    public List<String> rewardedGrants = new ArrayList<>();
    public long appOpenLoadTime;
    /**
     * Zero means not yet measured; getScreenWidthDp fills it on first use.
     */
    public int screenWidthDp;
    public Map<String, AdView> bannerAds;
    public AdListenerBase listener = new AdListenerBase() {};

    /**
     * Creates the empty maps and starts both SDKs initializing. Initialization completes
     * asynchronously and only logs each adapter's status, so loads may be requested before it
     * finishes.
     */
    public AdManager(Context context) {
        appContext = context.getApplicationContext();
        interstitialAds = new HashMap<>();
        rewardedAds = new HashMap<>();
        bannerAds = new HashMap<>();
        rewardedInterstitialAds = new HashMap<>();
        nativeAdCache = new HashMap<>();
        appOpenAds = new HashMap<>();
        AudienceNetworkAds.initialize(context);
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
            }
        });
        buildAdRequest();
    }

    /**
     * Only the first caller's context is used; later calls return the same instance and ignore
     * their argument.
     */
    public static AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context);
        }
        return instance;
    }

    /**
     * Width in dp is width in pixels divided by density, truncated: 1080 px at density 2.75 gives
     * 392.7, so 392. It is measured once and then reused for all later banners, even after
     * rotation.
     */
    public final int getScreenWidthDp() {
        if (screenWidthDp == 0) {
            WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            float widthPixels = displayMetrics.widthPixels;
            float density = displayMetrics.density;
            screenWidthDp = (int) (widthPixels / density);
        }
        return screenWidthDp;
    }

    // Loads
    public void loadNativeAds(final String adUnitId, int num, boolean isPlain, final NativeLoadCallback callback) {
        // Creating the list here keeps every later lookup of this unit in this method and in
        // onNativeAdLoaded non-null.
        if (!nativeAdCache.containsKey(adUnitId)) {
            nativeAdCache.put(adUnitId, new ArrayList<>());
        }
        List<CachedAd> cachedNativeAds = nativeAdCache.get(adUnitId);
        Iterator<CachedAd> iter = cachedNativeAds.iterator();
        long currentTime = System.currentTimeMillis();
        // Drop cached ads older than an hour or already used more than twice
        while (iter.hasNext()) {
            CachedAd ad = iter.next();
            if (currentTime - ad.getTimestamp() > 3600000L || ad.getLoadCount() > 2) {
                ad.getAd().destroy();
                iter.remove();
            }
        }
        // Counted after eviction, so the failure callback can report true when at least one new ad
        // arrived before the failure. For example, 2 cached, one arrives, then a failure ends the
        // batch: 3 > 2, so true.
        int numBefore = cachedNativeAds.size();
        nativeAdCache.put(adUnitId, cachedNativeAds);
        // While any native load is still running, even for another unit, this call does nothing
        // and its callback gets neither onStart nor onResult.
        if (nativeAdLoader == null || !nativeAdLoader.isLoading()) {
            callback.onStart();
            // Each ad of the batch is handed to onNativeAdLoaded, which appends it to this unit's
            // cache.
            nativeAdLoader = new AdLoader.Builder(appContext, adUnitId)
                    .forNativeAd(ad -> onNativeAdLoaded(adUnitId, callback, ad))
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            // Clicks are recorded through recordAdImpression under the "native"
                            // label.
                            AdEventTracker.recordAdImpression("native",1);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // Reports only after the whole batch has finished, so one request
                            // yields one result even when several ads fail.
                            if (!nativeAdLoader.isLoading()) {
                                List<CachedAd> nativeAds = nativeAdCache.get(adUnitId);
                                callback.onResult(numBefore < nativeAds.size());
                            }
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(0).build())
                    .build();
            // Unless isPlain is set, the request carries an extras bundle for the Facebook
            // mediation adapter; num is the number of ads asked for in one batch.
            Bundle extras = new Bundle();
            extras.putBoolean("_emulatorLiveAds",true);
            AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(FacebookMediationAdapter.class,extras).build();
            nativeAdLoader.loadAds(isPlain ? new AdRequest.Builder().build() : request, num);
        }
    }

    /**
     * Reuses the unit's AdView while it is under fifteen minutes old, moving it into container if
     * needed; an older one is torn down and a new anchored adaptive banner is created and loaded.
     */
    public void loadBanner(final Activity mainActivity, final String unitId, FrameLayout container, final LoadCallback callback) {
        if (bannerAds.containsKey(unitId)) {
            AdView bannerAd = bannerAds.get(unitId);
            ViewGroup bannerParent = (ViewGroup) bannerAd.getParent();
            long currentTime = System.currentTimeMillis();
            // A banner is reused for 15 minutes
            if (currentTime - bannerLoadTime < 900000L) {
                // Detaches from any other parent first, because a view can have only one parent.
                // When the banner already sits in container, nothing is moved or resumed.
                if (bannerParent != null && bannerParent != container) {
                    bannerAd.pause();
                    bannerParent.removeView(bannerAd);
                }
                if (bannerParent == null || bannerParent != container) {
                    container.addView(bannerAd);
                    bannerAd.resume();
                }
                // While the earlier request is still loading, the listener is replaced so this
                // caller gets the result; the previous caller's listener no longer receives it. A
                // banner that has finished loading is reported as success at once.
                if (bannerAd.isLoading()) {
                    bannerAd.setAdListener(new AdBannerListener(null) {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            Log.e("jsdkad","===banner===error1=="+loadAdError.getCode());
                            // When the activity is finishing or destroyed, neither the callback
                            // nor the cleanup runs.
                            if (mainActivity.isFinishing() || mainActivity.isDestroyed()) {
                                return;
                            }
                            // The view is removed from the map so the next loadBanner call builds
                            // a new one instead of reusing the failed one.
                            bannerAds.get(unitId).setAdListener(null);
                            bannerAds.get(unitId).pause();
                            container.removeView(bannerAds.get(unitId));
                            bannerAds.get(unitId).destroy();
                            bannerAds.remove(unitId);
                            callback.onResult(false);
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            callback.onResult(true);
                        }
                    });
                } else {
                    callback.onResult(true);
                }
                return;
            } else {
                // An expired banner is paused, detached, destroyed and dropped, and control falls
                // through to build a new one.
                if (bannerParent != null) {
                    bannerAd.pause();
                    bannerParent.removeView(bannerAd);
                }
                bannerAd.destroy();
                bannerAds.remove(unitId);
            }
        }
        AdView adView = new AdView(appContext);
        bannerAds.put(unitId, adView);
        FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        // The banner spans the container's width and sits at its bottom centre.
        adParams.gravity = Gravity.BOTTOM|Gravity.CENTER;
        container.addView(adView,adParams);
        // The adaptive size is computed from the cached width in dp for the current orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(appContext, getScreenWidthDp());
        adView.setAdSize(adSize);
        adView.setAdUnitId(unitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        bannerLoadTime = System.currentTimeMillis();
        // On failure the view is taken out of the container and the map so a later call starts
        // over; on success the caller is told true.
        adView.setAdListener(new AdBannerListener(null) {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("jsdkad","===banner===error1=="+loadAdError.getCode());
                if (mainActivity.isFinishing() ||
                        mainActivity.isDestroyed()) {
                    return;
                }
                bannerAds.get(unitId).setAdListener(null);
                bannerAds.get(unitId).pause();
                container.removeView(bannerAds.get(unitId));
                bannerAds.get(unitId).destroy();
                bannerAds.remove(unitId);
                callback.onResult(false);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                callback.onResult(true);
            }
        });
    }

    /**
     * Reports true at once when the unit has an entry and the shared timestamp is under an hour
     * old. An entry that is still null because a load is in flight also passes this test.
     */
    public void loadInterstitial(String unitId, final LoadCallback callback) {
        Log.e("jsdk","====load==3=");
        if (interstitialAds.containsKey(unitId) &&
                System.currentTimeMillis() - interstitialLoadTime <= 3600000L) {
            callback.onResult(true);
        }else {
            Log.e("jsdk","====load==4=");
            buildAdRequest();
            interstitialLoadTime = System.currentTimeMillis();
            // Null marks the load as in flight until onAdLoaded stores the ad or onAdFailedToLoad
            // removes the key.
            interstitialAds.put(unitId, null);
            InterstitialAd.load(appContext, unitId, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // Removing the key lets the next call start a new load.
                    interstitialAds.remove(unitId);
                    // Error codes 0 to 3 each get their own log line and tracker event; any other
                    // code is logged with its number and tracked under a generic label.
                    if (loadAdError.getCode() == 0){
                        Log.e("jsdk","onAdFailedToLoad从广告服务器收到无效响应");
                        AdEventTracker.logEvent("加载大屏失败","从广告服务器收到无效响应");

                    }else if (loadAdError.getCode() == 1){
                        Log.e("jsdk","onAdFailedToLoad广告单元ID不正确");
                        AdEventTracker.logEvent("加载大屏失败","广告单元ID不正确");
                    }else if (loadAdError.getCode() == 2){
                        Log.e("jsdk","onAdFailedToLoad由于网络错误");
                        AdEventTracker.logEvent("加载大屏失败","由于网络错误");
                    }else if (loadAdError.getCode() == 3){
                        Log.e("jsdk","onAdFailedToLoad广告请求已成功，但由于缺少广告资源");
                        AdEventTracker.logEvent("加载大屏失败","缺少广告资源");
                    }else {
                        Log.e("jsdk","onAdFailedToLoad未知"+loadAdError.getCode());
                        AdEventTracker.logEvent("加载大屏失败","未知");
                    }
                    callback.onResult(false);
                }

                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    interstitialAds.put(unitId, interstitialAd);
                    AdEventTracker.logEvent("ad_full","加载");
                    // Restamped on success so the hour of validity counts from when the ad
                    // arrived.
                    interstitialLoadTime = System.currentTimeMillis();
                    callback.onResult(true);
                }
            });
        }
    }

    /**
     * Starts a load only when the unit has no entry. If an ad is already loaded or a load is in
     * flight, the method returns without calling the callback.
     */
    public void loadRewarded(final String unitId, final LoadCallback callback) {
        if (!rewardedAds.containsKey(unitId)) {
            buildAdRequest();
            rewardedAds.put(unitId, null);
            Log.e("jsdk","hasreward=========loadRewardedVideo====");
            RewardedAd.load(appContext, unitId, adRequest, new RewardedAdLoadCallback(){
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    // Handle the error.
                    Log.e("jsdk","hasreward=========onAdFailedToLoad====");
                    rewardedAds.remove(unitId);
                    callback.onResult(false);
                }

                @Override
                public void onAdLoaded(@NonNull RewardedAd ad) {
                    Log.e("jsdk","hasreward=========onAdLoaded====");
                    rewardedAds.put(unitId, ad);
                    callback.onResult(true);
                }
            });
        }
    }
    /**
     * When the unit already has an entry, it reports the current state instead: true if an ad is
     * loaded, false if a load is still in flight. The callback may be null, as when showAppOpen
     * starts a load.
     */
    public void loadAppOpen(String unitId, final LoadCallback callback){
        Log.e("jsdk","=====admob==loadopen==0=");
        if (!appOpenAds.containsKey(unitId)) {
            Log.e("jsdk","=====admob==loadopen==1=");
            appOpenAds.put(unitId, null);
            // The field holds the callback of the most recent load; each new load overwrites it.
            appOpenCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    appOpenAds.remove(unitId);
                    Log.e("jsdk","=====admob==loadopen==fail=");
                    if (callback != null) {
                        callback.onResult(false);
                    }
                }

                @Override
                public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                    super.onAdLoaded(appOpenAd);
                    appOpenAds.put(unitId, appOpenAd);
                    Log.e("jsdk","=====admob==loadopen==succ=");
                    appOpenLoadTime = System.currentTimeMillis();
                    if (callback != null) {
                        callback.onResult(true);
                    }

                }
            };
            buildAdRequest();
            // Loads with the portrait orientation constant.
            AppOpenAd.load(
                    appContext, unitId, adRequest,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, appOpenCallback);
        }else {
            Log.e("jsdk","=====admob==loadopen==2=");
            if (callback != null) {
                callback.onResult(appOpenAds.get(unitId) != null);
            }
        }
    }

    // Native
    public boolean hasNativeAd(String unitId) {
        // Creates an empty list for an unknown unit as a side effect, which recycleNativeAd and
        // destroyNativeAd rely on. Here ads are evicted by age only, not by load count as in
        // loadNativeAds.
        if (!nativeAdCache.containsKey(unitId)) {
            nativeAdCache.put(unitId, new ArrayList<>());
            return false;
        }else {
            if (nativeAdCache.get(unitId).size() == 0) {
                return false;
            }
            List<CachedAd> nativeAds = nativeAdCache.get(unitId);
            Iterator<CachedAd> iter = nativeAds.iterator();
            long currentTime = System.currentTimeMillis();
            while (iter.hasNext()) {
                CachedAd ad = iter.next();
                if (currentTime - ad.getTimestamp() > 3600000L) {
                    ad.getAd().destroy();
                    iter.remove();
                }
            }
            nativeAdCache.put(unitId, nativeAds);
            return nativeAds.size() > 0;
        }
    }

    /**
     * Picks a random cached ad: with 3 ads and Math.random() returning 0.7, 0.7 × 3 = 2.1 gives
     * index 2. The ad is removed from the cache, so the caller holds it until recycleNativeAd or
     * destroyNativeAd.
     */
    public CachedAd pollNativeAd(String unitId){
        if (!hasNativeAd(unitId)) {
            return null;
        }
        int position = (int) (Math.random() * nativeAdCache.get(unitId).size());
        CachedAd nativeAd = nativeAdCache.get(unitId).get(position);
        nativeAdCache.get(unitId).remove(nativeAd);
        return nativeAd;
    }
    /**
     * An ad over an hour old or with a load count above maxTime is destroyed; otherwise it goes
     * back into the cache. With maxTime 2, an ad at count 3 is destroyed. The unit's list must
     * already exist.
     */
    public void recycleNativeAd(String unitId, CachedAd ad, int maxTime){
        if (System.currentTimeMillis() - ad.getTimestamp() > 3600000L || ad.getLoadCount() > maxTime) {
            destroyNativeAd(unitId, ad);
            return;
        }
        List<CachedAd> nativeAds = nativeAdCache.get(unitId);
        // The contains check keeps an ad that is recycled twice from appearing twice in the list.
        if (!nativeAds.contains(ad)) {
            nativeAds.add(ad);
        }
    }

    /**
     * The ad is destroyed whether or not it is cached, and removed from the list when it is there.
     */
    public void destroyNativeAd(String unitId, CachedAd ad) {
        List<CachedAd> nativeAds = nativeAdCache.get(unitId);
        if (nativeAds.contains(ad)) {
            ad.getAd().destroy();
            nativeAds.remove(ad);
        }else {
            ad.getAd().destroy();
        }
    }

    /**
     * Reports true only for a banner under fifteen minutes old; an older one is paused, detached,
     * destroyed and removed as a side effect.
     */
    public boolean isBannerFresh(String unitId) {
        if (bannerAds.containsKey(unitId)) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - bannerLoadTime < 900000L) {
                return true;
            }else {
                ViewGroup bannerParent = (ViewGroup) bannerAds.get(unitId).getParent();
                if (bannerParent != null) {
                    bannerAds.get(unitId).pause();
                    bannerParent.removeView(bannerAds.get(unitId));
                }
                bannerAds.get(unitId).destroy();
                bannerAds.remove(unitId);
            }
        }
        return false;
    }

    /**
     * Needs a loaded ad, not just an in-flight marker, and a shared timestamp no more than one
     * hour old.
     */
    public boolean isInterstitialReady(String unitId) {
        if (interstitialAds.containsKey(unitId)){
            return interstitialAds.get(unitId) != null &&
                    System.currentTimeMillis() - interstitialLoadTime <= 3600000L;
        }
        return false;
    }

    /**
     * Unlike interstitials, rewarded ads have no age limit here.
     */
    public boolean isRewardedReady(String unitId) {
            return rewardedAds.containsKey(unitId) &&
                    rewardedAds.get(unitId) != null;
    }

    public boolean isAppOpenReady(String unitId) {
        return appOpenAds.containsKey(unitId) &&
                appOpenAds.get(unitId) != null;
    }

    // Shows
    public void showInterstitial(final String unitId, final Activity mainActivity, final ShowCallback callback) {
        // When the ad is not ready, the callback receives onAdClosed(false) and never onAdShown.
        if (!isInterstitialReady(unitId)) {
            callback.onAdClosed(false);
            return;
        }
        FullScreenContentCallback contentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                Log.e("jsdk", "The ad was dismissed.");
                callback.onAdClosed(false);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.e("jsdk", "The ad failed to show.");
                // Entries are removed on show or failure, so isInterstitialReady turns false and a
                // new load is needed. Dismissal always reports onAdClosed(false).
                interstitialAds.remove(unitId);
                callback.onAdShown(false);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                interstitialAds.remove(unitId);
                callback.onAdShown(true);
                AdEventTracker.logEvent("展示大屏","展示成功");
                Log.e("jsdk", "The ad was shown.");
            }
        };
        interstitialAds.get(unitId).setFullScreenContentCallback(contentCallback);
        interstitialAds.get(unitId).show(mainActivity);
    }
    /**
     * Does nothing, and calls no callback, when the unit has no loaded ad.
     */
    public void showRewarded(final String unitId, final Activity mainActivity, final ShowCallback callback) {
        if (rewardedAds.containsKey(unitId) && rewardedAds.get(unitId) != null) {
            FullScreenContentCallback contentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    rewardedAds.remove(unitId);
                    callback.onAdShown(false);
                    callback.onAdClosed(false);
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // The close result is true only if onRewardEarned ran during this show; the
                    // grant is then cleared.
                    callback.onAdClosed(rewardedGrants.contains(unitId));
                    rewardedGrants.remove(unitId);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Removed once displayed so isRewardedReady reports false until a new load.
                    rewardedAds.remove(unitId);
                }
            };
            rewardedAds.get(unitId).setFullScreenContentCallback(contentCallback);

            OnUserEarnedRewardListener rewardListener = new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    onRewardEarned(unitId, rewardItem);
                }
            };
            // Clears any grant left from an earlier show before this one starts.
            rewardedGrants.remove(unitId);
            rewardedAds.get(unitId).show(mainActivity, rewardListener);
        }
    }

    /**
     * With isNeedLoad false it shows a loaded ad at once and reports onAdShown(true) right after
     * show(), or reports false. With isNeedLoad true it covers the window with preView, loads if
     * needed and retries once after two seconds through showWhenReady. In this mode
     * onAdShown(true) waits until the ad is actually displayed. The optional preView is removed
     * when the ad closes or fails.
     */
    public void showAppOpen(String unitId,View preView,final Activity mainActivity, final ShowCallback callback,boolean isNeedLoad) {
        if (!isNeedLoad) {
            if (isAppOpenReady(unitId)) {
                // The cover is added only when it has no parent, full size on the decor view,
                // which is cast to FrameLayout.
                if (preView != null && preView.getParent() == null) {
                    FrameLayout.LayoutParams adViewParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
                    ((FrameLayout)(mainActivity.getWindow().getDecorView())).addView(preView,adViewParams);
                }
                final View shownView = preView;
                FullScreenContentCallback contentCallback =
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                appOpenAds.remove(unitId);
                                Log.e("jsdk","open======dis====");
                                callback.onAdClosed(false);
                                if (shownView != null && shownView.getParent() != null) {
                                    ((FrameLayout)(shownView.getParent())).removeView(shownView);
                                }
                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                            appOpenAds.remove(unitId);
                            callback.onAdClosed(false);
                                if (shownView != null && shownView.getParent() != null) {
                                    ((FrameLayout)(shownView.getParent())).removeView(shownView);
                                }
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent();
                            }
                        };
                appOpenAds.get(unitId).setFullScreenContentCallback(contentCallback);
                appOpenAds.get(unitId).show(mainActivity);
                callback.onAdShown(true);
            } else {
                // Removes a cover the caller had already attached, so it does not stay on screen
                // when no ad can be shown.
                if (preView !=null&&preView.getParent() != null) {
                    ((FrameLayout)(preView.getParent())).removeView(preView);
                }
                callback.onAdShown(false);
            }
        }
        else {
            // Without a caller's view, an opaque white full-screen view is used as the cover.
            if (preView == null) {
                preView = new View(appContext);
                preView.setBackgroundColor(0xffffffff);
            }
            final View loadingView = preView;
            ViewParent parent = loadingView.getParent();
            FrameLayout loadingParent =(FrameLayout) parent;
            // No parent means this is the first pass; a parent means this is the retry from
            // showWhenReady, since the first pass attached the view.
            if (loadingParent == null) {
                FrameLayout.LayoutParams adViewParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
                ((FrameLayout)(mainActivity.getWindow().getDecorView())).addView(loadingView,adViewParams);
                // On the first pass, an ad that is already loaded falls through and is shown at
                // once; otherwise a load starts and a single retry is scheduled.
                if (!isAppOpenReady(unitId)){
                    // Start loading and try again after two seconds
                    loadAppOpen(unitId, null);
                    Handler handler = new Handler(mainActivity.getMainLooper());

                    handler.postDelayed(new Runnable() {
                        public void run() {
                            showWhenReady(mainActivity,unitId,loadingView,callback);
                        }
                    }, 2000);
                    return;
                }
            } else {
                // On the retry pass, an ad that is still not loaded ends the attempt: the cover is
                // removed and onAdShown(false) is reported.
                if (!isAppOpenReady(unitId)){
                    loadingParent.removeView(loadingView);
                    callback.onAdShown(false);
                    return;
                }
            }

            if (isAppOpenReady(unitId)) {
                FullScreenContentCallback contentCallback =
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                appOpenAds.remove(unitId);
                                callback.onAdClosed(false);
                                FrameLayout loadingParent =(FrameLayout) loadingView.getParent();;
                                if (loadingParent != null) {
                                    loadingParent.removeView(loadingView);
                                }
                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                                appOpenAds.remove(unitId);
                                callback.onAdShown(false);
                                callback.onAdClosed(false);
                                FrameLayout loadingParent =(FrameLayout) loadingView.getParent();;
                                if (loadingParent != null) {
                                    loadingParent.removeView(loadingView);
                                }
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent();
                                callback.onAdShown(true);
                            }
                        };
                appOpenAds.get(unitId).setFullScreenContentCallback(contentCallback);
                appOpenAds.get(unitId).show(mainActivity);
            } else {
                appOpenAds.remove(unitId);
                loadingParent.removeView(loadingView);
            }
        }
    }

    /**
     * Only the unit id is recorded; the reward's type and amount are not used.
     */
    private void onRewardEarned(String unitId, RewardItem reward) {
        rewardedGrants.add(unitId);
    }

    // Callbacks
    private void onNativeAdLoaded(String unitId, NativeLoadCallback callback, NativeAd ad) {
        // Each arriving ad is stamped with the current time, which drives the one-hour eviction.
        // Success is reported once the loader has stopped, so a batch of several ads yields a
        // single onResult(true).
        nativeLoadTime = System.currentTimeMillis();
        List<CachedAd> nativeAds = nativeAdCache.get(unitId);
        nativeAds.add(new CachedAd(nativeLoadTime, unitId, ad));
        nativeAdCache.put(unitId, nativeAds);
        if (!nativeAdLoader.isLoading()) {
            callback.onResult(true);
        }
    }

    /**
     * Runs two seconds after the first pass of showAppOpen. If the activity is gone, it removes
     * the cover and reports onAdShown(false).
     */
    private void showWhenReady(final Activity mainActivity,final String unitId,View preView, final ShowCallback callback) {

        if (!mainActivity.isDestroyed()&&!mainActivity.isFinishing()) {
            // The cover now has a parent, so this call takes the retry branch and schedules no
            // further attempt.
            showAppOpen(unitId,preView,mainActivity, callback,true);
        }else {
            FrameLayout preViewParent = (FrameLayout)(preView.getParent());
            if (preViewParent != null) {
                preViewParent.removeView(preView);
            }
            callback.onAdShown(false);
        }
    }

    // Utils
    public final void buildAdRequest() {
        // One request object is built once and shared by the interstitial, rewarded and app-open
        // loads; banner and native loads build their own.
        if (adRequest == null) {
            AdRequest.Builder builder = new AdRequest.Builder();
            adRequest = builder.build();
        }
    }
}
