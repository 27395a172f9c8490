/*
 * Builder for one status bar change: setColor stores the colour and apply writes it; color is 0 if
 * setColor is skipped.
 */
package com.solvatec.solvatec;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Sets the status bar colour of an activity: with(activity).setColor(colour).apply().
 */
public class StatusBarHelper {
    public final Activity activity;
    public int color;

    public StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarHelper with(Activity activity) {
        return new StatusBarHelper(activity);
    }

    public StatusBarHelper setColor(int color) {
        this.color = color;
        return this;
    }

    public void apply() {
        // The window draws its status bar colour only with this flag set, so it is added first.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }
}
