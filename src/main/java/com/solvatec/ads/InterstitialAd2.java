/*
 * An ad type that accepts a placement only when that placement reports itself as interstitial.
 */
package com.solvatec.ads;

import android.content.Context;

public final class InterstitialAd2 extends BaseAd {

  public InterstitialAd2(Context context) {
    super(context);
    Intrinsics.checkNotNullParameter(context, "context");
  }

  @Override
  public boolean isValidAdTypeForPlacement(AdPlacement placement) {
    Intrinsics.checkNotNullParameter(placement, "placement");
    return placement.isInterstitial();
  }
}
