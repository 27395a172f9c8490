// Stand-in for the Meta Audience Network SDK (not served by any registry): only the members this app calls.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A load always fills (no network); show reports displayed, impression, then dismissed. */
public class InterstitialAd implements FullScreenAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(Ad.LoadAdConfig config) {
        main.post(() -> {
            if (destroyed) {
                return;
            }
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * True only after destroy here; in the Audience Network SDK a loaded ad also becomes
     * invalidated once it expires.
     */
    public boolean isAdInvalidated() {
        return destroyed;
    }

    public void show() {
        loaded = false;
        // No activity opens; the listener is read when the post runs, so a destroy before then
        // drops all three callbacks.
        main.post(() -> {
            if (listener != null) {
                listener.onInterstitialDisplayed(this);
                listener.onLoggingImpression(this);
                listener.onInterstitialDismissed(this);
            }
        });
    }

    @Override
    public void destroy() {
        destroyed = true;
        loaded = false;
        listener = null;
    }

    public final class InterstitialAdLoadConfigBuilder implements Ad.LoadConfigBuilder {
        private InterstitialAdLoadConfigBuilder() {
        }

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener adListener) {
            listener = adListener;
            return this;
        }

        public Ad.LoadAdConfig build() {
            return new Ad.LoadAdConfig() {
            };
        }

        /** No bidding in the stand-in; the bid payload is not used. */
        public Ad.LoadConfigBuilder withBid(String bidPayload) {
            return this;
        }
    }

    public interface InterstitialAdShowConfigBuilder {
        FullScreenAd.ShowAdConfig build();
    }
}
