// Stand-in for the SafeDK instrumentation runtime (not served by any registry): only the hooks this app calls.
package com.safedk.android.internal.special;

import com.applovin.mediation.ads.MaxAdView;

public final class SpecialsBridge {
    private SpecialsBridge() {
    }

    /** SafeDK wraps the app's MaxAdView.destroy() call; the wrapped call still happens. */
    public static void maxAdViewDestroy(MaxAdView view) {
        if (view != null) {
            view.destroy();
        }
    }
}
