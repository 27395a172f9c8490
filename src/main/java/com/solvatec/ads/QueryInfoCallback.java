/*
 * Relays query-info generation results to a QueryCallback, tagging each success with the ad format
 * given at construction.
 */
package com.solvatec.ads;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public class QueryInfoCallback extends QueryInfoGenerationCallback {
    public String adFormat;
    public QueryCallback listener;

    public QueryInfoCallback(String adFormat, QueryCallback listener) {
        this.adFormat = adFormat;
        this.listener = listener;
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        // Passes the query string taken from QueryInfo alongside the full object, so the listener
        // need not extract it.
        this.listener.onSuccess(this.adFormat, queryInfo.getQuery(), queryInfo);
    }

    @Override
    public void onFailure(String error) {
        this.listener.onFailure(error);
    }
}
