/*
 * Loads a rewarded ad with the Google Mobile Ads SDK and shows it once an activity is supplied.
 * The helper built in the constructor supplies both the load callback given to RewardedAd.load and
 * the reward listener used when showing.
 */
package com.solvatec.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class RewardedAdAdapter extends AdLoader2<RewardedAd> implements ActivityListener {

    public RewardedAdAdapter(Context context, AdConfig2 adConfig, AdInfo adInfo, AdSourceRef adSourceRef, RewardedLoadListener loadListener) {
        super(context, adInfo, adConfig, adSourceRef);
        adHelper = new RewardedAdHelper(loadListener, this);
    }

    @Override
    public void onActivityAvailable(Activity activity) {
        // When no ad is held yet, an error built from the ad config goes to the error handler.
        if (ad != null) {
            ad.show(activity, ((RewardedAdHelper) adHelper).getRewardListener());
        } else {
            errorHandler.handleError(AdErrorFactory.create(adConfig));
        }
    }

    @Override
    public void doLoad(AdRequest adRequest, PageState pageState) {
        RewardedAd.load(context, adConfig.getAdUnitId(), adRequest, ((RewardedAdHelper) adHelper).getLoadCallback());
    }
}
