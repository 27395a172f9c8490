// Stand-in for the Google Mobile Ads SDK (not served by any registry): only the members this app calls.
package com.google.android.gms.ads.query;

/** Receives a generated query, or why it failed. */
public abstract class QueryInfoGenerationCallback {
    public void onSuccess(QueryInfo queryInfo) {
    }

    public void onFailure(String error) {
    }
}
