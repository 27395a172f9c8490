/*
 * Declares what an ad backend implements: setup for a package and ad type, consent updates,
 * loading interstitial, native and banner ads, and opening a URL from an activity.
 */
package com.solvatec.ads;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

public interface AdController {

    public void initialize(Context context, String packageName, AdType adType, CompletionCallback callback);

    public void loadInterstitial(Context context, AdInfo adInfo, AdLoadListener loadListener);

    public void loadNative(Context context, AdInfo adInfo, RewardedLoadListener loadListener);

    public void loadBanner(Context context, RelativeLayout adContainer, AdInfo adInfo, int width, int height, AdCallback2 callback);

    public void setConsent(Context context, boolean consent, CompletionCallback callback);

    public void openLink(Activity context, String url, String bundleId);
}
