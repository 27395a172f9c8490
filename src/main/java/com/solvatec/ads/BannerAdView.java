/*
 * Shows a Google Mobile Ads banner inside a caller-supplied RelativeLayout. The constructor
 * creates the AdView from the inherited context and wraps the callback in a BannerAdListener.
 * loadAd then attaches, sizes and configures that view before requesting an ad, and
 * removeAdFromContainer detaches it again.
 */
package com.solvatec.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.query.QueryInfo;

/**
 * 横幅 广告
 */
public class BannerAdView extends BaseAdView2<AdView>{

    public RelativeLayout container;

    public AdView adView;
    public int width;
    public int height;

    public BannerAdView(Context context, QueryInfo queryInfo, RelativeLayout container, AdInfo adInfo, int width, int height, AdSourceRef weight, AdCallback2 callback) {
        super(context, adInfo, queryInfo, weight);

        this.container=container;
        this.width=width;
        this.height=height;
        adView=new AdView(this.context);
        adListener =new BannerAdListener(callback,this);
    }

    @Override
    public void loadAd(AdRequest adRequest, AdLoadCallback loadCallback) {

        // Android rejects adding a view that already has a parent, so removeAdFromContainer has to
        // run before loadAd is repeated on the same container.
        if(container!=null&&adView!=null)
        {
            container.addView(adView);
            // AdSize reads width and height as density-independent pixels.
            adView.setAdSize(new AdSize(width, height));
            adView.setAdUnitId(adInfo.getUnitId());
            adView.setAdListener(((BannerAdListener) adListener).getListener());
            adView.loadAd(adRequest);
            return;
        }
    }


    public void removeAdFromContainer()
    {
        if(container!=null&&adView!=null)
        {
            container.removeView(adView);
        }
    }
}
