/*
 * Wraps Firebase Remote Config and Firebase Analytics behind one lazily created shared instance.
 * Construction configures fetching, installs in-app defaults, starts an asynchronous
 * fetch-and-activate and subscribes to real-time config updates, logging the "jsondata" parameter
 * at each stage. Callers reach the Firebase objects through the synchronized getters and send
 * events through logEvent2.
 */
package com.solvatec.ads;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class RemoteConfigManager {


    public Context context;
    public FirebaseRemoteConfig remoteConfig;
    public FirebaseAnalytics analytics;

    public static RemoteConfigManager instance;

    public RemoteConfigManager(Context context) {
        this.context = context;
        // Any exception from the Firebase setup below is caught and logged rather than propagated.
        try {
            analytics = FirebaseAnalytics.getInstance(context);
            remoteConfig = FirebaseRemoteConfig.getInstance();
            // Fetched values count as fresh for 3600 seconds (one hour), so fetches inside that
            // window are served from cache.
            FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(3600)
                    .build();
            remoteConfig.setConfigSettingsAsync(settings);
            // These defaults answer getString until fetched values are activated.
            remoteConfig.setDefaultsAsync(ConfigDefaults.DEFAULTS);
            remoteConfig.fetchAndActivate().addOnCompleteListener((task)->onFetchComplete(task));
            remoteConfig.addOnConfigUpdateListener(new ConfigUpdateListener() {
                @Override
                public void onUpdate(@NonNull ConfigUpdate configUpdate) {


                    // Real-time updates only deliver new values; activate must run before
                    // getString returns them.
                    remoteConfig.activate()
                            .addOnCompleteListener((task)->logConfig(task));
                    // Logged right after activation is started, not finished, so this can still
                    // show the previous value; logConfig logs again once activation completes.
                    Log.e("jsdk", "====firebase=3="+ remoteConfig.getString("jsondata"));

                }

                private void logConfig(Task<Boolean> task) {
                    Log.e("jsdk", "====firebase=2="+ remoteConfig.getString("jsondata"));
                }

                @Override
                public void onError(FirebaseRemoteConfigException error) {

                }
            });
        }catch (Exception e){
            Log.e("jsdk", "firebase init failed");
        }
        // Shows defaults or earlier activated values, since the fetch started above has usually
        // not completed yet.
        Log.e("jsdk", "====firebase=0="+ remoteConfig.getString("jsondata"));

    }

    /**
     * The context from the first call is kept; contexts passed on later calls are ignored.
     */
    public static RemoteConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new RemoteConfigManager(context);
        }
        return instance;
    }

    private void onFetchComplete(Task task) {
        if (task.isSuccessful()) {
            // The activation flag is discarded, so the value is logged on any successful fetch,
            // whether or not new values were activated.
            task.getResult();
            Log.e("jsdk", "====firebase=1="+ remoteConfig.getString("jsondata"));

        }
    }

    /**
     * Sends event with p1 under the "action" key; exceptions, including a missing analytics
     * instance after failed init, are logged instead of thrown.
     */
    public void logEvent2(String event, String p1) {
        Bundle bundle = new Bundle();
        bundle.putString("action",p1);
        try {
            Log.e("jsdk", "=====track==="+p1);
            getAnalytics().logEvent(event, bundle);
        }catch (Exception e){
            Log.e("jsdk", "firebase init failed");
        }

    }

    public synchronized FirebaseRemoteConfig getRemoteConfig() {
        return remoteConfig;
    }

    public synchronized FirebaseAnalytics getAnalytics() {
        return analytics;
    }

}
