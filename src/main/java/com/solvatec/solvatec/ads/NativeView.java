/*
 * Native ad view that wraps the base class's map lookup, load, skip check and resume in the same
 * two controller checks, resolveAdReview() and getAdNative(). When either returns 0 the base
 * method is bypassed: the lookup returns null, load and resume do nothing, and skipAd reports true
 * after clearing adLoaded. A 0 review value also hides the view during load.
 */
package com.solvatec.solvatec.ads;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvatec.ads.AdResult;
import com.solvatec.ads.BaseApplication;
import com.solvatec.ads.DebugLogger;
import com.solvatec.ads.NativeAdBase;

public class NativeView extends NativeAdBase {
    
    @Override
    public AdResult getNativeMap() {
        // Callers must handle null, which is returned whenever either value is 0, before the base
        // map is consulted.
        if (BaseApplication.getInstance().getAdController().resolveAdReview() == 0) return null;
        if (BaseApplication.getInstance().getAdController().getAdNative() == 0) return null;
        return super.getNativeMap();
    }
    
    @Override
    public void loadAd() {
        // A 0 review value hides the view before returning, while a 0 native value leaves
        // visibility unchanged and only skips loading.
        if (BaseApplication.getInstance().getAdController().resolveAdReview() == 0) {
            hideView();
            return;
        }
        if (BaseApplication.getInstance().getAdController().getAdNative() == 0) return;
        super.loadAd();
    }
    
    @Override
    public boolean skipAd() {
        // Returning true asks the caller to skip; adLoaded is cleared in both blocked branches so
        // the view is not left marked as holding a loaded ad.
        if (BaseApplication.getInstance().getAdController().resolveAdReview() == 0) {
            adLoaded = false;
            DebugLogger.logDebug("===lanjieNative=");
            return true;
        }
        if (BaseApplication.getInstance().getAdController().getAdNative() == 0) {
            adLoaded = false;
            return true;
        }
        return super.skipAd();
    }
    
    @Override
    public void resumeAd() {
        // Resume is skipped under the same two conditions that block loading.
        if (BaseApplication.getInstance().getAdController().resolveAdReview() == 0) return;
        if (BaseApplication.getInstance().getAdController().getAdNative() == 0) return;
        super.resumeAd();
    }
    
    public NativeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public void releaseAd() {
        super.releaseAd();
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!(1 == 1)) {
            setMeasuredDimension(0,0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
