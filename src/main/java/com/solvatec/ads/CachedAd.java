/*
 * Holds one loaded ad with the time and media id it was cached under. Each constructor fills only
 * its own ad fields, so the fields of the other kinds stay null.
 */
package com.solvatec.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * A loaded native ad kept in a manager's cache. AdMob entries hold a NativeAd and have type 0;
 * AppLovin entries are type 1 (native ad with its view and loader) or type 2 (MREC view).
 */
public class CachedAd implements AdResult {
    /**
     * Stored as given; this class neither reads a clock nor checks the value, so any age check is
     * up to the caller.
     */
    public long timestamp;
    public String mediaId;
    /**
     * The NativeAd constructor never assigns this, so those entries read the default 0.
     */
    public int type;
    /**
     * Never assigned here: it starts at 0 and changes only through the public field.
     */
    public int loadCount;
    public NativeAd ad;
    public MaxAdView adView;
    public MaxAd nativeAd;
    public MaxNativeAdView nativeAdView;
    public MaxNativeAdLoader nativeAdLoader;

    public CachedAd(long timestamp, String mediaId, NativeAd ad) {
        this.timestamp = timestamp;
        this.mediaId = mediaId;
        this.ad = ad;
    }

    public CachedAd(long timestamp, String mediaId, int type, MaxAdView adView) {
        this.timestamp = timestamp;
        this.mediaId = mediaId;
        this.type = type;
        this.adView = adView;
    }

    /**
     * Keeps the loader together with the loaded ad and its view, so all three stay reachable from
     * one cache entry.
     */
    public CachedAd(long timestamp, String mediaId, int type, MaxAd nativeAd,
                    MaxNativeAdView nativeAdView, MaxNativeAdLoader nativeAdLoader) {
        this.timestamp = timestamp;
        this.mediaId = mediaId;
        this.type = type;
        this.nativeAd = nativeAd;
        this.nativeAdView = nativeAdView;
        this.nativeAdLoader = nativeAdLoader;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String getMediaId() {
        return mediaId;
    }

    public int getType() {
        return type;
    }

    public int getLoadCount() {
        return loadCount;
    }

    public NativeAd getAd() {
        return ad;
    }

    public MaxAdView getAdView() {
        return adView;
    }

    public MaxAd getNativeAd() {
        return nativeAd;
    }

    public MaxNativeAdView getNativeAdView() {
        return nativeAdView;
    }

    public MaxNativeAdLoader getNativeAdLoader() {
        return nativeAdLoader;
    }
}
