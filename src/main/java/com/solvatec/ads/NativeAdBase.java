package com.solvatec.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mobiletools.online.offline.mp3.music.player.R;

/**
 * A view that shows one ad of the "native" placement, taken from the ads SDK's cache and handed
 * back to it when released. While attached it shows the natives the SDK delivers.
 */
public class NativeAdBase extends FrameLayout {
    /** True while an ad is shown here. */
    public boolean adLoaded;
    public AdResult currentAd;

    /** Shows a native once a load of the placement has filled. */
    public AdEventListener loadListener = new AdEventListener() {
        @Override
        public void onRewardLoaded(String key, boolean success) {
            if (success && "native".equals(key)) {
                refreshAd();
            }
        }

        @Override
        public void onInterstitialLoaded(String key, boolean success) {
        }

        @Override
        public void onRewardShown(String key) {
        }

        @Override
        public void onViewAdShown(String key) {
        }

        @Override
        public void onShowCount(String key, int count) {
        }

        @Override
        public void onShowResult(String key, boolean done) {
        }

        @Override
        public void onFullAdLoaded(String key) {
        }

        @Override
        public void onAdLoaded(String key) {
        }

        @Override
        public void onAdClosed(String key) {
        }

        @Override
        public void onAdRewarded(String key, boolean done) {
        }
    };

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
     * Shows a cached ad, or asks for more when none is cached. AdMob natives are laid out here;
     * the AppLovin ones carry their own view. An ad with no view goes straight back to the cache.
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
            if (cachedAd.getAd() != null) {
                adView = bindAdMobAd(cachedAd.getAd());
            } else {
                adView = cachedAd.getType() == 2 ? cachedAd.getAdView() : cachedAd.getNativeAdView();
            }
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

    /** Lays an AdMob native out in a NativeAdView: headline, body and call to action. */
    public View bindAdMobAd(NativeAd ad) {
        NativeAdView adView = (NativeAdView) LayoutInflater.from(getContext()).inflate(R.layout.native_ad, this, false);
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        TextView callToAction = adView.findViewById(R.id.ad_call_to_action);
        headline.setText(ad.getHeadline());
        body.setText(ad.getBody());
        callToAction.setText(ad.getCallToAction());
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setNativeAd(ad);
        return adView;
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
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AdEventTracker.addAdListener(loadListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        AdEventTracker.removeAdListener(loadListener);
        releaseAd();
        super.onDetachedFromWindow();
    }
}
