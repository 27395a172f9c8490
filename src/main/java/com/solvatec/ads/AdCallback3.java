package com.solvatec.ads;

import com.adkit.ads.LoadCallback;

/**
 * Callback for an interstitial request: told whether an ad is ready.
 */
public interface AdCallback3 extends LoadCallback {
}
