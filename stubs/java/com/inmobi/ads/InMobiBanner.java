// Stand-in for the InMobi Ads SDK (not served by any registry): only the members this app calls.
package com.inmobi.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Only a type in this app; a plain view. */
public class InMobiBanner extends FrameLayout {
    public InMobiBanner(Context context) {
        super(context);
    }
}
