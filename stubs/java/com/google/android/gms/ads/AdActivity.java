// Stand-in for the Google Mobile Ads SDK (not served by any registry): only the members this app calls.
package com.google.android.gms.ads;

import android.app.Activity;

/** The SDK's full-screen ad activity; the stand-in never starts it. */
public final class AdActivity extends Activity {
}
