package com.solvatec.ads;

import android.util.Log;

/**
 * Logger utility class for debugging purposes.
 */
public class DebugLogger {

    /**
     * Logs a message if the LOG_DEBUG flag is enabled.
     *
     * @param message The message to be logged.
     */
    public static void logDebug(String message) {
        // Reading the flag can fail; any exception is swallowed so logging never throws into
        // callers.
        try {
            if (PrefsUtils.getBoolean(BaseApplication.getInstance(), "LOG_DEBUG", false)) {
                Log.e("jsdk", message);
            }
        } catch (Exception e) {
        }
    }
}
