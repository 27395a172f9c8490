/*
 * Gathers Google Mobile Ads query signals. For a placement it builds a default AdRequest and asks
 * QueryInfo.generate for query info in the matching ad format. PlacementQueryCallback and
 * SignalQueryListener carry the outcome to the task group, the SignalStore and the SignalResult.
 * Requests without a placement id start no query and report an error instead.
 */
package com.solvatec.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

public class GmaSignalProvider extends SignalCollector {

    public SignalStore<QueryInfo> queryCallback;

    public GmaSignalProvider(SignalStore<QueryInfo> queryCallback) {
        this.queryCallback = queryCallback;
    }

    @Override
    public void requestSignal(@NonNull Context context, @NonNull String placementId, @NonNull AdType adType,
                               @NonNull TaskGroup signalCallback, @NonNull SignalResult queryQos) {

        AdRequest request = new AdRequest.Builder().build();
        // Wraps the listener with the placement id, so the result stored through queryCallback can
        // be tied back to this placement.
        PlacementQueryCallback queryCallback = new PlacementQueryCallback(placementId, new SignalQueryListener<>(signalCallback, this.queryCallback, queryQos));
        QueryInfo.generate(context, toAdFormat(adType), request, queryCallback);
    }

    @Override
    public void requestSignalWithoutPlacement(@NonNull Context context, @NonNull AdType adType, @NonNull TaskGroup signalCallback, @NonNull SignalResult queryQoS) {
        // Fails at once through reportSignalError, and no query info is generated.
        reportSignalError("GMA v2000 - SCAR signal retrieval without a placementId not relevant", signalCallback, queryQoS);
    }

    /**
     * Any ad type other than these three falls back to BANNER.
     */
    public AdFormat toAdFormat(AdType adType) {
        switch(adType) {
            case BANNER:
                return AdFormat.BANNER;
            case REWARDED:
                return AdFormat.REWARDED;
            case INTERSTITIAL:
                return AdFormat.INTERSTITIAL;
        }

        // Not an expected case
        return AdFormat.BANNER;
    }
}
