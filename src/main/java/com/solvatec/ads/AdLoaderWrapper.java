/*
 * Adapts the Google Mobile Ads listener to the app's AdCallback2. The AdListener built in the
 * constructor forwards each ad event to the callback after calling the base implementation. The
 * wrapper also keeps the BannerAd so that a failed load can clear it before the failure is
 * reported.
 */
package com.solvatec.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdLoaderWrapper extends StateHolder {
    public final BannerAd loader;
    public final AdCallback2 callback;
    public final AdListener adListener;

    public AdLoaderWrapper(AdCallback2 callback, BannerAd loader) {
        super();

        // The listener captures the constructor parameters, so it works even though the fields are
        // assigned after it is built.
        this.adListener = new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                callback.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                callback.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // The banner's ad is removed before the callback receives the error code and
                // message.
                loader.removeAd();
                callback.onAdFailedToLoad(loadAdError.getCode(), loadAdError.getMessage());
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                callback.onAdImpression();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                callback.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                callback.onAdOpened();
            }
        };
        this.callback = callback;
        this.loader = loader;
    }

    public AdListener getAdListener() {
        return adListener;
    }
}
