package com.solvatec.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A view that shows one ad of the "native" placement, taken from the ads SDK's cache and handed
 * back to it when released.
 */
public class NativeAdBase extends FrameLayout {
    /** True while an ad is shown here. */
    public boolean adLoaded;
    public AdResult currentAd;

    public NativeAdBase(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the next cached native ad, or null when none is cached. */
    public AdResult getNativeMap() {
        return AdEventTracker.getAdResult("native");
    }

    /** Asks the SDK to load native ads unless some are cached. */
    public void loadAd() {
        AdEventTracker.showAdIfAvailable("native", 1, false);
    }

    /** True keeps refreshAd from replacing what is shown; here, while an ad is shown. */
    public boolean skipAd() {
        return adLoaded;
    }

    public void hideView() {
        setVisibility(GONE);
    }

    /**
     * Shows a cached ad, or asks for more when none is cached. Only ads that carry a view (the
     * AppLovin ones) can be shown here; any other ad goes straight back to the cache.
     */
    public void refreshAd() {
        if (skipAd()) return;
        AdResult ad = getNativeMap();
        if (ad == null) {
            loadAd();
            return;
        }
        View adView = null;
        if (ad instanceof CachedAd) {
            CachedAd cachedAd = (CachedAd) ad;
            adView = cachedAd.getType() == 2 ? cachedAd.getAdView() : cachedAd.getNativeAdView();
        }
        if (adView == null) {
            AdEventTracker.showAd("native", ad);
            return;
        }
        removeAllViews();
        addView(adView);
        currentAd = ad;
        adLoaded = true;
        setVisibility(VISIBLE);
    }

    /** Shows the held ad again, or a new one when none is held. */
    public void resumeAd() {
        if (adLoaded) {
            setVisibility(VISIBLE);
        } else {
            refreshAd();
        }
    }

    /** Hands the shown ad back to the SDK's cache and empties the view. */
    public void releaseAd() {
        removeAllViews();
        if (currentAd != null) {
            AdEventTracker.showAd("native", currentAd);
            currentAd = null;
        }
        adLoaded = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        releaseAd();
        super.onDetachedFromWindow();
    }
}
