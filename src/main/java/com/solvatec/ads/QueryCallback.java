package com.solvatec.ads;

import com.google.android.gms.ads.query.QueryInfo;

/**
 * Receives the query generated for an ad format, or why it failed.
 */
public interface QueryCallback {
    void onSuccess(String adFormat, String query, QueryInfo queryInfo);

    void onFailure(String error);
}
