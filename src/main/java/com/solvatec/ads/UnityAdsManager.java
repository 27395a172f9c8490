/*
 * Unity Ads wrapper kept as a lazily created singleton. The constructor starts the SDK with the
 * game id and test flag from AdEventTracker's user session, and starts nothing when that id is
 * empty. loadAd records each placement the SDK reports as loaded in loadedAds, and isAdReady
 * checks that map. showAd removes the id before showing, so each recorded load serves at most one
 * show. Results reach callers only through LoadCallback and ShowCallback.
 */
package com.solvatec.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.adkit.ads.LoadCallback;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UnityAdsManager {
    public static UnityAdsManager instance;

    public UnityAdsManager(Context context) {
        // Stored before the game-id check, so it is set even when the SDK is never initialized.
        appContext = context.getApplicationContext();
        if(TextUtils.isEmpty(AdEventTracker.getUserSession().getUnityGameId()))
            return;

        UnityAds.initialize(context.getApplicationContext(),
                AdEventTracker.getUserSession().getUnityGameId(),
                AdEventTracker.getUserSession().isUnityTestMode(),new IUnityAdsInitializationListener(){
            @Override public void onInitializationComplete(){
                Log.e("jsdk","unity====onInitializationComplete");

            }
            @Override public void onInitializationFailed(UnityAds.UnityAdsInitializationError error,String message){
                Log.e("jsdk","unity====onInitializationFailed:"+message);
            }
        });
    }

    public static UnityAdsManager getInstance(Context context) {
        // The context is used only on the first call; later callers get the existing instance
        // whatever they pass.
        if (instance == null) {
            instance = new UnityAdsManager(context);
        }
        return instance;
    }
    /*如果加载了广告就显示，没有就算了*/
    public void showAd(String s, Activity activity, ShowCallback v){
        if(isAdReady(s)){
            // Because the id is removed first, a second showAd for this placement before a new
            // load takes the else branch.
            loadedAds.remove(s);
            UnityAds.show(activity, s,new IUnityAdsShowListener(){
                public void onUnityAdsShowComplete(String s2,UnityAds.UnityAdsShowCompletionState state){
                    // Only COMPLETED counts as finished; any other completion state reports false.
                    v.onAdClosed(state.equals(UnityAds.UnityAdsShowCompletionState.COMPLETED));
                }
                public void onUnityAdsShowFailure(String s2,UnityAds.UnityAdsShowError error,String message){
                    // A show failure reports onStarted(false), then onFinished(false).
                    v.onAdShown(false);
                    v.onAdClosed(false);
                }
                public void onUnityAdsShowStart(String s2){
                    v.onAdShown(true);
                }
                public void onUnityAdsShowClick(String s2){}
            });
        }else {
            // onAdShown is not called here; the caller only gets onAdClosed(false).
            v.onAdClosed(false);
        }
    }

    public void loadAd(String s,final LoadCallback v){
        if(loadedAds.containsKey(s)){ //有了则不加载了
            v.onResult(true);
        }else {
            // With no game id the callback still gets true but nothing is stored, so isAdReady for
            // s stays false and showAd reports closed(false).
            if(TextUtils.isEmpty(AdEventTracker.getUserSession().getUnityGameId())) {
                v.onResult(true);
                return;
            }

            Log.e("jsdk","unity====loadfullbegin:");

            UnityAds.load(s,new IUnityAdsLoadListener(){
                public void onUnityAdsAdLoaded(String s){
                    // The inner s is the placement id the SDK reports and is stored as both key
                    // and value; a load failure stores nothing.
                    UnityAdsManager.getLoadedAds(UnityAdsManager.this).put(s,s);
                    Log.e("jsdk","unity====loadfullsucc:"+s);
                    v.onResult(true);
                }
                public void onUnityAdsFailedToLoad(String s,UnityAds.UnityAdsLoadError error,String message){
                    Log.e("jsdk","unity====loadfullfailed:"+s);
                    v.onResult(false);
                }
            });
        }
    }
    public boolean isAdReady(String s){
        if(TextUtils.isEmpty(AdEventTracker.getUserSession().getUnityGameId())) {
            return false;
        }
        return loadedAds.containsKey(s);
    }


    public HashMap<String, String> loadedAds=new HashMap<>();
    public static HashMap getLoadedAds(UnityAdsManager s){
        return s.loadedAds;
    }

    public List<BannerView> banners=new ArrayList<BannerView>();

    public Context appContext;

}
