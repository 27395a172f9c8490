/*
 * Base for loaders of one kind of ad object T: load builds a request from the ad config's string
 * through the request factory, registers the callback and hands both to the subclass's doLoad.
 */
package com.solvatec.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public abstract class AdLoader2<T> {
    /**
     * Not set by the constructor, so it must be assigned before load is called with a non-null
     * callback.
     */
    public StateHolder adHelper;
    public Context context;
    public AdInfo adConfig;
    public AdConfig2 requestFactory;
    public T ad;
    public AdSourceRef adCallbacks;

    public AdLoader2(Context context, AdInfo adConfig, AdConfig2 requestFactory, AdSourceRef adCallbacks) {
        this.context = context;
        this.adConfig = adConfig;
        this.requestFactory = requestFactory;
        this.adCallbacks = adCallbacks;
    }

    public void load( AdLoadCallback loadCallback) {
        AdRequest adRequest = requestFactory.buildAdRequest(adConfig.getAdString());
        if (loadCallback != null) {
            adHelper.setLoadCallback(loadCallback);
        }
        doLoad(adRequest, loadCallback);
    }

    public abstract void doLoad( AdRequest adRequest, AdLoadCallback loadCallback);


    /**
     * Stores the loaded ad for later use by subclasses.
     */
    public void setAd( T ad) {
        this.ad = ad;
    }
}
