/*
 * Formats seconds as minutes and two-digit seconds, dropping fractions: 125.7 gives "2:05", and
 * minutes never wrap, so 3725 gives "62:05".
 */
package com.solvatec.ads;

import android.annotation.SuppressLint;

import java.util.Arrays;

public final class TimeFormatter2 {

    public static final TimeFormatter2 INSTANCE = new TimeFormatter2();

    @SuppressLint("DefaultLocale")
    public static final String formatDuration(float duration) {
        int minutes = (int) (duration / 60);
        int seconds = (int) (duration % 60);
        return String.format("%d:%02d", Arrays.copyOf(new Object[]{minutes, seconds}, 2));

    }
}
