package com.solvatec.ads;

import androidx.core.content.ContextCompat;

/**
 * ContextCompat under the name the app calls it by (getColor, checkSelfPermission,
 * startForegroundService).
 */
public class ColorResolver extends ContextCompat {
    protected ColorResolver() {
    }
}
