/*
 * Loads an interstitial ad through the Google Mobile Ads SDK and shows it once an activity becomes
 * available. Loading uses the configured ad unit id and the listener held by the
 * InterstitialListener helper. Showing requires the inherited ad field to have been set.
 */
package com.solvatec.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class InterstitialAdAdapter extends AdLoader2<InterstitialAd> implements ActivityListener {

	public InterstitialAdAdapter(Context context, AdConfig2 adConfig,
								 AdInfo adInfo, AdSourceRef adRef,
								 AdLoadListener adCallbacks) {
		super(context, adInfo, adConfig, adRef);
		// doLoad casts adHelper back to InterstitialListener, so this field must keep that type.
		this.adHelper = new InterstitialListener(adCallbacks, this);
	}

	@Override
	public void doLoad(AdRequest request, AdLoadCallback callback) {
		InterstitialAd.load(this.context, this.adConfig.getAdUnitId(), request, ((InterstitialListener)adHelper).getAdListener());
	}

	@Override
	public void onActivityAvailable(Activity activity) {
		if (this.ad != null) {
			(this.ad).show(activity);
		} else {
			// With no loaded ad there is nothing to show, so a not-ready error for this config
			// goes to the callbacks.
			adCallbacks.handleError(AdErrors.notReady(adConfig));
		}
	}
}
