/*
 * Callback contract for receiving an Activity instance once one becomes available.
 */
package com.solvatec.ads;

import android.app.Activity;

public interface ActivityListener {
    void onActivityAvailable(Activity activity);
}
