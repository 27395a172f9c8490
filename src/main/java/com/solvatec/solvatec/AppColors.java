package com.solvatec.solvatec;

import android.graphics.Color;

/**
 * Colours applied from code.
 */
public class AppColors {
    /** Status bar colour of the player screens: the dark page background. */
    public static final int primary = Color.parseColor("#16161E");
}
