// Stand-in for the Google Mobile Ads SDK (not served by any registry): only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/** Native ad loader; every requested ad fills (no network). isLoading() turns false before the last one is delivered. */
public final class AdLoader {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final String adUnitId;
    private boolean loading;

    private AdLoader(Builder builder) {
        nativeListener = builder.nativeListener;
        adUnitId = builder.adUnitId;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadAds(AdRequest request, int count) {
        loading = count > 0;
        main.post(() -> {
            for (int i = 0; i < count; i++) {
                if (i == count - 1) {
                    loading = false;
                }
                if (nativeListener != null) {
                    nativeListener.onNativeAdLoaded(new NativeAd() {
                        @Override
                        public String getHeadline() {
                            return "Sample ad";
                        }

                        @Override
                        public String getBody() {
                            return "Native ad of unit " + adUnitId;
                        }

                        @Override
                        public String getCallToAction() {
                            return "Open";
                        }

                        @Override
                        public void destroy() {
                        }
                    });
                }
            }
        });
    }

    public static final class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private final String adUnitId;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        /** Loads never fail and nothing is clicked in the stand-in, so this listener is not called. */
        public Builder withAdListener(AdListener listener) {
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
