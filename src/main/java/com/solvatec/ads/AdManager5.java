/*
 * Gates ad display on remote switches and time intervals, chooses placement ids, and records VIP
 * state for the player app. initAds must run first: it hands the ad/pay configuration to
 * AdEventTracker, caches AD_TYPE in adType (which picks the placement id suffix), and registers
 * the listeners that write FULL_AD_TIME, lastFullAdTime and HUIYUAN. The show and load methods
 * then read those values. showInterstitial and loadFullAd decide on an interstitial from the
 * interval since FULL_AD_TIME, and isVipActive combines DAO_VIP_TIME1 with HUIYUAN.
 */
package com.solvatec.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.Purchase;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.solvatec.app.App;

import java.util.Calendar;
import java.util.Map;

public class AdManager5 {

    /**
     * Holds the remote AD_TYPE value cached by initAds; it stays 0 until then, so the id getters
     * return the plain tags.
     */
    public static int adType;
    /**
     * In-memory millis of the last onAdLoaded callback, compared in loadFullAd against a one-hour
     * window; it starts at 0 each process, so the first comparison after launch exceeds the hour.
     */
    public static long lastFullAdTime;

    /**
     * Shows nothing unless both the global ads switch and the banner switch are non-zero.
     */
    public static void showBanner(ViewGroup container, boolean flag){
        if (BaseApplication.getInstance().getAdController().getAdsSwitch()==0){
            return;
        }
        if (BaseApplication.getInstance().getAdController().getAdBanner()==0){
            return;
        }
        AdEventTracker.bindNativeAd(getOpenAdId(), container, flag);
    }

    /**
     * With any stored purchase, only the first key in the map's iteration order is handled,
     * because the loop returns after one pass; with none, the billing flow is launched instead.
     */
    public static void showVipOrAd(Activity activity, int type){
        Map<Integer, Purchase> purchases = AdEventTracker.getPurchases();
        if (purchases.size()>0){
            for (int index : purchases.keySet()) {
                AdEventTracker.handlePurchaseResult(activity, type, purchases.get(index).ooo00(), 6);
                return;
            }
        }else {
            AdEventTracker.launchBillingFlow(activity, type);
        }
    }

    public static void showRewardAd(){
        if (BaseApplication.getInstance().getAdController().getAdsSwitch()==0){
            return;
        }
        if (BaseApplication.getInstance().getAdController().getAdReward()==0){
            return;
        }
        // The ad is only acted on when AdEventTracker reports it available; otherwise a load is
        // started and the no_ad toast tells the user nothing is ready yet.
        if (AdEventTracker.isAdAvailable(getRewardAdId(), false)){
            AdEventTracker.setPlacementEnabled(getRewardAdId(), false);
        }else {
            AdEventTracker.preloadAd(getRewardAdId());
            ToastUtils.showToast(BaseApplication.getInstance().getString(R.string.no_ad));
        }
    }

    public static void preloadOpenAd(){
        if (!AdEventTracker.canShowAd(getRewardAdId())){
            AdEventTracker.preloadAd(getRewardAdId());
        }
    }

    public static void showInterOnLaunch(Context context) {
        if (BaseApplication.getInstance().getAdController().getAdsSwitch()==0){
            return;
        }
        if (BaseApplication.getInstance().getAdController().getAdInter()==0){
            return;
        }
        // When the open-ad switch is 0, the open switch is set to 1 before the launch interstitial
        // is shown, with no completion callback.
        if (BaseApplication.getInstance().getAdController().getAdOpen()==0){
            BaseApplication.getInstance().getAdController().setOpenSwitch(1);
        }
        AdEventTracker.showAdWithCallback(getInterAdId(), null);
    }

    /**
     * For the url_type_h5 tag, the local JIEXI_TYPE pref wins: 1 gives false and 2 gives true. Any
     * other value, and every other tag, falls back to the remote config boolean.
     */
    public static boolean shouldOpenInBrowser(String tag){
        if (TextUtils.equals(tag, "url_type_h5")){
            int type = PrefsUtils.getInt(BaseApplication.getInstance(), "JIEXI_TYPE", 0);
            if (type==1){
                return false;
            }else if (type==2){
                return true;
            }
        }
        return AdEventTracker.getRemoteConfig().getBoolean(tag);
    }

