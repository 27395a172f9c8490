/*
 * Declares a single callback that receives an Activity once attached.
 */
package com.solvatec.ads;

import android.app.Activity;

public interface ActivityCallback {
  void onActivityAttached(Activity activity);
}
