package com.solvatec.ads;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

/**
 * In-app update flow. Finding an update needs Play's in-app update service, which this build has
 * neither a library nor a stand-in for, so no update is found and the launcher is never started.
 */
public class AppUpdateHelper {
    public static AppUpdateHelper instance;
    public Context context;

    public AppUpdateHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Created on the first call; listener is not used (callers pass null).
     */
    public static AppUpdateHelper getInstance(Context context, Object listener) {
        if (instance == null) {
            instance = new AppUpdateHelper(context);
        }
        return instance;
    }

    public void loadInterstitial(AppCompatActivity activity, ActivityResultLauncher<ConsentState2> launcher) {
    }
}
