/*
 * Banner ad view that runs the base class's load and refresh only when two ad-controller values,
 * resolveAdReview() and getAdBanner(), are both non-zero.
 */
package com.solvatec.solvatec.ads;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvatec.ads.BannerAdBase;
import com.solvatec.ads.BaseApplication;

public class BannerView extends BannerAdBase {
    
    
    
    @Override
    public void loadAd(){
        // Both checks must pass before super.loadAd() runs; a 0 from either leaves the view
        // without a load request.
        if (BaseApplication.getInstance().getAdController().resolveAdReview() == 0) return;
        if (BaseApplication.getInstance().getAdController().getAdBanner() == 0) return;
        super.loadAd();
    }
    
    @Override
    public void refreshAd() {
        // Unlike loadAd, a 0 review value also makes the view INVISIBLE, which keeps its layout
        // space; a 0 banner value only skips the refresh.
        if (BaseApplication.getInstance().getAdController().resolveAdReview() == 0) {
            setVisibility(INVISIBLE);
            return;
        }
        if (BaseApplication.getInstance().getAdController().getAdBanner() == 0) return;
        super.refreshAd();
    }
    
    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!(1 == 1)) {
            setMeasuredDimension(0,0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    
    /**
     * Removes every child view from this container; visibility and the controller values are left
     * as they are.
     */
    public void clearAds() {
        removeAllViews();
    }
}
