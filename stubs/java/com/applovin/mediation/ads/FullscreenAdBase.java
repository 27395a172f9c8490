// Stand-in for the AppLovin MAX SDK (not served by any registry): only the members this app calls.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

/**
 * Shared by the full-screen MAX ads: no network, a load always fills. Callbacks are posted to the
 * main thread and go to the listener set at the time they run.
 */
abstract class FullscreenAdBase {
    final Handler main = new Handler(Looper.getMainLooper());
    final String adUnitId;
    final MaxAd ad = new MaxAd() {
    };
    MaxAdListener listener;
    private boolean ready;
    private boolean destroyed;

    FullscreenAdBase(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd() {
        main.post(() -> {
            if (destroyed) {
                return;
            }
            ready = true;
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    /** Displayed, then whatever the ad type adds, then hidden; a not-ready ad fails to display. */
    public void showAd() {
        final boolean wasReady = isReady();
        ready = false;
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (!wasReady) {
                listener.onAdDisplayFailed(ad, () -> -1);
                return;
            }
            listener.onAdDisplayed(ad);
            onShown();
            if (listener != null) {
                listener.onAdHidden(ad);
            }
        });
    }

    void onShown() {
    }

    void markDestroyed() {
        destroyed = true;
        ready = false;
        listener = null;
    }
}
