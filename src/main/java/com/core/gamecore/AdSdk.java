/*
 * Routes ad requests for named placement keys across four ad managers by walking each key's
 * ordered ItemInfo list as a waterfall until an entry's manager reports ready or loaded. Lists
 * come from the user session's groups into adConfigs, and per-format iterator maps hold a walk in
 * progress so a later call can resume it; the fields currentAd, fullScreenAd, retryAd, rewardAd
 * and tempAd hold the entry each walk is on so it can be retried. Results reach every registered
 * AdEventListener through the listener objects at the end of the class. Activity lifecycle
 * callbacks track the foreground activity, the banner host and repeated AdActivity starts. The
 * consent flow is separate, and requestConsentInfo must run before loadConsentForm because the
 * latter reads consentInformation.
 */
package com.core.gamecore;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.solvatec.ads.NativeLoadCallback;
import com.solvatec.ads.FailureListener;
import com.solvatec.ads.AdResult;
import com.solvatec.ads.CachedAd;
import com.solvatec.ads.RewardListener;
import com.solvatec.ads.AdManager;
import com.solvatec.ads.BannerListener;
import com.solvatec.ads.AdEventListener;
import com.solvatec.ads.AdManager2;
import com.solvatec.ads.StringLogger;
import com.solvatec.ads.AdListenerBase;
import com.solvatec.ads.AppLovinAdManager;
import com.solvatec.ads.AdManager3;
import com.solvatec.ads.AdEventTracker;
import com.adkit.ads.LoadCallback;
import com.solvatec.ads.AdGroupConfig;
import com.solvatec.ads.ShowCallback;
import com.solvatec.ads.ItemInfo;
import com.solvatec.ads.ResultListener;
import com.solvatec.ads.UnityAdsManager;
import com.solvatec.ads.ShowListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdSdk implements AdManager3 {
    /**
     * Set by the first getInstance call; later calls return it and ignore their arguments, so only
     * the first listener is added through that path.
     */
    public static AdSdk instance;
    /**
     * Placement key to its ordered entry list; list order is the waterfall priority. Every public
     * entry point returns early when the key is missing.
     */
    public Map<String, List<ItemInfo>> adConfigs;
    /**
     * Banner walks in progress: showBanner stores one, loadBanner removes it at the end of the
     * list, and a banner success callback removes it too.
     */
    public Map<String, Iterator<ItemInfo>> loadIterators;
    /**
     * Walks started by loadAndShowFull; showNext removes the entry on success or when the list
     * runs out, so the next call starts from the top.
     */
    public Map<String, Iterator<ItemInfo>> showIterators;
    /**
     * Rewarded preload walks driven by startFullLoad and loadFullStep.
     */
    public Map<String, Iterator<ItemInfo>> fullIterators;
    public Map<String, Iterator<ItemInfo>> bannerIterators;
    /**
     * Native-ad load walks driven by loadReward and loadRewardNext.
     */
    public Map<String, Iterator<ItemInfo>> rewardIterators;
    /**
     * App-open load walks driven by loadInterstitial and continueFullLoad; reloadConfigs also
     * clears this map.
     */
    public Map<String, Iterator<ItemInfo>> interstitialIterators;
    public List<AdEventListener> listeners;
    public Context appContext;
    public UnityAdsManager rewardAds;
    public AdManager2 interstitialAds;
    public AppLovinAdManager nativeAds;
    /**
     * The started AdActivity, or null before its first start and after it is destroyed.
     */
    public Activity adActivity;
    /**
     * Extra starts of the recorded AdActivity after its first. Example: started once, left and
     * returned twice gives 2, which is reported on destroy as onShowCount("full", 2).
     */
    public int showCount;
    /**
     * Last created or started activity; passed to managers that need an activity to show or load.
     */
    public Activity currentActivity;
    /**
     * Host activity and container for banners, both set by showBanner and both cleared when that
     * activity is destroyed.
     */
    public Activity activity;
    public FrameLayout adContainer;
    /**
     * Entry showNext is on. When the walk is resumed with usePrev true, this entry is retried
     * rather than the next one.
     */
    public ItemInfo currentAd;
    public AdManager bannerAds;

    /**
     * When true, most walks pass over kind-0 entries and read the next one; continueFullLoad
     * instead ends its walk at such an entry.
     */
    public boolean adsDisabled;
    /**
     * These four fields are shared by all keys, so a resumed walk retries whichever entry any
     * key's walk of that format set last. fullScreenAd belongs to loadFullStep.
     */
    public ItemInfo fullScreenAd;
    /**
     * Entry loadRewardNext is on; loadReward resumes a stored walk only while this is non-null.
     */
    public ItemInfo rewardAd;
    /**
     * Entry loadBanner is on; showBanner resumes a stored walk only while this is non-null.
     */
    public ItemInfo retryAd;
    /**
     * Entry continueFullLoad is on.
     */
    public ItemInfo tempAd;
    /**
     * Set by requestConsentInfo; loadConsentForm's success path reads it.
     */
    public ConsentInformation consentInformation;

    /**
     * Copies the session's groups into adConfigs, hooks process and activity lifecycles, gets each
     * manager singleton from the context, and then adds the first listener.
     */
    public AdSdk(Context context, AdEventListener listener) {
        // Listeners remove themselves while being called (the splash does), so the list is copied on write.
        this.listeners = new CopyOnWriteArrayList<>();
        // All iterator maps start empty, so the first request for any key begins a fresh walk.
        this.adConfigs = new HashMap<>();
        this.loadIterators = new HashMap<>();
        this.showIterators = new HashMap<>();
        this.fullIterators = new HashMap<>();
        this.bannerIterators = new HashMap<>();
        this.rewardIterators = new HashMap<>();
        this.interstitialIterators = new HashMap<>();

        // Kept as the application context; the cast to Application below relies on it.
        this.appContext = context.getApplicationContext();

        // Load groups from session
        for (AdGroupConfig group : AdEventTracker.getUserSession().getGroups()) {
            // HashMap put, so a later group with the same key replaces the earlier group's items.
            adConfigs.put(group.getKey(), group.getItems());
        }

        // Lifecycle tracking
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        ((Application) appContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // The started activity becomes current, so show calls use the one in the
                // foreground.
                currentActivity = activity;
                // The first start records the AdActivity and zeroes the count; each later start
                // while it is still recorded adds one.
                if (activity instanceof AdActivity) {
                    if (adActivity == null) {
                        adActivity = activity;
                        showCount = 0;
                    } else {
                        showCount++;
                    }
                }
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // Only the activity stored by showBanner releases the banner target; destroying
                // another activity leaves it in place.
                if (activity == AdSdk.this.activity) {
                    AdSdk.this.activity = null;
                    adContainer = null;
                }
                // Reports extra starts only when there were any; a single start followed by
                // destroy reports nothing.
                if (activity instanceof AdActivity) {
                    adActivity = null;
                    if (showCount > 0) {
                        onReward("full", showCount);
                        showCount = 0;
                    }
                }
            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // Creation also updates currentActivity, so it is set even before
                // onActivityStarted runs.
                currentActivity = activity;
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {}

            @Override
            public void onActivityPaused(@NonNull Activity activity) {}

            @Override
            public void onActivityStopped(@NonNull Activity activity) {}

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}
        });

        // Initialize ad managers
        this.bannerAds = AdManager.getInstance(context);
        this.interstitialAds = AdManager2.getInstance(context);
        this.rewardAds = UnityAdsManager.getInstance(context);
        this.nativeAds = AppLovinAdManager.getInstance(context);

        listeners.add(listener);
    }

    /**
     * Load result for a kind-0 entry in showNext. Failure moves the walk to the next entry;
     * success drops the stored walk, reports onAdLoaded and then passes true to the callback.
     * onShowStep, onShowCallback2 and onShowDone have the same body and serve kinds 1, 2 and 4.
     */
    private void onShowCallback(String key, Iterator<ItemInfo> iterator, LoadCallback callback, boolean result) {
        if (!result) {
            showNext(key, iterator, false, callback);
        } else {
            showIterators.remove(key);
            showListener.onLoaded(key);
            if (callback != null) callback.onResult(true);
        }
    }

    /**
     * Result of a kind-0 banner load. Failure tries the next entry and success drops the stored
     * walk. onLoadRetry (kind 1) and onLoadStep (kind 4) do the same.
     */
    private void onLoadCallback(String key, Iterator<ItemInfo> iterator, boolean result) {
        if (!result) {
            loadBanner(key, iterator, false);
        } else {
            loadIterators.remove(key);
        }
    }

    /**
     * Result of a kind-0 app-open load. Success reports onInterstitialLoaded(key, true) but keeps
     * the interstitialIterators entry, so a later loadInterstitial resumes on tempAd instead of
     * restarting. onFullLoadStep does the same for kind 4.
     */
    private void onFullLoadCallback(String key, Iterator<ItemInfo> iterator, boolean result) {
        if (result) {
            for (AdEventListener l : listeners) {
                l.onInterstitialLoaded(key, result);
            }
        } else {
            continueFullLoad(key, iterator, false);
        }
    }

    /**
     * Same as onLoadCallback; used for kind-1 banners.
     */
    private void onLoadRetry(String key, Iterator<ItemInfo> iterator, boolean result) {
        if (!result) {
            loadBanner(key, iterator, false);
        } else {
            loadIterators.remove(key);
        }
    }

    /**
     * Same as onLoadCallback; used for kind-4 banners.
     */
    private void onLoadStep(String key, Iterator<ItemInfo> iterator, boolean result) {
        if (!result) {
            loadBanner(key, iterator, false);
        } else {
            loadIterators.remove(key);
        }
    }

    /**
     * Same as onFullLoadCallback; used for kind-4 app-open loads.
     */
    private void onFullLoadStep(String key, Iterator<ItemInfo> iterator, boolean result) {
        if (result) {
            for (AdEventListener l : listeners) {
                l.onInterstitialLoaded(key, result);
            }
        } else {
            continueFullLoad(key, iterator, false);
        }
    }

    /**
     * Result of a kind-4 rewarded preload. Failure moves loadFullStep to the next entry; success
     * drops the stored walk and reports onFullAdLoaded through failureListener.
     */
    private void onFullShowStep(String key, Iterator<ItemInfo> iterator, boolean result) {
        if (!result) {
            loadFullStep(key, iterator, false);
        } else {
            fullIterators.remove(key);
            failureListener.onLoaded(key);
        }
    }

    /**
     * Same as onShowCallback; used for kind 1.
     */
    private void onShowStep(String key, Iterator<ItemInfo> iterator, LoadCallback callback, boolean result) {
        if (!result) {
            showNext(key, iterator, false, callback);
        } else {
            showIterators.remove(key);
            showListener.onLoaded(key);
            if (callback != null) callback.onResult(true);
        }
    }

    /**
     * Same as onFullShowStep; used for kind 0.
     */
    private void onFullShowStep2(String key, Iterator<ItemInfo> iterator, boolean result) {
        if (!result) {
            loadFullStep(key, iterator, false);
        } else {
            fullIterators.remove(key);
            failureListener.onLoaded(key);
        }
    }

    /**
     * Lazily creates the single instance; the listener is used only when this call creates it.
     */
    public static AdSdk getInstance(Context context, AdEventListener listener) {
        if (instance == null) {
            instance = new AdSdk(context, listener);
        }
        return instance;
    }

    /**
     * Same as onShowCallback; used for kind 2.
     */
    private void onShowCallback2(String key, Iterator<ItemInfo> iterator, LoadCallback callback, boolean result) {
        if (!result) {
            showNext(key, iterator, false, callback);
        } else {
            showIterators.remove(key);
            showListener.onLoaded(key);
            if (callback != null) callback.onResult(true);
        }
    }

    /**
     * Same as onShowCallback; used for kind 4.
     */
    private void onShowDone(String key, Iterator<ItemInfo> iterator, LoadCallback callback, boolean result) {
        if (!result) {
            showNext(key, iterator, false, callback);
        } else {
            showIterators.remove(key);
            showListener.onLoaded(key);
            if (callback != null) callback.onResult(true);
        }
    }

    /**
     * Same as onFullShowStep; used for kind 1.
     */
    private void onFullShowDone(String key, Iterator<ItemInfo> iterator, boolean result) {
        if (!result) {
            loadFullStep(key, iterator, false);
        } else {
            fullIterators.remove(key);
            failureListener.onLoaded(key);
        }
    }

    /**
     * Same as onFullShowStep; used for kind 2.
     */
    private void onFullShowDone2(String key, Iterator<ItemInfo> iterator, boolean result) {
        if (!result) {
            loadFullStep(key, iterator, false);
        } else {
            fullIterators.remove(key);
            failureListener.onLoaded(key);
        }
    }

    /**
     * Shows the first entry whose manager reports a rewarded ad ready, skipping entries that are
     * not ready by recursing on the same iterator. Kind 3 is skipped, and an unknown kind ends the
     * walk silently because the switch has no default. Example: for [kind 3, kind 1 not ready,
     * kind 0 ready], the kind-0 ad is shown. On close, clickListener reports onShowResult, and
     * with loop set a new preload starts so the next ad is ready.
     */
    public final void loadNext(String key, Iterator<ItemInfo> iterator, boolean loop) {
        if (iterator.hasNext()) {
            ItemInfo item = iterator.next();
            // Every walk in this class passes over entries with an empty media id.
            if (TextUtils.isEmpty(item.getMediaId())) {
                loadNext(key, iterator, loop);
                return;
            }
            switch (item.getKind()) {
                case 1:
                    if (interstitialAds.isRewardedReady(item.getMediaId())) {
                        interstitialAds.showRewardedAd(item.getMediaId(), new ShowCallback() {
                            @Override
                            public void onAdClosed(boolean done) {
                                clickListener.onResult(key, done);
                                if (loop) startFullLoad(key);
                            }

                            @Override
                            public void onAdShown(boolean done) {
                            }
                        });
                    } else {
                        loadNext(key, iterator, loop);
                    }
                    break;
                case 2:
                    if (rewardAds.isAdReady(item.getMediaId())) {
                        rewardAds.showAd(item.getMediaId(), currentActivity, new ShowCallback() {
                            @Override
                            public void onAdClosed(boolean done) {
                                clickListener.onResult(key, done);
                                if (loop) startFullLoad(key);
                            }

                            @Override
                            public void onAdShown(boolean done) {
                            }
                        });
                    } else {
                        loadNext(key, iterator, loop);
                    }
                    break;
                case 3:
                    loadNext(key, iterator, loop);
                    break;
                case 4:
                    if (nativeAds.isRewardedReady(item.getMediaId())) {
                        nativeAds.showRewardedAd(item.getMediaId(), new ShowCallback() {
                            @Override
                            public void onAdClosed(boolean done) {
                                clickListener.onResult(key, done);
                                if (loop) startFullLoad(key);
                            }

                            @Override
                            public void onAdShown(boolean done) {
                            }
                        });
                    } else {
                        loadNext(key, iterator, loop);
                    }
                    break;
                case 0:
                    if (adsDisabled) {
                        loadNext(key, iterator, loop);
                    } else if (bannerAds.isRewardedReady(item.getMediaId())) {
                        bannerAds.showRewarded(item.getMediaId(), currentActivity, new ShowCallback() {
                            @Override
                            public void onAdClosed(boolean done) {
                                clickListener.onResult(key, done);
                                if (loop) startFullLoad(key);
                            }

                            @Override
                            public void onAdShown(boolean done) {
                            }
                        });
                    } else {
                        loadNext(key, iterator, loop);
                    }
            }
        } else if (loop) {
            startFullLoad(key);
        }
    }

    /**
     * Checks the same readiness that loadNext tests, entry by entry, and returns true at the first
     * ready one. Kind 3 and unknown kinds are ignored, and adsDisabled is not consulted.
     */
    public boolean isAdReady(String key, boolean d) {
        if (!adConfigs.containsKey(key)) return false;

        for (ItemInfo info : adConfigs.get(key)) {
            if (TextUtils.isEmpty(info.getMediaId())) continue;

            switch (info.getKind()) {
                case 1:
                    if (interstitialAds.isRewardedReady(info.getMediaId())) return true;
                    break;
                case 2:
                    if (rewardAds.isAdReady(info.getMediaId())) return true;
                    break;
                case 4:
                    if (nativeAds.isRewardedReady(info.getMediaId())) return true;
                    break;
                case 0:
                    if (bannerAds.isRewardedReady(info.getMediaId())) return true;
                    break;
            }
        }
        return false;
    }

    /**
     * Shows the first ready app-open ad among kinds 4 and 0; kinds 1 and 2 are skipped and kind 3
     * ends the walk. Closing reports onViewAdShown to every listener. Each recursion passes false,
     * so flag applies only to the first entry read. Example: with flag true and [kind 4 not ready,
     * kind 0 not ready], nothing shows, because flag has already become false when the kind-0
     * entry is read.
     */
    public final void showNextBanner(String key, View view, Iterator<ItemInfo> iterator, boolean flag) {
        if (iterator.hasNext()) {
            ItemInfo item = iterator.next();
            if (TextUtils.isEmpty(item.getMediaId())) {
                showNextBanner(key, view, iterator, false);
                return;
            }
            switch (item.getKind()) {
                case 1:
                    showNextBanner(key, view, iterator, false);
                    break;
                case 2:
                    showNextBanner(key, view, iterator, false);
                    break;
                case 3:
                    break;
                case 4:
                    if (nativeAds.isAppOpenReady(item.getMediaId())) {
                        nativeAds.showAppOpenAd(item.getMediaId(), new ShowCallback() {
                            @Override
                            public void onAdClosed(boolean done) {
                                for (AdEventListener l : listeners) {
                                    l.onViewAdShown(key);
                                }
                            }

                            @Override
                            public void onAdShown(boolean done) {
                            }
                        });
                    } else {
                        showNextBanner(key, view, iterator, false);
                    }
                    break;
                case 0:
                    if (adsDisabled) {
                        showNextBanner(key, view, iterator, false);
                    } else if (bannerAds.isAppOpenReady(item.getMediaId()) || flag) {
                        bannerAds.showAppOpen(item.getMediaId(), view, currentActivity, new ShowCallback() {
                            @Override
                            public void onAdClosed(boolean done) {
                                for (AdEventListener l : listeners) {
                                    l.onViewAdShown(key);
                                }
                            }

                            @Override
                            public void onAdShown(boolean done) {
                            }
                        }, flag);
                    } else {
                        showNextBanner(key, view, iterator, false);
                    }
            }
        }
    }

    /**
     * Load walk behind loadAndShowFull: each entry is asked to load an interstitial, and the
     * result handler either advances the walk or finishes it. usePrev true retries currentAd
     * without advancing. When the list runs out, the stored walk is dropped and the callback
     * receives false; onLoadFailed does nothing.
     */
    public final void showNext(String key, Iterator<ItemInfo> iterator, boolean usePrev, LoadCallback callback) {
        if (!usePrev) {
            if (!iterator.hasNext()) {
                showIterators.remove(key);
                showListener.onLoadFailed(key);
                if (callback != null) callback.onResult(false);
                return;
            }
            currentAd = iterator.next();
        }

        if (TextUtils.isEmpty(currentAd.getMediaId())) {
            showNext(key, iterator, false, callback);
            return;
        }

        switch (currentAd.getKind()) {
            case 1:
                interstitialAds.loadInterstitialAd(currentAd.getMediaId(), result -> onShowStep(key, iterator, callback, result));
                break;
            case 2:
                rewardAds.loadAd(currentAd.getMediaId(), result -> onShowCallback2(key, iterator, callback, result));
                break;
            case 3:
                showNext(key, iterator, false, callback);
                break;
            case 4:
                nativeAds.loadInterstitialAd(currentAd.getMediaId(), currentActivity, result -> onShowDone(key, iterator, callback, result));
                break;
            case 0:
                if (adsDisabled) {
                    showNext(key, iterator, false, callback);
                } else {
                    bannerAds.loadInterstitial(currentAd.getMediaId(), result -> onShowCallback(key, iterator, callback, result));
                }
        }
    }

    /**
     * Preloads rewarded ads for the key unless isAdReady already finds one. The first call stores
     * a fresh walk; later calls resume it with usePrev true, so fullScreenAd is requested again
     * even if its load is still pending.
     */
    public void startFullLoad(String key) {
        if (!adConfigs.containsKey(key)) return;
        if (isAdReady(key, true)) return;

        List<ItemInfo> list = this.adConfigs.get(key);
        if (!this.fullIterators.containsKey(key)) {
            Iterator<ItemInfo> it = list.iterator();
            this.fullIterators.put(key, it);
            loadFullStep(key, it, false);
        } else {
            loadFullStep(key, this.fullIterators.get(key), true);
        }
    }

    /**
     * Loads app-open ads for kinds 4 and 0 and passes over kinds 1 and 2. Kind 3 ends the walk
     * with no listener call and keeps the stored iterator. When the list runs out, the walk is
     * dropped and every listener gets onInterstitialLoaded(key, false).
     */
    public final void continueFullLoad(String key, Iterator<ItemInfo> iterator, boolean usePrev) {
        if (!usePrev) {
            if (!iterator.hasNext()) {
                interstitialIterators.remove(key);
                for (AdEventListener l : listeners) {
                    l.onInterstitialLoaded(key, false);
                }
                return;
            }
            tempAd = iterator.next();
        }

        if (TextUtils.isEmpty(tempAd.getMediaId())) {
            continueFullLoad(key, iterator, false);
            return;
        }

        switch (tempAd.getKind()) {
            case 1:
                continueFullLoad(key, iterator, false);
                break;
            case 2:
                continueFullLoad(key, iterator, false);
                break;
            case 3:
                break;
            case 4:
                nativeAds.loadAppOpenAd(tempAd.getMediaId(), result -> onFullLoadStep(key, iterator, result));
                break;
            case 0:
                // A disabled kind-0 entry also ends the walk here with no callback; the iterator
                // stays in interstitialIterators.
                if (adsDisabled) break;
                bannerAds.loadAppOpen(tempAd.getMediaId(), result -> onFullLoadCallback(key, iterator, result));
        }
    }

    /**
     * Checks the interstitial readiness that showLoop tests, returning true at the first ready
     * entry; flag is not read.
     */
    public boolean isFullReady(String key, boolean flag) {
        if (!adConfigs.containsKey(key)) return false;

        for (ItemInfo info : adConfigs.get(key)) {
            if (TextUtils.isEmpty(info.getMediaId())) continue;

            switch (info.getKind()) {
                case 1:
                    if (interstitialAds.isInterstitialReady(info.getMediaId())) return true;
                    break;
                case 2:
                    if (rewardAds.isAdReady(info.getMediaId())) return true;
                    break;
                case 4:
                    if (nativeAds.isInterstitialReady(info.getMediaId())) return true;
                    break;
                case 0:
                    if (bannerAds.isInterstitialReady(info.getMediaId())) return true;
                    break;
            }
        }
        return false;
    }

    /**
     * Each call starts a new loadNext walk from the top of the list; nothing is stored, and flag
     * becomes loadNext's loop.
     */
    public void loadAd(String key, boolean flag) {
        if (!adConfigs.containsKey(key)) return;
        loadNext(key, adConfigs.get(key).iterator(), flag);
    }

    public void removeListener(AdEventListener listener) {
        if (listener != null && listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * Shows the first entry reported ready for an interstitial. onAdShown reports onAdRewarded
     * only when done is true, except for kind 0, which reports it either way. With flag set,
     * closing the ad or running out of entries calls loadAndShowFull, which loads and then shows
     * once more with flag false, so the chain stops after one extra ad.
     */
    public final void showLoop(String key, Iterator<ItemInfo> iterator, boolean flag) {
        if (iterator.hasNext()) {
            ItemInfo item = iterator.next();
            if (TextUtils.isEmpty(item.getMediaId())) {
                showLoop(key, iterator, flag);
                return;
            }
            switch (item.getKind()) {
                case 1:
                    if (interstitialAds.isInterstitialReady(item.getMediaId())) {
                        interstitialAds.showInterstitialAd(item.getMediaId(), new ShowCallback() {
                            @Override
                            public void onAdClosed(boolean done) {
                                showListener.onClosed(key);
                                if (flag) loadAndShowFull(key, null);
                            }

                            @Override
                            public void onAdShown(boolean done) {
                                if (done) showListener.onRewarded(key, done);
                            }
                        });
                    } else {
                        showLoop(key, iterator, flag);
                    }
                    break;
                case 2:
                    if (rewardAds.isAdReady(item.getMediaId())) {
                        rewardAds.showAd(item.getMediaId(), currentActivity, new ShowCallback() {
                            @Override
                            public void onAdClosed(boolean done) {
                                showListener.onClosed(key);
                                if (flag) loadAndShowFull(key, null);
                            }

                            @Override
                            public void onAdShown(boolean done) {
                                if (done) showListener.onRewarded(key, done);
                            }
                        });
                    } else {
                        showLoop(key, iterator, flag);
                    }
                    break;
                case 3:
                    showLoop(key, iterator, flag);
                    break;
                case 4:
                    if (nativeAds.isInterstitialReady(item.getMediaId())) {
                        nativeAds.showInterstitialAd(item.getMediaId(), new ShowCallback() {
                            @Override
                            public void onAdClosed(boolean done) {
                                showListener.onClosed(key);
                                if (flag) loadAndShowFull(key, null);
                            }

                            @Override
                            public void onAdShown(boolean done) {
                                if (done) showListener.onRewarded(key, done);
                            }
                        });
                    } else {
                        showLoop(key, iterator, flag);
                    }
                    break;
                case 0:
                    if (adsDisabled) {
                        showLoop(key, iterator, flag);
                    } else if (bannerAds.isInterstitialReady(item.getMediaId())) {
                        bannerAds.showInterstitial(item.getMediaId(), currentActivity, new ShowCallback() {
                            @Override
                            public void onAdClosed(boolean done) {
                                showListener.onClosed(key);
                                if (flag) loadAndShowFull(key, null);
                            }

                            @Override
                            public void onAdShown(boolean done) {
                                showListener.onRewarded(key, done);
                            }
                        });
                    } else {
                        showLoop(key, iterator, flag);
                    }
            }
        } else if (flag) {
            loadAndShowFull(key, null);
        }
    }

    /**
     * Stores the banner host, then places an ad that is already available if possible: kind 1
     * through attachBanner, kind 4 when a banner is cached, kind 0 when fresh and not disabled. If
     * none is available, it starts a loadBanner walk. When a walk is already stored, it resumes
     * only if retryAd is set, for example after the host was destroyed mid-walk.
     */
    public void showBanner(Activity activity, String key, FrameLayout container) {
        if (!adConfigs.containsKey(key)) return;

        this.activity = activity;
        this.adContainer = container;

        List<ItemInfo> list = this.adConfigs.get(key);
        // A group may map its key to a null item list; this return keeps such keys from reaching
        // the loops below.
        if (list == null) return;

        if (!loadIterators.containsKey(key)) {
            for (ItemInfo item : list) {
                if (TextUtils.isEmpty(item.getMediaId())) continue;

                switch (item.getKind()) {
                    case 1:
                        if (interstitialAds.attachBanner(adContainer)) return;
                        break;
                    case 4:
                        if (nativeAds.isBannerCached(item.getMediaId())) {
                            nativeAds.showBanner(this.activity, item.getMediaId(), adContainer, result -> {
                            });
                            return;
                        }
                        break;
                    case 0:
                        if (!adsDisabled && bannerAds.isBannerFresh(item.getMediaId())) {
                            bannerAds.loadBanner(this.activity, item.getMediaId(), adContainer, result -> {
                            });
                            return;
                        }
                }
            }
            Iterator<ItemInfo> it = list.iterator();
            loadIterators.put(key, it);
            loadBanner(key, it, false);
        } else if (retryAd != null) {
            loadBanner(key, loadIterators.get(key), true);
        }
    }

    /**
     * Clearing first means an empty or null group list leaves no keys at all. The stored preload
     * walk is dropped too, so the next load starts on the new list that showBannerView walks.
     */
    public void reloadConfigs() {
        adConfigs.clear();
        interstitialIterators.clear();
        List<AdGroupConfig> groups = AdEventTracker.getUserSession().getGroups();
        if (groups == null || groups.size() == 0) return;

        for (AdGroupConfig group : groups) {
            adConfigs.put(group.getKey(), group.getItems());
        }
    }

    /**
     * Null and duplicates are ignored, so each listener gets each event once.
     */
    public void addListener(AdEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Needs consentInformation from requestConsentInfo. The form is shown only while the status is
     * REQUIRED; the status read on dismissal and load failures are ignored. A destroyed activity
     * cannot host the form, so it returns early.
     */
    public final void loadConsentForm(final Activity act) {
        if (act.isDestroyed()) return;

        UserMessagingPlatform.loadConsentForm(act, new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
            @Override
            public void onConsentFormLoadSuccess(@NonNull ConsentForm form) {
                if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                    form.show(act, new ConsentForm.OnConsentFormDismissedListener() {
                        @Override
                        public void onConsentFormDismissed(@Nullable FormError formError) {
                            consentInformation.getConsentStatus();
                        }
                    });
                }
            }
        }, new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
            @Override
            public void onConsentFormLoadFailure(@NonNull FormError formError) {
            }
        });
    }

    /**
     * Looks for a cached native ad among kind-4 and kind-0 entries. A true result means getAd will
     * return an ad unless an earlier kind-3 entry stops pickAd first.
     */
    public boolean hasReadyAd(String key) {
        if (!adConfigs.containsKey(key)) return false;

        for (ItemInfo info : adConfigs.get(key)) {
            if (TextUtils.isEmpty(info.getMediaId())) continue;

            switch (info.getKind()) {
                case 4:
                    if (nativeAds.hasCachedNativeAd(info.getMediaId())) return true;
                    break;
                case 0:
                    if (bannerAds.hasNativeAd(info.getMediaId())) return true;
                    break;
            }
        }
        return false;
    }

    /**
     * Rewarded load walk: usePrev true retries fullScreenAd, otherwise the next entry is read.
     * When the list runs out, the walk is dropped and onFailed is called, which notifies no one.
     * Result handlers decide whether to advance.
     */
    public final void loadFullStep(String key, Iterator<ItemInfo> iterator, boolean usePrev) {
        if (!usePrev) {
            if (!iterator.hasNext()) {
                fullIterators.remove(key);
                failureListener.onFailed(key);
                return;
            }
            fullScreenAd = iterator.next();
        }

        if (TextUtils.isEmpty(fullScreenAd.getMediaId())) {
            loadFullStep(key, iterator, false);
            return;
        }

        switch (fullScreenAd.getKind()) {
            case 1:
                interstitialAds.loadRewardedAd(fullScreenAd.getMediaId(), result -> onFullShowDone(key, iterator, result));
                break;
            case 2:
                rewardAds.loadAd(fullScreenAd.getMediaId(), result -> onFullShowDone2(key, iterator, result));
                break;
            case 3:
                loadFullStep(key, iterator, false);
                break;
            case 4:
                nativeAds.loadRewardedAd(fullScreenAd.getMediaId(), currentActivity, result -> onFullShowStep(key, iterator, result));
                break;
            case 0:
                if (adsDisabled) {
                    loadFullStep(key, iterator, false);
                } else {
                    bannerAds.loadRewarded(fullScreenAd.getMediaId(), result -> onFullShowStep2(key, iterator, result));
                }
        }
    }

    /**
     * Each call starts a new showLoop walk from the top; flag makes showLoop chain a load-and-show
     * afterwards.
     */
    public void showAd(String key, boolean flag) {
        if (!adConfigs.containsKey(key)) return;
        showLoop(key, adConfigs.get(key).iterator(), flag);
    }

    /**
     * Starts or resumes a native-ad load walk for the key. reloadFlag and flag are passed
     * unchanged to each manager's native load.
     */
    public void loadReward(String key, int reloadFlag, boolean flag) {
        if (!adConfigs.containsKey(key)) return;

        List<ItemInfo> list = this.adConfigs.get(key);
        if (!this.rewardIterators.containsKey(key)) {
            Iterator<ItemInfo> it = list.iterator();
            this.rewardIterators.put(key, it);
            loadRewardNext(key, reloadFlag, it, false, flag);
        } else if (rewardAd != null) {
            loadRewardNext(key, reloadFlag, this.rewardIterators.get(key), true, flag);
        }
    }

    /**
     * Builds parameters with the under-age tag off and stores consentInformation before requesting
     * the update, so the callbacks and loadConsentForm can read it. The form is loaded only when
     * one is available; update failures are ignored.
     */
    public void requestConsentInfo(final Activity act) {
        ConsentRequestParameters parameters = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        consentInformation = UserMessagingPlatform.getConsentInformation(act);
        consentInformation.requestConsentInfoUpdate(act, parameters,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        if (consentInformation.isConsentFormAvailable()) {
                            loadConsentForm(act);
                        }
                    }
                }, new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(@NonNull FormError formError) {
                    }
                });
    }

    public final void loadBanner(String key, Iterator<ItemInfo> iterator, boolean usePrev) {
        // Requires showBanner to have set activity first. If it is finishing or was released on
        // destroy, the walk stops and the iterator stays stored, so a later showBanner can resume
        // with retryAd.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) return;

        // When the list runs out, the walk is dropped without notifying any listener.
        if (!usePrev) {
            if (!iterator.hasNext()) {
                loadIterators.remove(key);
                return;
            }
            retryAd = iterator.next();
        }

        if (TextUtils.isEmpty(retryAd.getMediaId())) {
            loadBanner(key, iterator, false);
            return;
        }

        // Kinds 1, 4 and 0 load a banner into adContainer; kinds 2 and 3 are passed over.
        switch (retryAd.getKind()) {
            case 1:
                interstitialAds.loadBanner(activity, retryAd.getMediaId(), adContainer, result -> onLoadRetry(key, iterator, result));
                break;
            case 2:
                loadBanner(key, iterator, false);
                break;
            case 3:
                loadBanner(key, iterator, false);
                break;
            case 4:
                nativeAds.showBanner(activity, retryAd.getMediaId(), adContainer, result -> onLoadStep(key, iterator, result));
                break;
            case 0:
                if (adsDisabled) {
                    loadBanner(key, iterator, false);
                } else {
                    bannerAds.loadBanner(activity, retryAd.getMediaId(), adContainer, result -> onLoadCallback(key, iterator, result));
                }
        }
    }

    /**
     * Returns the first native ad found cached for kind 4 or kind 0, taken through pollNativeAd;
     * kinds 1 and 2 are skipped. Kind 3 or an unknown kind stops the search with null. Example:
     * [kind 1, kind 3, kind 0 cached] gives null.
     */
    public final AdResult pickAd(String key, Iterator<ItemInfo> iterator) {
        if (iterator.hasNext()) {
            ItemInfo item = iterator.next();
            if (TextUtils.isEmpty(item.getMediaId())) return pickAd(key, iterator);

            switch (item.getKind()) {
                case 1:
                    return pickAd(key, iterator);
                case 2:
                    return pickAd(key, iterator);
                case 3:
                    return null;
                case 4:
                    if (nativeAds.hasCachedNativeAd(item.getMediaId())) {
                        return nativeAds.pollNativeAd(item.getMediaId());
                    }
                    return pickAd(key, iterator);
                case 0:
                    if (bannerAds.hasNativeAd(item.getMediaId())) {
                        return bannerAds.pollNativeAd(item.getMediaId());
                    }
                    return pickAd(key, iterator);
                default:
                    return null;
            }
        }
        return null;
    }

    /**
     * Checks the app-open readiness that showNextBanner tests, for kinds 4 and 0 only.
     */
    public boolean hasBannerReady(String key) {
        if (!adConfigs.containsKey(key)) return false;

        for (ItemInfo info : adConfigs.get(key)) {
            if (TextUtils.isEmpty(info.getMediaId())) continue;

            switch (info.getKind()) {
                case 4:
                    if (nativeAds.isAppOpenReady(info.getMediaId())) return true;
                    break;
                case 0:
                    if (bannerAds.isAppOpenReady(info.getMediaId())) return true;
                    break;
            }
        }
        return false;
    }

    /**
     * Fans the count out as onShowCount; the lifecycle callbacks call this with "full".
     */
    public void onReward(String key, int amount) {
        for (AdEventListener l : listeners) {
            l.onShowCount(key, amount);
        }
    }

    /**
     * Starts a fresh pickAd search each time, so the result depends only on the current cache
     * state.
     */
    public AdResult getAd(String key) {
        if (!adConfigs.containsKey(key)) return null;
        return pickAd(key, adConfigs.get(key).iterator());
    }

    /**
     * Native load walk: usePrev true retries rewardAd. onStart reaches listeners as onRewardShown;
     * success drops the walk and reports onRewardLoaded(key, true); running out reports
     * onRewardLoaded(key, false). Kind 3 ends the walk silently and keeps the stored iterator.
     */
    public final void loadRewardNext(String key, int reloadFlag, Iterator<ItemInfo> iterator, boolean usePrev, boolean flag) {
        if (!usePrev) {
            if (!iterator.hasNext()) {
                rewardIterators.remove(key);
                loadListener.logDebug(key);
                return;
            }
            rewardAd = iterator.next();
        }

        if (TextUtils.isEmpty(rewardAd.getMediaId())) {
            loadRewardNext(key, reloadFlag, iterator, false, flag);
            return;
        }

        switch (rewardAd.getKind()) {
            case 1:
                loadRewardNext(key, reloadFlag, iterator, false, flag);
                break;
            case 2:
                loadRewardNext(key, reloadFlag, iterator, false, flag);
                break;
            case 3:
                break;
            case 4:
                // For kind 4 the manager also gets whether the entry's recommend flag equals 1.
                // The callback captures this walk's iterator, so a failure continues the same
                // walk.
                nativeAds.loadNativeAd(rewardAd.getMediaId(), reloadFlag, rewardAd.getRecommendFlag() == 1, flag, new NativeLoadCallback() {
                    @Override
                    public void onResult(boolean done) {
                        if (done) {
                            rewardIterators.remove(key);
                            loadListener.logInfo(key);
                        } else {
                            loadRewardNext(key, reloadFlag, iterator, false, flag);
                        }
                    }

                    @Override
                    public void onStart() {
                        loadListener.logError(key);
                    }
                });
                break;
            case 0:
                if (adsDisabled) {
                    loadRewardNext(key, reloadFlag, iterator, false, flag);
                } else {
                    bannerAds.loadNativeAds(rewardAd.getMediaId(), reloadFlag, flag, new NativeLoadCallback() {
                        @Override
                        public void onResult(boolean done) {
                            if (done) {
                                rewardIterators.remove(key);
                                loadListener.logInfo(key);
                            } else {
                                loadRewardNext(key, reloadFlag, iterator, false, flag);
                            }
                        }

                        @Override
                        public void onStart() {
                            loadListener.logError(key);
                        }
                    });
                }
        }
    }

    /**
     * Starts or resumes the app-open walk; a resume retries tempAd, which any key's walk may have
     * set last.
     */
    public void loadInterstitial(String key) {
        if (!adConfigs.containsKey(key)) return;

        List<ItemInfo> list = this.adConfigs.get(key);
        if (!this.interstitialIterators.containsKey(key)) {
            Iterator<ItemInfo> it = list.iterator();
            this.interstitialIterators.put(key, it);
            continueFullLoad(key, it, false);
        } else {
            continueFullLoad(key, this.interstitialIterators.get(key), true);
        }
    }

    /**
     * Each call starts a new showNextBanner walk from the top; flag reaches only the first entry
     * read.
     */
    public void showBannerView(String key, View view, boolean flag) {
        if (!adConfigs.containsKey(key)) return;
        showNextBanner(key, view, adConfigs.get(key).iterator(), flag);
    }

    /**
     * Starts a walk for the key, or resumes the stored one by retrying currentAd. Once an entry
     * has loaded, the ad is shown and then callback is told.
     */
    public void loadAndShowFull(String key, LoadCallback callback) {
        if (!adConfigs.containsKey(key)) return;
        Log.e("jsdk", "====load==2=");

        // Wraps the caller's callback so that a successful load shows the ad immediately. Passing
        // false to showAd stops showLoop from calling loadAndShowFull again, which would otherwise
        // repeat load and show without end. The caller hears the result after the show is
        // attempted.
        LoadCallback show = result -> {
            if (result) showAd(key, false);
            if (callback != null) callback.onResult(result);
        };
        List<ItemInfo> list = this.adConfigs.get(key);
        if (!this.showIterators.containsKey(key)) {
            Iterator<ItemInfo> it = list.iterator();
            this.showIterators.put(key, it);
            showNext(key, it, false, show);
        } else {
            showNext(key, this.showIterators.get(key), true, show);
        }
    }

    /**
     * Gives a native ad back to its manager, chosen by the first kind-0 or kind-4 entry whose
     * media id equals the ad's; other kinds with that id are passed over.
     */
    public void showAdWithResult(String key, AdResult result, int reloadFlag) {
        if (!adConfigs.containsKey(key)) return;
        for (ItemInfo info : adConfigs.get(key)) {
            if (TextUtils.isEmpty(info.getMediaId())) continue;
            if (!TextUtils.equals(info.getMediaId(), result.getMediaId())) continue;

            switch (info.getKind()) {
                case 0:
                    bannerAds.recycleNativeAd(info.getMediaId(), (CachedAd) result, reloadFlag);
                    return;
                case 4:
                    nativeAds.recycleAd(info.getMediaId(), (CachedAd) result, reloadFlag);
                    return;
            }
        }
    }

    public AdListenerBase nativeListener = new AdListenerBase() {};

    public RewardListener rewardListener = new RewardListener() {};

    public BannerListener bannerListener = new BannerListener() {};

    /**
     * onFailed does nothing, so an exhausted rewarded preload reaches no listener; onLoaded
     * reports onFullAdLoaded.
     */
    public FailureListener failureListener = new FailureListener() {
        @Override
        public void onFailed(String key) {
        }

        @Override
        public void onLoaded(String key) {
            for (AdEventListener l : listeners) {
                l.onFullAdLoaded(key);
            }
        }
    };

    /**
     * Maps show-walk events onto listener calls; onLoadFailed does nothing, so only the callback
     * passed to showNext learns of failure.
     */
    public ShowListener showListener = new ShowListener() {
        @Override
        public void onLoadFailed(String key) {
        }

        @Override
        public void onLoaded(String key) {
            for (AdEventListener l : listeners) {
                l.onAdLoaded(key);
            }
        }

        @Override
        public void onClosed(String key) {
            for (AdEventListener l : listeners) {
                l.onAdClosed(key);
            }
        }

        @Override
        public void onRewarded(String key, boolean done) {
            for (AdEventListener l : listeners) {
                l.onAdRewarded(key, done);
            }
        }
    };

    /**
     * Nothing is logged despite the method names: logError becomes onRewardShown, logInfo becomes
     * onRewardLoaded(key, true) and logDebug becomes onRewardLoaded(key, false).
     */
    public StringLogger loadListener = new StringLogger() {
        @Override
        public void logError(String message) {
            for (AdEventListener l : listeners) {
                l.onRewardShown(message);
            }
        }

        @Override
        public void logInfo(String message) {
            for (AdEventListener l : listeners) {
                l.onRewardLoaded(message, true);
            }
        }

        @Override
        public void logDebug(String message) {
            for (AdEventListener l : listeners) {
                l.onRewardLoaded(message, false);
            }
        }
    };

    /**
     * Reports each close of a loadNext ad as onShowResult.
     */
    public ResultListener clickListener = new ResultListener() {
        @Override
        public void onResult(String key, boolean done) {
            for (AdEventListener l : listeners) {
                l.onShowResult(key, done);
            }
        }
    };

    /**
     * Every walk step reads the flag when it runs, so a change also affects walks already in
     * progress.
     */
    public void setAdsDisabled(boolean disabled) {
        this.adsDisabled = disabled;
    }
}