    public static int getIntPref(String prefKey){
        // Narrowing the remote long to int keeps only its low 32 bits, so values outside the int
        // range come back changed.
        return (int) AdEventTracker.getRemoteConfig().getLong(prefKey);
    }

    public static void putStringPref(String prefKey, String value){
        AdEventTracker.logEvent(prefKey, value);
    }


    /**
     * DAO_VIP_TIME1 of -1 means active with no expiry, and a future time means active. A past time
     * or the default 0 is reset to 0, and the answer then comes from the HUIYUAN flag that the
     * purchase listener keeps.
     */
    public static boolean isVipActive(){
        long vipTime = PrefsUtils.getLong(BaseApplication.getInstance(), "DAO_VIP_TIME1", 0L);
        if (vipTime == -1){
            return true;
        }else {
            long remaining = vipTime - System.currentTimeMillis();
            if (remaining <= 0){
                PrefsUtils.putValue(BaseApplication.getInstance(), "DAO_VIP_TIME1", 0L);
                return PrefsUtils.getBoolean(BaseApplication.getInstance(), "HUIYUAN", false);
            }else {
                return true;
            }
        }
    }

    public static void loadOpenAd(){
        if (BaseApplication.getInstance().getAdController().getAdsSwitch()==0){
            return;
        }
        if (BaseApplication.getInstance().getAdController().getAdBanner()==0){
            return;
        }
        DebugLogger.logDebug("==loadopen===");
        AdEventTracker.closeAd(getOpenAdId());
    }

    public static boolean hasOpenAd(){
        DebugLogger.logDebug("==hasOpen===");
        return AdEventTracker.isAdReady("open");
    }

    public static void showAdOnActivity(Activity activity){
        AdEventTracker.attachActivity(activity);
    }

    public static void showUpgrade(AppCompatActivity activity, ActivityResultLauncher<IntentSenderRequest> launcher){
        AdEventTracker.startUpdateFlow(activity, launcher);
    }

    public static void addPayCallback(PurchaseListener listener){
        AdEventTracker.addPurchaseListener(listener);
    }

    public static void setPayCallback(PurchaseListener listener){
        AdEventTracker.removePurchaseListener(listener);
    }

