package com.solvatec.ads;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvatec.solvatec.PlayerHelper;

/**
 * A view that shows the "banner" placement inside itself through the ads SDK.
 */
public class BannerAdBase extends PlayerHelper {

    public BannerAdBase(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Does nothing without an activity to show the banner for. */
    public void loadAd() {
        if (activity == null) return;
        AdEventTracker.showBanner(activity, "banner", this);
    }

    /** Makes the view visible again and loads the banner. */
    public void refreshAd() {
        setVisibility(VISIBLE);
        loadAd();
    }
}
