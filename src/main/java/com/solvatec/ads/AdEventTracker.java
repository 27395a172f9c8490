package com.solvatec.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.appcompat.app.AppCompatActivity;

import com.adkit.ads.LoadCallback;
import com.android.billingclient.api.Purchase;
import com.core.gamecore.AdSdk;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Map;

/**
 * Manager class for handling ads, purchases, and remote config functionalities.
 * Provides a single access point for interacting with AdSdk, BillingManager,
 * AppInfoManager, AppUpdateHelper, and RemoteConfigManager.
 * Until {@link #initialize} has run, every call does nothing or returns a default.
 */
public class AdEventTracker {
    /**
     * All six fields stay null until initialize runs, and each wrapper below checks only the field
     * it uses. If initialize fails partway, the fields it did not reach stay null and their
     * wrappers remain no-ops.
     */
    public static AppUpdateHelper appUpdateHelper;
    public static Context appContext;
    public static AppInfoManager appInfoManager;
    public static RemoteConfigManager remoteConfigManager;
    public static AdSdk adSdk;
    public static BillingManager billingManager;

    /** Callback for receiving events from the Ads SDK; ignores every event. */
    public static AdEventListener adEventListener = new AdEventListener() {
        @Override
        public void onInterstitialLoaded(String placementId, boolean isBanner) {
        }

        @Override
        public void onViewAdShown(String placementId) {
        }

        @Override
        public void onRewardLoaded(String placementId, boolean isBanner) {
        }

        @Override
        public void onRewardShown(String placementId) {
        }

        @Override
        public void onAdClosed(String placementId) {
        }

        @Override
        public void onAdRewarded(String stateType, boolean isActive) {
        }

        @Override
        public void onFullAdLoaded(String placementId) {
        }

        @Override
        public void onAdLoaded(String type) {
        }

        @Override
        public void onShowResult(String placementId, boolean isSuccess) {
        }

        @Override
        public void onShowCount(String placementId, int rewardAmount) {
        }
    };

    /** Callback for receiving events from the BillingManager; ignores every event. */
    public static PurchaseListener purchaseListener = new PurchaseListener() {
        @Override
        public boolean onPurchaseResult(boolean state, int eventType, boolean result, String errorMessage,
                                       String token, String orderId, int purchaseState, long purchaseTime) {
            return false;
        }

        @Override
        public void onReady() {
        }
    };

    public static void setPlacementEnabled(String placementId, boolean isLoading) {
        if (adSdk == null) return;
        adSdk.loadAd(placementId, isLoading);
    }

    public static void setAdsEnabled(boolean state) {
        if (adSdk == null) return;
        adSdk.setAdsDisabled(state);
    }

    public static void startUpdateFlow(AppCompatActivity activity, ActivityResultLauncher<IntentSenderRequest> launcher) {
        if (appUpdateHelper == null) return;
        appUpdateHelper.startUpdateFlow(activity, launcher);
    }

    public static void pauseAds() {
        if (adSdk == null) return;
        adSdk.reloadConfigs();
    }

    public static void launchBillingFlow(Activity activity, int productId) {
        if (billingManager == null) return;
        billingManager.startPurchase(activity, productId);
    }

    public static void preloadAd(String placementId) {
        if (adSdk == null) return;
        adSdk.startFullLoad(placementId);
    }

    public static void handlePurchaseResult(Activity activity, int requestCode, String receipt, int status) {
        if (billingManager == null) return;
        billingManager.startPurchaseWithExtra(activity, requestCode, receipt, status);
    }

    public static boolean isAdReady(String placementId) {
        if (adSdk == null) return false;
        return adSdk.hasBannerReady(placementId);
    }

    /**
     * Returns null before initialize, as do getProductId, getUserSession, getPurchases and
     * getRemoteConfig, so callers must check the result.
     */
    public static AdResult getAdResult(String placementId) {
        if (adSdk == null) return null;
        return adSdk.getAd(placementId);
    }

    /**
     * Same as isAdAvailable(placementId, true).
     */
    public static boolean canShowAd(String placementId) {
        if (adSdk == null) return false;
        return adSdk.isAdReady(placementId, true);
    }

    public static void showAd(String placementId, AdResult adResult) {
        if (adSdk == null) return;
        adSdk.showAdWithResult(placementId, adResult, 2);
    }

