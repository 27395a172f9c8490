/*
 * Wraps the Audience Network SDK. It starts the SDK when the manager is built and keeps one
 * interstitial and one rewarded ad per placement id, plus one shared banner view. Load methods
 * reuse an ad that is loaded and still valid, or else create or replace one, and report the
 * outcome through LoadCallback. Show methods need a ready ad. They store the caller's ShowCallback
 * under the placement id, and the ad's listener later removes and destroys the ad and reports the
 * close through that callback. The required order is load, then show; a show before a successful
 * load ends at once with onAdClosed(false).
 */
package com.solvatec.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adkit.ads.LoadCallback;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdManager2 implements AudienceNetworkAds.InitListener{
    /**
     * Holds the application context rather than the one passed in, so the shared manager keeps no
     * reference to an Activity.
     */
    public Context context;

    /**
     * One ad object per placement id. An entry is replaced when its ad is invalidated and removed
     * when the ad is dismissed.
     */
    public Map<String, InterstitialAd> interstitialAds = new HashMap<>();
    public Map<String, RewardedVideoAd> rewardedAds = new HashMap<>();

    /**
     * Show callbacks for both formats, keyed by placement id. An entry stays after its ad closes
     * and is replaced only by the next show for the same id.
     */
    public Map<String, ShowCallback> callbacks = new HashMap<>();
    /**
     * Ids whose rewarded video reported completion. The close handler reads this list to decide
     * whether the reward was earned, then removes the id.
     */
    public List<String> rewardedCompleted = new ArrayList<String>();
    /**
     * Set when a new banner request starts. attachBanner uses it to expire the banner after 15
     * minutes.
     */
    public long bannerLoadTime;

    /**
     * Creates the manager lazily on first use. Later calls return the same instance and ignore
     * their context argument.
     */
    public static AdManager2 getInstance(Context context){
        if(instance==null){
            instance = new AdManager2(context);
        }
        return instance;
    }
    public static AdManager2 instance;

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult initResult) {

    }


    /**
     * Starts the SDK only if it is not already running. onInitialized ignores the result, so loads
     * are not held back until initialization ends.
     */
    public AdManager2(Context context) {
        this.context = context.getApplicationContext();

        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds
                    .buildInitSettings(context)
                    .withInitListener(this)
                    .initialize();
        }
    }

    /**
     * Ready means the id is present, its ad has loaded and the ad is not invalidated. An unknown
     * id gives false before get is called.
     */
    public boolean isInterstitialReady(String id){
        return interstitialAds.containsKey(id) && interstitialAds.get(id).isAdLoaded() && !interstitialAds.get(id).isAdInvalidated();
    }

    public boolean isRewardedReady(String  id){
        return rewardedAds.containsKey(id) && rewardedAds.get(id).isAdLoaded() && !rewardedAds.get(id).isAdInvalidated();
    }

    /**
     * A ready ad answers onResult(true) at once with no new request. An invalidated ad is
     * destroyed and replaced. An ad that is present and valid but not yet loaded is reused, and
     * loadAd is called on it again.
     */
    public void loadRewardedAd(final String id, final LoadCallback callback) {
        if (rewardedAds.containsKey(id) && rewardedAds.get(id).isAdLoaded() && !rewardedAds.get(id).isAdInvalidated()) {
            callback.onResult(true);
            return;
        }

        RewardedVideoAd ad = rewardedAds.get(id);
        if (ad == null){
            ad = new RewardedVideoAd(context, id);
        }else if (ad.isAdInvalidated()) {
            ad.destroy();
            ad = new RewardedVideoAd(context, id);
        }

        // The ad is stored before loading starts, so isRewardedReady and the close handler can
        // find it by id.
        rewardedAds.put(id, ad);

        ad.loadAd(ad.buildLoadAdConfig().withAdListener(new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                callback.onResult(false);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                callback.onResult(true);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onRewardedVideoClosed() {
                // Removing and destroying the closed ad makes the next loadRewardedAd build a
                // fresh one instead of reusing a spent ad.
                RewardedVideoAd closedAd = rewardedAds.remove(id);
                if (closedAd != null) {
                    closedAd.destroy();
                }
                if (callbacks.containsKey(id)) {
                    // Reports true only if onRewardedVideoCompleted added this id before the
                    // close. For example, a video skipped before the end reports false.
                    callbacks.get(id).onAdClosed(rewardedCompleted.contains(id));
                }
                rewardedCompleted.remove(id);
            }

            @Override
            public void onRewardedVideoCompleted() {
                rewardedCompleted.add(id);
            }
        }).build());
    }

    public void loadInterstitialAd(final String id, final LoadCallback callback) {
        if (interstitialAds.containsKey(id) && interstitialAds.get(id).isAdLoaded() && !interstitialAds.get(id).isAdInvalidated()) {
            callback.onResult(true);
            return;
        }

        // Records when the latest load started. onAdLoaded overwrites it with the success time.
        interstitialLoadTime = System.currentTimeMillis();

        InterstitialAd ad = interstitialAds.get(id);
        if (ad == null) {
            ad = new InterstitialAd(context, id);
        } else if (ad.isAdInvalidated()) {
            ad.destroy();
            ad = new InterstitialAd(context, id);
        }

        interstitialAds.put(id,ad);
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                     @Override
                     public void onInterstitialDisplayed(Ad ad) {

                     }

                     @Override
                     public void onInterstitialDismissed(Ad ad) {
                         // The ad was built with id as its placement id, so the callback lookup
                         // below uses the same key that showInterstitialAd stored.
                         interstitialAds.remove(id);
                         if (callbacks.containsKey(ad.getPlacementId())) {
                             // Interstitials carry no reward, so the close is always reported as
                             // false.
                             callbacks.get(ad.getPlacementId()).onAdClosed(false);
                         }
                         ad.destroy();
                     }

                     @Override
                     public void onError(Ad ad, AdError adError) {
                         callback.onResult(false);
                         Log.e("jfyfb",adError.getErrorCode()+"========"+adError.getErrorMessage());
                     }

                     @Override
                     public void onAdLoaded(Ad ad) {
                         callback.onResult(true);
                         interstitialLoadTime=System.currentTimeMillis();
                         Log.e("jfyfb","=======fb==full=loaded=");
                     }

                     @Override
                     public void onAdClicked(Ad ad) {

                     }
                     @Override
                     public void onLoggingImpression(Ad ad) {

                     }
                 }
        ).build());
        Log.e("jfyfb","=====fb="+"开始load"+"===");
    }

    /**
     * Rewarded shows never call onAdShown. The only callback is onAdClosed, either at once when
     * the ad is not ready or later from the close handler.
     */
    public void showRewardedAd(final String id, final ShowCallback callback) {
        if (!isRewardedReady(id)) {
            callback.onAdClosed(false);
            return;
        }

        if (callbacks.containsKey(id)) {
            callbacks.remove(id);
        }

        callbacks.put(id, callback);

        rewardedAds.get(id).show();
    }

    public void showInterstitialAd(final String id, final ShowCallback callback) {
        if (!isInterstitialReady(id)) {
            callback.onAdClosed(false);
            return;
        }

        if (callbacks.containsKey(id)) {
            callbacks.remove(id);
        }

        callbacks.put(id, callback);

        // onAdShown(true) fires before show() is called, so the caller hears of the show even
        // before the ad appears.
        callback.onAdShown(true);
        interstitialAds.get(id).show();

        // Saves the show time under FULL_AD_TIME in preferences.
        PrefsUtils.putLong(context,"FULL_AD_TIME",System.currentTimeMillis());
    }

    public AdView bannerView;
    public long interstitialLoadTime;
    /**
     * Returns true when a banner exists and was requested less than 15 minutes ago, moving it into
     * container if it hangs elsewhere. An older banner is detached, destroyed and cleared, and
     * false is returned. For example, a banner requested 10 minutes ago is reused, while one
     * requested 16 minutes ago is destroyed.
     */
    public boolean attachBanner(final ViewGroup container) {
        if (bannerView == null) {
            return false;
        }

        final ViewGroup parent = (ViewGroup) bannerView.getParent();
        // A loaded banner is reused for up to 15 minutes.
        if ((System.currentTimeMillis() - bannerLoadTime) < 15 * 60 * 1000) {
            if (parent != null && parent != container) {
                parent.removeView(bannerView);
            }
            // This is true whenever parent differs from container. The view is therefore added
            // only when it is not already in this container, and it was detached from any other
            // parent just above.
            if (parent == null || parent != container) {
                container.addView(bannerView);
            }
            return true;
        } else {
            if (parent != null){
                parent.removeView(bannerView);
            }
            bannerView.destroy();
            bannerView = null;
            return false;
        }
    }


    /**
     * The view is added at the bottom of container before loading, so it is already in place when
     * it fills. A banner that is still loading also counts as reusable to attachBanner.
     */
    public void loadBanner(final Activity activity, final String id, final ViewGroup container, final LoadCallback callback) {
        if (attachBanner(container)){
            callback.onResult(true);
            return;
        }
        bannerView = new AdView(context, id, AdSize.BANNER_HEIGHT_50);

        // The 15-minute window counts from the request, not from a successful load.
        bannerLoadTime = System.currentTimeMillis();

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM|Gravity.CENTER;
        container.addView(bannerView,layoutParams);

        bannerView.loadAd(bannerView.buildLoadAdConfig().withAdListener( new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // On failure the banner is detached, destroyed and cleared, so the next loadBanner
                // builds a new one instead of reusing a failed view.
                if (bannerView != null){
                    ViewGroup currentParent = (ViewGroup) bannerView.getParent();
                    if (currentParent != null) {
                        currentParent.removeView(bannerView);
                    }
                    bannerView.destroy();
                    bannerView = null;
                }
                callback.onResult(false);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                callback.onResult(true);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }
            @Override
            public void onLoggingImpression(Ad ad) {

            }
        }).build());
    }

}
