/*
 * Listens to banner ad events. Failures are logged by error code, a successful load makes the
 * container visible, and ad opens are counted until the next load result.
 */
package com.solvatec.ads;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class AdBannerListener extends AdListener {
    public ViewGroup bannerContainer;
    /**
     * Number of onAdOpened calls since the last load or failure; either of those flushes it to
     * AdEventTracker and resets it to zero.
     */
    public int openCount;


    public AdBannerListener(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
        openCount = 0;
    }


    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        switch (loadAdError.getCode()) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                Log.e("jfy", "onAdFailedToLoad从广告服务器收到无效响应");
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                Log.e("jfy", "onAdFailedToLoad广告单元ID不正确");
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                Log.e("jfy", "onAdFailedToLoad由于网络错误");
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                Log.e("jfy", "onAdFailedToLoad广告请求已成功，但由于缺少广告资源");
                break;
            default:
                Log.e("jfy", "onAdFailedToLoad未知" + loadAdError.getCode());
                break;
        }
        // Example: two opens followed by a failed reload record ("Banner", 2), and then the
        // counter returns to zero; with no opens nothing is recorded.
        if (openCount > 0)
            AdEventTracker.recordAdImpression("Banner", openCount);
        openCount = 0;
    }


    @Override
    public void onAdLoaded() {
        Log.e("jfy", "onAdLoaded");
        // 展示Banner广告
        if (this.bannerContainer != null)
            this.bannerContainer.setVisibility(View.VISIBLE);
        // Same flush as on failure, so opens are reported whichever way the next request ends.
        if (openCount > 0)
            AdEventTracker.recordAdImpression("Banner", openCount);
        openCount = 0;
    }


    @Override
    public void onAdOpened() {
        openCount++;
        Log.e("jfy", "onAdOpened");
    }


    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }


    @Override
    public void onAdClosed() {
        Log.e("jfy", "onAdClosed");
    }

}
