/*
 * Places a Google Mobile Ads banner view inside a given layout and loads it with a caller-supplied
 * request. The constructor creates the view and a BannerListenerHelper that wraps the callback.
 * doLoad attaches, sizes and loads the view, and removeAd detaches it again.
 */
package com.solvatec.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Banner AD provider.
 */
public class BannerAd extends AdLoader2<AdView> {

  public AdView adView;
  public RelativeLayout container;
  public int adWidth;
  public int adHeight;

  public BannerAd(Context context, RelativeLayout container, AdConfig2 adConfig, AdInfo ad, int adWidth, int adHeight, AdSourceRef adSourceRef, AdCallback2 adCallback2) {
    super(context, ad, adConfig, adSourceRef);
    this.container = container;
    this.adWidth = adWidth;
    this.adHeight = adHeight;
    // Built from the context that the super call sets, so it must come after that call.
    this.adView = new AdView(this.context);
    this.adHelper = new BannerListenerHelper(adCallback2, this);
  }

  @Override
  public void doLoad(AdRequest adRequest, PageState pageProviderRef) {
    if (container != null && adView != null) {
      container.addView(adView);
      adView.setAdSize(new AdSize(adWidth, adHeight));
      adView.setAdUnitId(adInfo.getAdUnitId());
      // The cast relies on adHelper being the BannerListenerHelper assigned in the constructor.
      adView.setAdListener(((BannerListenerHelper) adHelper).getAdListener());
      adView.loadAd(adRequest);
    }
  }

  public void removeAd() {
    if (container != null && adView != null) container.removeView(adView);
  }
}
