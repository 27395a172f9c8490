/*
 * Loads and shows a Google rewarded ad. The constructor wraps the script listener in a
 * RewardedAdEventHandler; doLoad hands that handler's load callback to RewardedAd.load, and
 * gotActivity shows the stored ad with the handler's reward listener.
 */
package com.solvatec.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class RewardedAdLoader extends BaseAdView2<RewardedAd> implements ShowableAd {
    public RewardedAdLoader(Context context, QueryInfo queryResult, AdInfo adDetails, AdSourceRef sourceRef, RewardedLoadListener scriptHandler) {
        super(context, adDetails, queryResult, sourceRef);
        adHelper = new RewardedAdEventHandler(scriptHandler, this);
    }

    @Override
    public void gotActivity( Activity activity) {
        RewardedAd ad = (RewardedAd) this.ad;
        // The ad must already be stored; if not, a not-loaded error for this ad config goes to the
        // source callbacks instead of showing.
        if (ad != null) {
            ad.show(activity, ((RewardedAdEventHandler) adHelper).getRewardListener());
        } else {
            adCallbacks.handleError(AdErrors.adNotLoaded(adConfig));
        }
    }


    @Override
    public void doLoad( AdRequest adRequest, AdLoadCallback loadCallback) {
        // The loadCallback argument is not used here; results arrive through the handler's own
        // load callback.
        RewardedAd.load(context, adConfig.getAdUnitId(), adRequest, ((RewardedAdEventHandler) adHelper).getLoadCallback());
    }
}