    /** Creates the managers and the Ads SDK, handing them the listeners above. */
    public static void initialize(Context context, String priceWithTax, String version) {
        // The application context is stored rather than the one passed in, so this static field
        // never keeps an Activity alive.
        appContext = context.getApplicationContext();
        appInfoManager = AppInfoManager.create(context, priceWithTax, version);
        appUpdateHelper = AppUpdateHelper.getInstance(context, null);
        remoteConfigManager = RemoteConfigManager.getInstance(context);
        // The listeners handed over here ignore every event, so code that must react adds its own
        // through addAdListener or addPurchaseListener.
        adSdk = AdSdk.getInstance(context, adEventListener);
        billingManager = BillingManager.getInstance(context, purchaseListener);
    }

    /**
     * Only requests a load when nothing is loaded for the placement; this method never shows an
     * ad.
     */
    public static void showAdIfAvailable(String placementId, int isInterstitial, boolean isPreload) {
        if (adSdk == null) return;
        if (!adSdk.hasReadyAd(placementId)) {
            adSdk.loadReward(placementId, isInterstitial, isPreload);
        }
    }

    /**
     * Forwards to the SDK's onReward, not to an impression call.
     */
    public static void recordAdImpression(String placementId, int rewardBundle) {
        if (adSdk == null) return;
        adSdk.onReward(placementId, rewardBundle);
    }

    public static void logEvent(String key, String value) {
        if (remoteConfigManager == null) return;
        remoteConfigManager.logEvent2(key, value);
    }

    public static void addAdListener(AdEventListener listener) {
        if (adSdk == null) return;
        adSdk.addListener(listener);
    }

    public static String getProductId(int index) {
        if (billingManager == null) return null;
        return billingManager.getPrice(index);
    }

    public static UserSession getUserSession() {
        if (appInfoManager == null) return null;
        return appInfoManager.getSession();
    }

    public static void addPurchaseListener(PurchaseListener listener) {
        if (billingManager == null) return;
        billingManager.addListener(listener);
    }

    public static Map<Integer, Purchase> getPurchases() {
        if (billingManager == null) return null;
        return billingManager.getPurchaseMap();
    }

    public static boolean hasAdFor(String placementId, boolean status) {
        if (adSdk == null) return false;
        return adSdk.isFullReady(placementId, status);
    }

    public static FirebaseRemoteConfig getRemoteConfig() {
        if (remoteConfigManager == null) return null;
        return remoteConfigManager.getRemoteConfig();
    }

    /** Shows the ad, loading it first unless one is already there; the callback is told once it is ready. */
    public static void showAdWithCallback(String placementId, LoadCallback callback) {
        // Before initialize the callback is never invoked, so a caller waiting on it gets no
        // answer.
        if (adSdk == null) return;
        if (!adSdk.isFullReady(placementId, true)) {
            adSdk.loadAndShowFull(placementId, callback);
        } else {
            adSdk.showAd(placementId, false);
            if (callback != null) callback.onResult(true);
        }
    }

    public static void attachActivity(Activity activity) {
        if (adSdk == null) return;
        adSdk.requestConsentInfo(activity);
    }

    /**
     * Returns the loaded state, the same check showAdIfAvailable uses to skip a load.
     */
    public static boolean isAdSuppressed(String placementId) {
        if (adSdk == null) return false;
        return adSdk.hasReadyAd(placementId);
    }

    public static void removeAdListener(AdEventListener listener) {
        if (adSdk == null) return;
        adSdk.removeListener(listener);
    }

    public static boolean isAdAvailable(String placementId, boolean status) {
        if (adSdk == null) return false;
        return adSdk.isAdReady(placementId, status);
    }

    public static void removePurchaseListener(PurchaseListener listener) {
        if (billingManager == null) return;
        billingManager.removeListener(listener);
    }

    public static void showBanner(Activity activity, String placementId, FrameLayout bannerContainer) {
        if (adSdk == null) return;
        adSdk.showBanner(activity, placementId, bannerContainer);
    }

    public static void bindNativeAd(String placementId, View adContainer, boolean isVisible) {
        if (adSdk == null) return;
        adSdk.showBannerView(placementId, adContainer, isVisible);
    }

    public static void closeAd(String placementId) {
        if (adSdk == null) return;
        adSdk.loadInterstitial(placementId);
    }

    public static void showAdImmediately(String placementId) {
        if (adSdk == null) return;
        adSdk.showAd(placementId, false);
    }

    /**
     * Both lifecycle hooks do nothing; the SDK is bound to an Activity only through
     * attachActivity.
     */
    public static void onActivityStarted(Activity activity) {
    }

    public static void onActivityStopped(Activity activity) {
    }
}
