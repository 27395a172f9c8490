// Stand-in for the Play services platform-version check of this name (play-services-base is not on the
// class path): true on Android 13 (API 33) or later.
package com.google.android.gms.internal.base;

import android.os.Build;

final class zan {
    private zan() {
    }

    static boolean zaa() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
