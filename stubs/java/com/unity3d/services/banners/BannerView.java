// Stand-in for the Unity Ads SDK (not served by any registry): only the members this app calls.
package com.unity3d.services.banners;

import android.content.Context;
import android.widget.FrameLayout;

/** Only a type in this app (lists of banners that are never filled); a plain view. */
public class BannerView extends FrameLayout {
    public BannerView(Context context) {
        super(context);
    }
}
