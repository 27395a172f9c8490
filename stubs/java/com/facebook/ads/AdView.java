// Stand-in for the Meta Audience Network SDK (not served by any registry): only the members this app calls.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/** A banner view; a load always fills (no network). */
public class AdView extends FrameLayout implements Ad {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final AdSize adSize;
    private AdListener listener;
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    /**
     * The config is ignored: the listener comes from withAdListener, which sets it on this view at
     * once, while the Audience Network SDK takes the listener from the config passed here.
     */
    public void loadAd(Ad.LoadAdConfig config) {
        main.post(() -> {
            if (!destroyed && listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    /** Takes the banner height (dp) where the parent allows it. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (adSize.height > 0) {
            int px = Math.round(adSize.height * getResources().getDisplayMetrics().density);
            heightSpec = MeasureSpec.makeMeasureSpec(resolveSize(px, heightSpec), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    public final class AdViewLoadConfigBuilder implements Ad.LoadConfigBuilder {
        private AdViewLoadConfigBuilder() {
        }

        public AdViewLoadConfigBuilder withAdListener(AdListener adListener) {
            listener = adListener;
            return this;
        }

        public Ad.LoadAdConfig build() {
            return new Ad.LoadAdConfig() {
            };
        }
    }
}
