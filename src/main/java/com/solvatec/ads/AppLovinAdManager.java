/*
 * Keeps AppLovin MAX ads in one process-wide singleton. Interstitial, app-open and rewarded ads
 * are each held in a map keyed by ad unit id. Native and MREC ads are pooled as CachedAd lists,
 * and banners are kept as one MaxAdView per ad unit. Callers request a load with a LoadCallback or
 * NativeLoadCallback, then check readiness and show with a ShowCallback. Full-screen entries leave
 * their maps after a load failure, a hide or a display failure, so the next load builds a fresh
 * object. Pooled ads expire after one hour, banners after a 15-minute window from one shared
 * timestamp, and no shared state here is guarded by locks.
 */
package com.solvatec.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.adkit.ads.LoadCallback;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;
import com.safedk.android.internal.special.SpecialsBridge;
import com.unity3d.services.banners.BannerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AppLovinAdManager {
    /**
     * Singleton slot filled lazily by getInstance; it is public and non-final, so any code can
     * read or replace it.
     */
    public static AppLovinAdManager instance;
    public List<BannerView> unityBanners = new ArrayList<>();
    /**
     * Ad unit ids whose rewarded ad reported onUserRewarded during the current show;
     * showRewardedAd clears the id before showing and onAdHidden reads it to decide the reward
     * result.
     */
    public List<String> rewardedGranted = new ArrayList<>();
    /**
     * Set true when loadNativeAd starts either an MREC or a native load, and set back to false
     * when that load succeeds or fails.
     */
    public boolean mrecLoading;
    /**
     * Full-screen ads by ad unit id; an entry exists from the start of its first load until a load
     * failure, a hide or a display failure removes it.
     */
    public Map<String, MaxInterstitialAd> interstitialAds;
    public Map<String, MaxAppOpenAd> appOpenAds;
    public Map<String, MaxRewardedAd> rewardedAds;
    /**
     * True from the moment showBanner starts a new banner load until that load reports success or
     * failure; showBanner reads it to decide whether a reused banner still needs a listener for
     * its pending result.
     */
    public boolean bannerLoading;
    /**
     * One banner view per ad unit id; the entry is stored before its load begins and is removed on
     * load failure or once it is older than the 15-minute window.
     */
    public Map<String, MaxAdView> bannerViews;
    /**
     * Pool of loaded native ads (type 1) and MREC views (type 2) per ad unit id; lists are created
     * on first use by loadNativeAd or hasCachedNativeAd.
     */
    public Map<String, List<CachedAd>> cachedAds;
    public Context context;
    /**
     * Time of the latest successful native or MREC load, reused as the new CachedAd's timestamp so
     * the one-hour expiry counts from load completion.
     */
    public long lastAdLoadTime;
    /**
     * Time a banner load was last started, shared by all banner ad unit ids, so creating a banner
     * for one id restarts the 15-minute reuse window for every id.
     */
    public long lastBannerLoadTime;

    public AppLovinAdManager(Context context) {
        // Keeps only the application context, so the long-lived singleton does not hold on to the
        // Activity or Service that was passed in.
        this.context = context.getApplicationContext();
        initSdk();
    }

    /**
     * Lazy singleton without synchronization; the context from the first call builds the instance,
     * and contexts passed on later calls are ignored.
     */
    public static AppLovinAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinAdManager(context);
        }
        return instance;
    }

    /**
     * The maps are created before the SDK is touched, so other methods can use them at once. The
     * initialization listener is empty, so nothing in this class waits for or reacts to the end of
     * SDK initialization.
     */
    public final void initSdk() {
        this.interstitialAds = new HashMap();
        this.appOpenAds = new HashMap();
        this.rewardedAds = new HashMap();
        this.bannerViews = new HashMap();
        this.cachedAds = new HashMap();
        AppLovinSdk.getInstance(this.context).setMediationProvider("max");
        // Mutes ad audio for the whole SDK by default.
        AppLovinSdk.getInstance(this.context).getSettings().setMuted(true);
        AppLovinSdk.initializeSdk(this.context, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
            }
        });
    }

    /**
     * Adds one ad to the pool for adUnitId. When z is true it loads an MREC MaxAdView, otherwise a
     * native ad through MaxNativeAdLoader. Results go to nativeLoadCallback.onResult, and only the
     * native branch calls onStart first.
     */
    public void loadNativeAd(final String adUnitId, final int adUnitId2, boolean z, boolean z2, final NativeLoadCallback nativeLoadCallback) {
        // Ensures a pool list exists, so the load callbacks below can add to
        // cachedAds.get(adUnitId) without a null check.
        if (!this.cachedAds.containsKey(adUnitId)) {
            this.cachedAds.put(adUnitId, new ArrayList());
        }
        if (z) {
            // Drop cached ads older than an hour or already shown more than twice
            Iterator<CachedAd> it = this.cachedAds.get(adUnitId).iterator();
            while (it.hasNext()) {
                CachedAd next = it.next();
                // For example, an ad loaded 61 minutes ago gives 3660000 > 3600000 and is dropped;
                // an ad with loadCount 3 is dropped at any age, while loadCount 2 stays.
                if (System.currentTimeMillis() - next.getTimestamp() > 3600000 || next.getLoadCount() > 2) {
                    // Only type 2 entries have their view stopped and passed to
                    // SpecialsBridge.maxAdViewDestroy; type 1 entries that match are just removed
                    // from the list.
                    if (next.getType() == 2) {
                        next.getAdView().setExtraParameter("allow_pause_auto_refresh_immediately", "true");
                        next.getAdView().stopAutoRefresh();
                        SpecialsBridge.maxAdViewDestroy(next.getAdView());
                    }
                    it.remove();
                }
            }
            // The new view is not stored anywhere until it loads; on success it joins the pool as
            // a type 2 CachedAd.
            final MaxAdView maxAdView = new MaxAdView(adUnitId, MaxAdFormat.MREC, this.context);
            maxAdView.setListener(new MaxAdViewAdListener() { 
                public void onAdLoaded(MaxAd maxAd) {
                    AppLovinAdManager.this.mrecLoading = false;
                    // The listener is cleared after the first result, so later auto-refresh loads
                    // of this view do not pool it again or call nativeLoadCallback a second time.
                    maxAdView.setListener(null);
                    Log.e("jsdk", "===applovin=mrec==loadsuccess=");
                    AppLovinAdManager.this.lastAdLoadTime = System.currentTimeMillis();
                    List list = (List) AppLovinAdManager.this.cachedAds.get(adUnitId);
                    maxAdView.getWidth();
                    maxAdView.getHeight();
                    // The pool list is changed in place; the put stores the same list under the
                    // same key.
                    list.add(new CachedAd(AppLovinAdManager.this.lastAdLoadTime, adUnitId, 2, maxAdView));
                    AppLovinAdManager.this.cachedAds.put(adUnitId, list);
                    nativeLoadCallback.onResult(true);
                }

                public void onAdLoadFailed(String str, MaxError maxError) {
                    Log.e("jsdk", "===applovin=mrec==loadfailed=");
                    // On failure the view was never pooled, so it is stopped and passed to
                    // SpecialsBridge.maxAdViewDestroy here, after the caller is told false.
                    AppLovinAdManager.this.mrecLoading = false;
                    nativeLoadCallback.onResult(false);
                    maxAdView.setListener(null);
                    maxAdView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
                    maxAdView.stopAutoRefresh();
                    SpecialsBridge.maxAdViewDestroy(maxAdView);
                }

                public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                    // A display failure only starts a new load on the same view.
                    maxAdView.loadAd();
                }

                public void onAdDisplayed(MaxAd maxAd) {
                }

                public void onAdClicked(MaxAd maxAd) {
                }

                public void onAdHidden(MaxAd maxAd) {
                }

                @Override 
                public void onAdExpanded(MaxAd maxAd) {
                }

                @Override 
                public void onAdCollapsed(MaxAd maxAd) {
                }
            });
            this.mrecLoading = true;
            // The MREC is sized at 360x250 dp, converted to pixels for this device. Gravity 17 is
            // Gravity.CENTER, which centres the view inside a FrameLayout parent.
            int dpToPx = AppLovinSdkUtils.dpToPx(this.context, 360);
            int dpToPx2 = AppLovinSdkUtils.dpToPx(this.context, 250);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dpToPx, dpToPx2);
            layoutParams.gravity = 17;
            maxAdView.setLayoutParams(layoutParams);
            maxAdView.loadAd();
            return;
        }
        // In the native branch, entries are pruned by age only, unlike the MREC branch. Only type
        // 1 entries have their native ad and loader destroyed before removal.
        List<CachedAd> list = this.cachedAds.get(adUnitId);
        Iterator<CachedAd> it2 = list.iterator();
        while (it2.hasNext()) {
            CachedAd next2 = it2.next();
            if (System.currentTimeMillis() - next2.getTimestamp() > 3600000) {
                if (next2.getType() == 1) {
                    next2.getNativeAdLoader().destroy(next2.getNativeAd());
                    next2.getNativeAdLoader().destroy();
                }
                it2.remove();
            }
        }
        // The pool size after pruning is captured so a failed load can still report success if the
        // pool grew meanwhile. For example, size 2 with another load adding one makes 3, so
        // onResult(2 < 3) is true; if nothing was added, it is false.
        final int size = list.size();
        this.cachedAds.put(adUnitId, list);
        this.mrecLoading = true;
        // onStart is called before the loader is created, so the caller sees it even when the load
        // then fails.
        nativeLoadCallback.onStart();
        // Each native load gets its own loader, which is kept in the CachedAd so the ad is later
        // destroyed through the loader that produced it.
        final MaxNativeAdLoader maxNativeAdLoader = new MaxNativeAdLoader(adUnitId, this.context);
        // A revenue listener is attached, but it ignores every event.
        maxNativeAdLoader.setRevenueListener(ad -> {
        });

        maxNativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(@Nullable MaxNativeAdView nativeAdView, MaxAd nativeAd) {
                super.onNativeAdLoaded(nativeAdView, nativeAd);
                AppLovinAdManager.this.lastAdLoadTime = System.currentTimeMillis();
                List list = (List) AppLovinAdManager.this.cachedAds.get(adUnitId);
                // Stores the SDK-reported view (nullable per its annotation), the ad and its
                // loader together as a type 1 entry, then clears mrecLoading and reports success.
                list.add(new CachedAd(AppLovinAdManager.this.lastAdLoadTime, adUnitId, 1, nativeAd, nativeAdView, maxNativeAdLoader));
                AppLovinAdManager.this.cachedAds.put(adUnitId, list);
                AppLovinAdManager.this.mrecLoading = false;
                nativeLoadCallback.onResult(true);
            }

            @Override
            public void onNativeAdLoadFailed(String str, MaxError maxError) {
                super.onNativeAdLoadFailed(str, maxError);
                // On failure no CachedAd holds this loader, so it is destroyed here.
                maxNativeAdLoader.destroy();
                AppLovinAdManager.this.mrecLoading = false;
                nativeLoadCallback.onResult(size < ((List) AppLovinAdManager.this.cachedAds.get(adUnitId)).size());
            }

            @Override
            public void onNativeAdClicked(MaxAd maxAd) {
                super.onNativeAdClicked(maxAd);
                // Clicks are reported through AdEventTracker.recordAdImpression with the tag
                // "native" and a count of 1.
                AdEventTracker.recordAdImpression("native", 1);
            }
        });
        // Renders into a fresh MaxNativeAdView whose binder maps a layout and its title, body,
        // icon, media, options and call-to-action view ids from MBridgeLayouts and ResourceIds.
        maxNativeAdLoader.loadAd(new MaxNativeAdView(new MaxNativeAdViewBinder.Builder(MBridgeLayouts.mbridgeFirstId).setTitleTextViewId(ResourceIds.resourceIdEcho).setBodyTextViewId(ResourceIds.resourceIdFoxtrot).setIconImageViewId(ResourceIds.resourceIdCharlie).setMediaContentViewGroupId(ResourceIds.resourceIdHotel).setOptionsContentViewGroupId(ResourceIds.resourceIdGolf).setCallToActionButtonId(ResourceIds.resourceIdBravo).build(), this.context));
    }

    /**
     * Reports whether the pool for str holds a usable ad after pruning. It also creates an empty
     * pool for an unknown id and frees expired ads as side effects, so pollNativeAd and recycleAd
     * can rely on the list existing afterwards.
     */
    public boolean hasCachedNativeAd(String str) {
        if (!this.cachedAds.containsKey(str)) {
            this.cachedAds.put(str, new ArrayList());
            return false;
        } else if (this.cachedAds.get(str).size() == 0) {
            return false;
        } else {
            List<CachedAd> list = this.cachedAds.get(str);
            Iterator<CachedAd> it = list.iterator();
            while (it.hasNext()) {
                CachedAd next = it.next();
                // Same expiry rule as the MREC branch of loadNativeAd, but both types are freed
                // here: MREC views through stopAutoRefresh and SpecialsBridge, native ads through
                // their own loader.
                if (System.currentTimeMillis() - next.getTimestamp() > 3600000 || next.getLoadCount() > 2) {
                    if (next.getType() == 2) {
                        next.getAdView().setExtraParameter("allow_pause_auto_refresh_immediately", "true");
                        next.getAdView().stopAutoRefresh();
                        SpecialsBridge.maxAdViewDestroy(next.getAdView());
                    } else if (next.getType() == 1) {
                        next.getNativeAdLoader().destroy(next.getNativeAd());
                        next.getNativeAdLoader().destroy();
                    }
                    it.remove();
                }
            }
            this.cachedAds.put(str, list);
            if (list.size() > 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Takes a random pooled ad out of the pool, so the caller holds it until it is returned
     * through recycleAd or destroyAd; returns null when hasCachedNativeAd finds nothing usable.
     */
    public CachedAd pollNativeAd(String str) {
        if (!hasCachedNativeAd(str)) {
            return null;
        }
        // Math.random() is in [0,1), so the index falls in [0, size-1]; for example, size 3 and
        // 0.7 give (int) 2.1 = 2.
        int random = (int) (Math.random() * this.cachedAds.get(str).size());
        CachedAd cachedAd = this.cachedAds.get(str).get(random);
        this.cachedAds.get(str).remove(cachedAd);
        return cachedAd;
    }

    /**
     * Returns a shown ad to the pool: it detaches the ad's view from its parent and stops MREC
     * refresh. It then destroys the ad if it is over an hour old or its loadCount exceeds the
     * third argument, and otherwise puts it back.
     */
    public void recycleAd(String str, CachedAd cachedAd, int adUnitId) {
        if (cachedAd.getType() == 2) {
            // The parent is cast to FrameLayout, so any other parent type throws
            // ClassCastException; a null parent is skipped.
            FrameLayout viewGroup = (FrameLayout) cachedAd.getAdView().getParent();
            if (viewGroup != null) {
                viewGroup.removeView(cachedAd.getAdView());
            }
            cachedAd.getAdView().setExtraParameter("allow_pause_auto_refresh_immediately", "true");
            cachedAd.getAdView().stopAutoRefresh();
        } else if (cachedAd.getType() == 1) {
            FrameLayout viewGroup2 = (FrameLayout) cachedAd.getNativeAdView().getParent();
            if (viewGroup2 != null) {
                viewGroup2.removeView(cachedAd.getNativeAdView());
            }
        }
        // For example, with a third argument of 2, loadCount 3 destroys the ad and loadCount 2
        // keeps it, as long as it is under an hour old.
        if (System.currentTimeMillis() - cachedAd.getTimestamp() > 3600000 || cachedAd.getLoadCount() > adUnitId) {
            destroyAd(str, cachedAd);
            return;
        }
        // Requires the pool list for str to exist already; the contains check stops an ad recycled
        // twice from being pooled twice.
        List<CachedAd> list = this.cachedAds.get(str);
        if (!list.contains(cachedAd)) {
            list.add(cachedAd);
        }
    }

    /**
     * Frees the ad's SDK resources by type and drops it from the pool if present. It works for ads
     * still pooled and for ads already taken by pollNativeAd, but the list for str must exist.
     */
    public void destroyAd(String str, CachedAd cachedAd) {
        List<CachedAd> list = this.cachedAds.get(str);
        if (cachedAd.getType() == 2) {
            SpecialsBridge.maxAdViewDestroy(cachedAd.getAdView());
        } else if (cachedAd.getType() == 1) {
            cachedAd.getNativeAdLoader().destroy(cachedAd.getNativeAd());
            cachedAd.getNativeAdLoader().destroy();
        }
        if (list.contains(cachedAd)) {
            list.remove(cachedAd);
        }
    }

    /**
     * Handles three states. With no entry, it creates the ad with MaxRewardedAd.getInstance,
     * attaches a listener, starts the load and stores it. A ready entry answers true at once, and
     * an entry still loading only gets a new listener, with no new loadAd call.
     */
    public void loadRewardedAd(final String adUnitId, final Activity activity, final LoadCallback loadCallback) {
        if (!this.rewardedAds.containsKey(adUnitId)) {
            final MaxRewardedAd instance = MaxRewardedAd.getInstance(adUnitId, activity);
            instance.setListener(new MaxRewardedAdListener() { 
                @Override 
                public void onAdLoaded(MaxAd maxAd) {
                    Log.e("jsdk", "=====applovin=loadreward=success=");
                    loadCallback.onResult(true);
                }

                @Override 
                public void onAdLoadFailed(String str, MaxError maxError) {
                    Log.e("jsdk", "=====applovin=loadreward=faild=");
                    // Removing the entry on failure sends the next call through the first branch,
                    // which creates and loads the ad afresh.
                    AppLovinAdManager.this.rewardedAds.remove(adUnitId);
                    loadCallback.onResult(false);
                }

                @Override 
                public void onAdDisplayed(MaxAd maxAd) {
                }

                @Override 
                public void onAdClicked(MaxAd maxAd) {
                }

                @Override 
                public void onAdHidden(MaxAd maxAd) {
                }

                @Override 
                public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                    instance.loadAd();
                }

                @Override 
                public void onRewardedVideoStarted(MaxAd maxAd) {
                }

                @Override 
                public void onRewardedVideoCompleted(MaxAd maxAd) {
                }

                @Override 
                public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
                }
            });
            instance.loadAd();
            // The ad is stored right after its load starts, so isRewardedReady stays false until
            // the SDK reports it loaded.
            this.rewardedAds.put(adUnitId, instance);
        } else if (this.rewardedAds.get(adUnitId).isReady()) {
            loadCallback.onResult(true);
        } else {
            final MaxRewardedAd maxRewardedAd = this.rewardedAds.get(adUnitId);
            // setListener replaces the listener from the earlier call, so only the latest
            // LoadCallback hears the pending result.
            maxRewardedAd.setListener(new MaxRewardedAdListener() { 
                @Override 
                public void onAdLoaded(MaxAd maxAd) {
                    Log.e("jsdk", "=====applovin=loadreward=success=");
                    loadCallback.onResult(true);
                }

                @Override 
                public void onAdLoadFailed(String str, MaxError maxError) {
                    Log.e("jsdk", "=====applovin=loadreward=faild=");
                    AppLovinAdManager.this.rewardedAds.remove(adUnitId);
                    loadCallback.onResult(false);
                }

                @Override 
                public void onAdDisplayed(MaxAd maxAd) {
                }

                @Override 
                public void onAdClicked(MaxAd maxAd) {
                }

                @Override 
                public void onAdHidden(MaxAd maxAd) {
                }

                @Override 
                public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                    maxRewardedAd.loadAd();
                }

                @Override 
                public void onRewardedVideoStarted(MaxAd maxAd) {
                }

                @Override 
                public void onRewardedVideoCompleted(MaxAd maxAd) {
                }

                @Override 
                public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
                }
            });
        }
    }

    /**
     * True only for an entry the SDK reports as loaded; unknown ids give false rather than
     * throwing.
     */
    public boolean isRewardedReady(String str) {
        if (this.rewardedAds.containsKey(str)) {
            return this.rewardedAds.get(str).isReady();
        }
        return false;
    }

    /**
     * Shows a ready rewarded ad: onAdShown(true) fires when the video starts, and onAdClosed later
     * reports whether the user was rewarded. If no ad is ready, onAdClosed(false) is called at
     * once and nothing is shown.
     */
    public void showRewardedAd(final String adUnitId, final ShowCallback showCallback) {
        if (!isRewardedReady(adUnitId)) {
            showCallback.onAdClosed(false);
            return;
        }
        final MaxRewardedAd maxRewardedAd = this.rewardedAds.get(adUnitId);
        // Clears any leftover reward flag, so an earlier show cannot make this one look rewarded.
        this.rewardedGranted.remove(adUnitId);
        // Replaces the load listener, so a LoadCallback still waiting on this object is no longer
        // notified.
        maxRewardedAd.setListener(new MaxRewardedAdListener() { 
            @Override 
            public void onAdLoaded(MaxAd maxAd) {
            }

            @Override 
            public void onAdLoadFailed(String str, MaxError maxError) {
            }

            @Override 
            public void onAdDisplayed(MaxAd maxAd) {
            }

            @Override 
            public void onAdClicked(MaxAd maxAd) {
            }

            @Override 
            public void onAdHidden(MaxAd maxAd) {
                // The reward flag must be read before it is removed. The map entry is then
                // dropped, so the next load for this unit creates a new ad.
                showCallback.onAdClosed(AppLovinAdManager.this.rewardedGranted.contains(adUnitId));
                AppLovinAdManager.this.rewardedGranted.remove(adUnitId);
                AppLovinAdManager.this.rewardedAds.remove(adUnitId);
            }

            @Override 
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                showCallback.onAdClosed(false);
                AppLovinAdManager.this.rewardedGranted.remove(adUnitId);
                AppLovinAdManager.this.rewardedAds.remove(adUnitId);
            }

            @Override 
            public void onRewardedVideoStarted(MaxAd maxAd) {
                showCallback.onAdShown(true);
            }

            @Override 
            public void onRewardedVideoCompleted(MaxAd maxAd) {
            }

            @Override 
            public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
                // Added between start and hide; onAdHidden turns its presence into the true or
                // false reward result.
                AppLovinAdManager.this.rewardedGranted.add(adUnitId);
            }
        });
        maxRewardedAd.showAd();
    }

    /**
     * Same three-state pattern as loadRewardedAd, but a fresh load builds a new MaxInterstitialAd
     * with the given Activity.
     */
    public void loadInterstitialAd(final String adUnitId, final Activity activity, final LoadCallback loadCallback) {
        if (!this.interstitialAds.containsKey(adUnitId)) {
            final MaxInterstitialAd instance = new MaxInterstitialAd(adUnitId, activity);
            instance.setListener(new MaxAdListener() {

                @Override
                public void onAdLoaded(MaxAd maxAd) {
                    loadCallback.onResult(true);
                }

                @Override
                public void onAdLoadFailed(String str, MaxError maxError) {
                    AppLovinAdManager.this.interstitialAds.remove(adUnitId);
                    loadCallback.onResult(false);
                }

                @Override
                public void onAdDisplayed(MaxAd maxAd) {
                }

                @Override
                public void onAdClicked(MaxAd maxAd) {
                }

                @Override
                public void onAdHidden(MaxAd maxAd) {
                }

                @Override
                public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                    instance.loadAd();
                }
            });
            Log.e("jsdk", "=====applovin=loadFull=start=");
            instance.loadAd();
            this.interstitialAds.put(adUnitId, instance);
        } else if (this.interstitialAds.get(adUnitId).isReady()) {
            loadCallback.onResult(true);
        } else {
            final MaxInterstitialAd maxInterstitialAd = this.interstitialAds.get(adUnitId);
            maxInterstitialAd.setListener(new MaxAdListener() { 
                @Override 
                public void onAdLoaded(MaxAd maxAd) {
                    loadCallback.onResult(true);
                    Log.e("jsdk", "=====applovin=loadFull=success=");
                }

                @Override 
                public void onAdLoadFailed(String str, MaxError maxError) {
                    Log.e("jsdk", "=====applovin=loadFull=faild=");
                    AppLovinAdManager.this.interstitialAds.remove(adUnitId);
                    loadCallback.onResult(false);
                }

                @Override 
                public void onAdDisplayed(MaxAd maxAd) {
                }

                @Override 
                public void onAdClicked(MaxAd maxAd) {
                }

                @Override 
                public void onAdHidden(MaxAd maxAd) {
                }

                @Override 
                public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                    maxInterstitialAd.loadAd();
                }
            });
        }
    }

    public boolean isInterstitialReady(String str) {
        if (this.interstitialAds.containsKey(str)) {
            return this.interstitialAds.get(str).isReady();
        }
        return false;
    }

    /**
     * onAdShown(true) is called right after showAd returns, not from onAdDisplayed, so a display
     * failure yields onAdShown(true) followed by onAdClosed(false). Interstitials always close
     * with false.
     */
    public void showInterstitialAd(final String adUnitId, final ShowCallback showCallback) {
        if (!isInterstitialReady(adUnitId)) {
            showCallback.onAdClosed(false);
            return;
        }
        final MaxInterstitialAd maxInterstitialAd = this.interstitialAds.get(adUnitId);
        maxInterstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
            }

            @Override
            public void onAdLoadFailed(String str, MaxError maxError) {
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                showCallback.onAdClosed(false);
                // The entry is removed before destroy, so later isInterstitialReady or show calls
                // cannot reach the destroyed object.
                AppLovinAdManager.this.interstitialAds.remove(adUnitId);
                maxInterstitialAd.destroy();
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                showCallback.onAdClosed(false);
                AppLovinAdManager.this.interstitialAds.remove(adUnitId);
                maxInterstitialAd.destroy();
            }
        });
        maxInterstitialAd.showAd();
        showCallback.onAdShown(true);
    }

    /**
     * Same three-state pattern, but app-open ads are built with the stored application context
     * instead of an Activity.
     */
    public void loadAppOpenAd(final String adUnitId, final LoadCallback loadCallback) {
        if (!this.appOpenAds.containsKey(adUnitId)) {
            final MaxAppOpenAd maxAppOpenAd = new MaxAppOpenAd(adUnitId, this.context);
            maxAppOpenAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd maxAd) {
                    Log.e("jsdk", "=====applovin=loadopen=succ=");
                    loadCallback.onResult(true);
                }

                @Override
                public void onAdLoadFailed(String str, MaxError maxError) {
                    Log.e("jsdk", "=====applovin=loadopen=faild=");
                    AppLovinAdManager.this.appOpenAds.remove(adUnitId);
                    loadCallback.onResult(false);
                }

                @Override
                public void onAdDisplayed(MaxAd maxAd) {
                }

                @Override
                public void onAdClicked(MaxAd maxAd) {
                }

                @Override
                public void onAdHidden(MaxAd maxAd) {
                }

                @Override
                public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                    maxAppOpenAd.loadAd();
                }
            });
            Log.e("jsdk", "=====applovin=loadopen=start=");
            maxAppOpenAd.loadAd();
            this.appOpenAds.put(adUnitId, maxAppOpenAd);
        } else if (this.appOpenAds.get(adUnitId).isReady()) {
            loadCallback.onResult(true);
        } else {
            final MaxAppOpenAd maxAppOpenAd2 = this.appOpenAds.get(adUnitId);
            maxAppOpenAd2.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd maxAd) {
                    loadCallback.onResult(true);
                    Log.e("jsdk", "=====applovin=loadopen=success=");
                }

                @Override
                public void onAdLoadFailed(String str, MaxError maxError) {
                    Log.e("jsdk", "=====applovin=loadopen=faild=");
                    AppLovinAdManager.this.appOpenAds.remove(adUnitId);
                    loadCallback.onResult(false);
                }

                @Override
                public void onAdDisplayed(MaxAd maxAd) {
                }

                @Override 
                public void onAdClicked(MaxAd maxAd) {
                }

                @Override 
                public void onAdHidden(MaxAd maxAd) {
                }

                @Override 
                public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                    maxAppOpenAd2.loadAd();
                }
            });
        }
    }

    public boolean isAppOpenReady(String str) {
        if (this.appOpenAds.containsKey(str)) {
            return this.appOpenAds.get(str).isReady();
        }
        return false;
    }

    /**
     * Mirrors showInterstitialAd: onAdShown(true) follows showAd directly, and a hide or display
     * failure reports false, removes the entry and destroys the ad.
     */
    public void showAppOpenAd(final String adUnitId, final ShowCallback showCallback) {
        if (!isAppOpenReady(adUnitId)) {
            showCallback.onAdClosed(false);
            return;
        }
        final MaxAppOpenAd maxAppOpenAd = this.appOpenAds.get(adUnitId);
        maxAppOpenAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
            }

            @Override
            public void onAdLoadFailed(String str, MaxError maxError) {
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                showCallback.onAdClosed(false);
                AppLovinAdManager.this.appOpenAds.remove(adUnitId);
                maxAppOpenAd.destroy();
                Log.e("jsdk", "=====applovin=showopen=close=");
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                showCallback.onAdClosed(false);
                AppLovinAdManager.this.appOpenAds.remove(adUnitId);
                maxAppOpenAd.destroy();
            }
        });
        maxAppOpenAd.showAd();
        showCallback.onAdShown(true);
    }

    /**
     * Puts the banner for str into container and reports through loadCallback. A banner whose
     * window has not ended is moved into container and reused; an older one is torn down and
     * replaced by a fresh adaptive banner.
     */
    public void showBanner(final android.app.Activity activity, final String str, final android.widget.FrameLayout container, final LoadCallback loadCallback) {
        if (this.bannerViews.containsKey(str)) {
            Log.e("jsdk", "showBanner==containskey=");
            // The banner's current parent, or null when it is not attached to any view.
            final ViewGroup viewGroup = (ViewGroup) this.bannerViews.get(str).getParent();
            // Reuse the existing banner for 15 minutes after it was created
            if (System.currentTimeMillis() - this.lastBannerLoadTime < 900000L) {
                // A banner attached elsewhere is stopped and detached first, because Android
                // throws IllegalStateException when adding a view that already has a parent.
                if (viewGroup != null && viewGroup != container) {
                    this.bannerViews.get(str).setExtraParameter("allow_pause_auto_refresh_immediately", "true");
                    this.bannerViews.get(str).stopAutoRefresh();
                    viewGroup.removeView(this.bannerViews.get(str));
                }
                // Covers both the detached and the moved case; when the banner already sits in
                // container, neither addView nor startAutoRefresh runs.
                if (viewGroup == null || viewGroup != container) {
                    container.addView(this.bannerViews.get(str));
                    this.bannerViews.get(str).startAutoRefresh();
                }
                // If this banner's first load is still pending, loadCallback is tied to it through
                // a new listener; otherwise the banner has already loaded and true is returned at
                // once.
                if (this.bannerLoading) {
                    Log.e("jsdk", "showBanner=applovin=loading=");
                    final MaxAdView maxAdView = this.bannerViews.get(str);
                    maxAdView.setListener(new MaxAdViewAdListener() {
                        @Override
                        public void onAdLoaded(MaxAd maxAd) {
                            Log.e("jsdkad", "===banner==applovin=onAdLoaded==");
                            AppLovinAdManager.this.bannerLoading = false;
                            loadCallback.onResult(true);
                            maxAdView.setListener(null);
                        }

                        @Override
                        public void onAdLoadFailed(String str, MaxError maxError) {
                            Log.e("jsdkad", "===banner=applovin==error1==" + maxError.getCode());
                            AppLovinAdManager.this.bannerLoading = false;
                            maxAdView.setListener(null);
                            maxAdView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
                            maxAdView.stopAutoRefresh();
                            container.removeView(maxAdView);
                            SpecialsBridge.maxAdViewDestroy(maxAdView);
                            // This str is the callback's own parameter, which shadows the method's
                            // str, so the key removed is the ad unit id string the SDK reports.
                            AppLovinAdManager.this.bannerViews.remove(str);
                            loadCallback.onResult(false);
                        }

                        @Override 
                        public void onAdDisplayed(MaxAd maxAd) {
                        }

                        @Override 
                        public void onAdClicked(MaxAd maxAd) {
                        }

                        @Override 
                        public void onAdHidden(MaxAd maxAd) {
                        }

                        @Override 
                        public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                            maxAdView.loadAd();
                        }

                        @Override 
                        public void onAdExpanded(MaxAd maxAd) {
                        }

                        @Override 
                        public void onAdCollapsed(MaxAd maxAd) {
                        }
                    });
                    return;
                }
                loadCallback.onResult(true);
                return;
            }
            // Reached once the window has passed, for example 960000 ms since the last load. The
            // old banner is detached, stopped and passed to SpecialsBridge, and its entry is
            // removed so a new one is built below.
            if (viewGroup != null) {
                this.bannerViews.get(str).setExtraParameter("allow_pause_auto_refresh_immediately", "true");
                this.bannerViews.get(str).stopAutoRefresh();
                viewGroup.removeView(this.bannerViews.get(str));
            }
            SpecialsBridge.maxAdViewDestroy(this.bannerViews.get(str));
            this.bannerViews.remove(str);
        }
        // The new banner is stored before it loads, so a repeated showBanner within 15 minutes
        // finds it while bannerLoading is true and waits on the pending load.
        final MaxAdView maxAdView2 = new MaxAdView(str, this.context);
        this.bannerViews.put(str, maxAdView2);
        maxAdView2.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdDisplayed(MaxAd maxAd) {

            }

            @Override
            public void onAdClicked(MaxAd maxAd) {

            }

            @Override 
            public void onAdHidden(MaxAd maxAd) {
            }

            @Override 
            public void onAdLoaded(MaxAd maxAd) {
                Log.e("jsdkad", "===banner==applovin=onAdLoaded==");
                AppLovinAdManager.this.bannerLoading = false;
                loadCallback.onResult(true);
                // The listener is cleared after the first result, so auto-refresh loads do not
                // call loadCallback again.
                maxAdView2.setListener(null);
            }

            @Override 
            public void onAdLoadFailed(String str2, MaxError maxError) {
                Log.e("jsdkad", "===banner=applovin==error1==" + maxError.getCode());
                AppLovinAdManager.this.bannerLoading = false;
                maxAdView2.setListener(null);
                maxAdView2.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
                maxAdView2.stopAutoRefresh();
                container.removeView(maxAdView2);
                SpecialsBridge.maxAdViewDestroy(maxAdView2);
                // The removal key is str2, the ad unit id string the SDK passes to this callback.
                AppLovinAdManager.this.bannerViews.remove(str2);
                loadCallback.onResult(false);
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                maxAdView2.loadAd();
            }


            @Override
            public void onAdExpanded(MaxAd maxAd) {
            }

            @Override
            public void onAdCollapsed(MaxAd maxAd) {
            }
});
        // Width -1 is MATCH_PARENT. The height is the adaptive banner height for this activity,
        // which getAdaptiveSize gives in dp and is converted to pixels here.
        maxAdView2.setLayoutParams(new android.widget.FrameLayout.LayoutParams(-1, AppLovinSdkUtils.dpToPx(activity, MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight())));
        maxAdView2.setExtraParameter("adaptive_banner", "true");
        // The view is added to container before loading, so it shows as soon as the ad arrives.
        container.addView(maxAdView2);
        this.bannerLoading = true;
        maxAdView2.loadAd();
        // The timestamp is taken when the load starts, not when it finishes, so the 15-minute
        // window includes load time.
        this.lastBannerLoadTime = System.currentTimeMillis();
    }

    /**
     * Answers whether a banner for str can be reused under the same 15-minute rule as showBanner;
     * a banner still loading also counts. A banner past the window is torn down and removed here,
     * so a later showBanner creates a new one.
     */
    public boolean isBannerCached(String str) {
        if (this.bannerViews.containsKey(str)) {
            if (System.currentTimeMillis() - this.lastBannerLoadTime < 900000L) {
                return true;
            }
            ViewGroup viewGroup = (ViewGroup) this.bannerViews.get(str).getParent();
            if (viewGroup != null) {
                this.bannerViews.get(str).setExtraParameter("allow_pause_auto_refresh_immediately", "true");
                this.bannerViews.get(str).stopAutoRefresh();
                viewGroup.removeView(this.bannerViews.get(str));
            }
            SpecialsBridge.maxAdViewDestroy(this.bannerViews.get(str));
            this.bannerViews.remove(str);
            return false;
        }
        return false;
    }

}
