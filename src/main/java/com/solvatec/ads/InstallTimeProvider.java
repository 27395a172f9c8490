package com.solvatec.ads;

import android.content.Context;

/**
 * When the app was first started on this device, as recorded at first-run seeding.
 */
public class InstallTimeProvider {
    public static long getInstallTime(Context context) {
        return PrefsUtils.getLong(context, "INSTALL_TIME", System.currentTimeMillis());
    }
}
