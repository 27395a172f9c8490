package com.solvatec.ads;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Play's in-app update: asks the Play Store whether a newer version is out and, when one is,
 * starts the immediate update flow through the launcher the caller registered.
 */
public class AppUpdateHelper {
    public static AppUpdateHelper instance;
    public Context context;
    /** The Play Store's update service. */
    public AppUpdateManager updateManager;

    public AppUpdateHelper(Context context, AppUpdateManager updateManager) {
        this.context = context.getApplicationContext();
        this.updateManager = updateManager != null ? updateManager : AppUpdateManagerFactory.create(this.context);
    }

    /**
     * Created on the first call; a null manager means the Play Store's own.
     */
    public static AppUpdateHelper getInstance(Context context, AppUpdateManager updateManager) {
        if (instance == null) {
            instance = new AppUpdateHelper(context, updateManager);
        }
        return instance;
    }

    public void startUpdateFlow(AppCompatActivity activity, ActivityResultLauncher<IntentSenderRequest> launcher) {
        updateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                updateManager.startUpdateFlowForResult(info, launcher, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE));
            }
        });
    }
}
