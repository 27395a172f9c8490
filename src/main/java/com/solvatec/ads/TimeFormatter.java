package com.solvatec.ads;

/**
 * Formats a play position in milliseconds for the seek bars: "m:ss" below an hour, "h:mm:ss" from
 * an hour on.
 */
public final class TimeFormatter {

    public static String formatTime(int millis) {
        int totalSeconds = Math.max(millis, 0) / 1000;
        if (totalSeconds >= 3600) {
            return String.format(java.util.Locale.US, "%d:%02d:%02d",
                    totalSeconds / 3600, totalSeconds / 60 % 60, totalSeconds % 60);
        }
        return TimeFormatter2.formatDuration(totalSeconds);
    }
}