    public static void initAds(Application application){
        // The JSON lists pay products by num and ad ids per placement tag; the second argument is
        // the remote data endpoint.
        AdEventTracker.initialize(application, "{\"unityId\":\"YOUR_UNITY_GAME_ID\",\"vungleId\":\"\",\"pay\":[{\"num\":1,\"type\":0,\"id\":\"com.mobiletools.monthlyvip\"},{\"num\":2,\"type\":0,\"id\":\"com.mobiletools.quarterlyvip\"},{\"num\":3,\"type\":0,\"id\":\"com.mobiletools.yearlyvip\"}],\"ads\":[{\"tag\":\"inter\",\"ids\":[{\"type\":0,\"id\":\"YOUR_ADMOB_INTER_UNIT_ID\"},{\"type\":4,\"id\":\"\"},{\"type\":0,\"id\":\"\"},{\"type\":0,\"id\":\"\"},{\"type\":2,\"id\":\"Interstitial_Android\"},{\"type\":3,\"id\":\"\"}]},{\"tag\":\"banner\",\"ids\":[{\"type\":0,\"id\":\"YOUR_ADMOB_BANNER_UNIT_ID\"},{\"type\":0,\"id\":\"\"},{\"type\":0,\"id\":\"\"},{\"type\":4,\"id\":\"\"},{\"type\":2,\"id\":\"\"}]},{\"tag\":\"native\",\"ids\":[{\"type\":0,\"id\":\"YOUR_ADMOB_NATIVE_UNIT_ID\"},{\"type\":0,\"id\":\"\"},{\"type\":0,\"id\":\"\"},{\"type\":4,\"id\":\"\"},{\"type\":1,\"id\":\"\"}]},{\"tag\":\"reward\",\"ids\":[{\"type\":0,\"id\":\"YOUR_ADMOB_REWARD_UNIT_ID\"},{\"type\":4,\"id\":\"\"},{\"type\":2,\"id\":\"Rewarded_Android\"},{\"type\":0,\"id\":\"\"},{\"type\":0,\"id\":\"\"},{\"type\":3,\"id\":\"\"}]},{\"tag\":\"open\",\"ids\":[{\"type\":0,\"id\":\"YOUR_ADMOB_OPEN_UNIT_ID\"},{\"type\":0,\"id\":\"\"},{\"type\":0,\"id\":\"\"},{\"type\":4,\"id\":\"\"}]}]}", "https://api.adconfig.example/Api/data");
        int gb = PrefsUtils.getInt(application, "ADB_GB", 0);
        // ADB_GB equal to 1 turns ad debugging on before anything else reads the config.
        if (gb==1){
            setAdDebugEnabled(true);
        }
        // This must follow initialize, since the remote config read here is what the getInterAdId,
        // getRewardAdId and getOpenAdId getters branch on.
        adType = getIntPref("AD_TYPE");
        DebugLogger.logDebug("===adtype=="+adType);
        AdEventTracker.addAdListener(new AdEventListener(){
            @Override
            public void onShowCount(String placementId, int type) {
                BaseApplication.getInstance().requestAd(placementId, type, 1);
            }

            @Override
            public void onInterstitialLoaded(String placementId, boolean isSuccess) {

            }

            @Override
            public void onRewardLoaded(String placementId, boolean isSuccess) {

            }

            @Override
            public void onRewardShown(String placementId) {

            }

            @Override
            public void onAdRewarded(String placementId, boolean isSuccess) {
                // This timestamp is what showInterstitial and loadFullAd measure their interval
                // from, so a reward also delays the next interstitial.
                PrefsUtils.putValue(BaseApplication.getInstance(), "FULL_AD_TIME", System.currentTimeMillis());
            }

            @Override
            public void onAdLoaded(String placementId) {
                // This feeds the one-hour freshness check in loadFullAd.
                lastFullAdTime = System.currentTimeMillis();
            }

            @Override
            public void onViewAdShown(String placementId) {

            }

            @Override
            public void onShowResult(String placementId, boolean isSuccess) {

            }

            @Override
            public void onFullAdLoaded(String placementId) {
            }

            @Override
            public void onAdClosed(String placementId) {
                ((App)BaseApplication.getInstance()).scheduleAdRefresh();
            }
        });
        // This listener refreshes HUIYUAN on every result, success or not, and again in onReady,
        // so isVipActive's fallback follows whatever purchases the tracker currently holds.
        addPayCallback(new PurchaseListener() {
            @Override
            public boolean onPurchaseResult(boolean isSuccess, int planType, boolean shouldContinue, String planName, String currencyCode, String transactionId, int orderStatus, long timestamp) {
                PrefsUtils.putValue(BaseApplication.getInstance(), "HUIYUAN", AdEventTracker.getPurchases().size()>0);
                if (isSuccess){
                    try {
                        // Move the expiry forward by whole plan periods until it lies in the future
                        if (planType == 1) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(timestamp);
                            calendar.add(Calendar.MONTH, 1);
                            long expiryTime = calendar.getTimeInMillis();
                            while (expiryTime - System.currentTimeMillis() < 0) {
                                calendar.add(Calendar.MONTH, 1);
                                expiryTime = calendar.getTimeInMillis();
                            }
                            BaseApplication.getInstance().seekTo(expiryTime);
                        }else if (planType == 2){
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(timestamp);
                            calendar.add(Calendar.MONTH, 3);
                            long expiryTime = calendar.getTimeInMillis();
                            while (expiryTime - System.currentTimeMillis() < 0) {
                                calendar.add(Calendar.MONTH, 3);
                                expiryTime = calendar.getTimeInMillis();
                            }
                            BaseApplication.getInstance().seekTo(expiryTime);
                        }else if (planType == 3) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(timestamp);
                            calendar.add(Calendar.YEAR, 1);
                            long expiryTime = calendar.getTimeInMillis();
                            while (expiryTime - System.currentTimeMillis() < 0) {
                                calendar.add(Calendar.YEAR, 1);
                                expiryTime = calendar.getTimeInMillis();
                            }
                            BaseApplication.getInstance().seekTo(expiryTime);
                        }
                    }catch (Exception e){
                        DebugLogger.logDebug("pay==payResult2==="+e);
                    }
                }
                // The result is false on every path, whatever the outcome.
                return false;
            }

            @Override
            public void onReady() {
                DebugLogger.logDebug("PAY=====2===="+AdEventTracker.getPurchases().size());
                PrefsUtils.putValue(BaseApplication.getInstance(), "HUIYUAN", AdEventTracker.getPurchases().size()>0);
            }
        });
    }

    public static String getPlacementName(int type){
        return AdEventTracker.getProductId(type);
    }

    /**
     * adType 1 or 3 selects the _hma id, 2 or 4 selects the _a id, and any other value uses the
     * base tag; the reward and open getters below follow the same mapping.
     */
    public static String getInterAdId(){
        if (getAdType()==1 || getAdType() == 3){
            return "inter_hma";
        }else if (getAdType()==2 || getAdType() == 4){
            return "inter_a";
        }
        return "inter";
    }

    public static String getRewardAdId(){
        if (getAdType()==1 || getAdType() == 3){
            return "reward_hma";
        }else if (getAdType()==2 || getAdType() == 4){
            return "reward_a";
        }
        return "reward";
    }

    public static String getOpenAdId(){
        if (getAdType()==1 || getAdType() == 3){
            return "open_hma";
        }else if (getAdType()==2 || getAdType() == 4){
            return "open_a";
        }
        return "open";
    }

    public static int getAdType(){
        return adType;
    }

    public static void setAdDebugEnabled(boolean enable){
        AdEventTracker.setAdsEnabled(enable);
    }

    /**
     * The interval comes from the controller in seconds (30 becomes 30000 ms), and 0 or a negative
     * value falls back to 60000 ms. It is measured from FULL_AD_TIME, which defaults to 0, so it
     * passes when no ad has been rewarded yet.
     */
    public static void showInterstitial(AdCallback3 callback){
        if (BaseApplication.getInstance().getAdController().getAdsSwitch()==0){
            return;
        }
        if (BaseApplication.getInstance().getAdController().getAdInter()==0){
            return;
        }
        int interval = BaseApplication.getInstance().getAdController().getAdInterTime();
        if (interval <= 0){
            interval = 1*60*1000;
        }else {
            interval = interval*1000;
        }
        long lastAdTime = PrefsUtils.getLong(BaseApplication.getInstance(), "FULL_AD_TIME", 0L);
        long elapsed = System.currentTimeMillis() - lastAdTime;
        if (elapsed<interval){
            return;
        }
        // The showing is recorded with the controller before the ad is requested, so it counts
        // even if the tracker then shows nothing.
        BaseApplication.getInstance().getAdController().recordFullAdShown();
        AdEventTracker.showAdWithCallback(getInterAdId(), callback);
    }

    /**
     * bypassInterval only skips the check here; the showInterstitial branches below apply their
     * own interval check again.
     */
    public static void loadFullAd(boolean bypassInterval){
        if (BaseApplication.getInstance().getAdController().getAdsSwitch()==0){
            return;
        }
        if (BaseApplication.getInstance().getAdController().getAdInter()==0){
            return;
        }
        int interval = BaseApplication.getInstance().getAdController().getAdInterTime();
        if (interval <= 0){
            interval = 1*60*1000;
        }else {
            interval = interval*1000;
        }
        long lastAdTime = PrefsUtils.getLong(BaseApplication.getInstance(), "FULL_AD_TIME", 0L);
        long elapsed = System.currentTimeMillis() - lastAdTime;
        if (!bypassInterval && elapsed<interval){
            return;
        }
        DebugLogger.logDebug("======loadad==3=");
        // With no cached ad, or with one whose last onAdLoaded is more than 3600000 ms old, the
        // call goes through showInterstitial; otherwise the cached ad is shown at once.
        if (!AdEventTracker.hasAdFor(getInterAdId(), false)){
            showInterstitial(null);
        }else {
            if (AdEventTracker.hasAdFor(getInterAdId(), true) && System.currentTimeMillis() - lastFullAdTime > 1000*60*60){
                DebugLogger.logDebug("======loadad==4=");
                showInterstitial(null);
                return;
            }
            AdEventTracker.showAdImmediately(getInterAdId());
        }
    }

    /**
     * Returns the value just stored, so callers can assign and read it in one expression.
     */
    public static long setLastFullAdTime(long val){
        lastFullAdTime = val;
        return lastFullAdTime;
    }
}
