package com.solvatec.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds the ad and billing config. create parses the inline JSON text and asks the config URL for
 * the current config; an answer that names placements replaces the inline one.
 */
public class AppInfoManager {
    public Context context;
    public String configUrl;
    public UserSession session;

    public AppInfoManager(Context context, String configJson, String configUrl) {
        this.context = context.getApplicationContext();
        this.configUrl = configUrl;
        this.session = new Gson().fromJson(configJson, UserSession.class);
        fetchConfig();
    }

    public static AppInfoManager create(Context context, String configJson, String configUrl) {
        return new AppInfoManager(context, configJson, configUrl);
    }

    /**
     * Fetches the config through the app's HTTP stack (so the host setting applies). On the main
     * thread the answer replaces the session and the ads SDK reloads its waterfalls from it; a
     * failed or empty answer leaves the inline config in place.
     */
    public void fetchConfig() {
        Request request = new Request.Builder().url(configUrl).build();
        NetworkModule.retrofit().callFactory().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                DebugLogger.logDebug("===adconfig=fail=" + e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    UserSession fetched = response.isSuccessful()
                            ? new Gson().fromJson(response.body().string(), UserSession.class) : null;
                    if (fetched != null && fetched.getGroups() != null && !fetched.getGroups().isEmpty()) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            session = fetched;
                            AdEventTracker.pauseAds(); // the SDK reloads its waterfalls
                        });
                    }
                } catch (Exception e) {
                    DebugLogger.logDebug("===adconfig=bad=" + e);
                } finally {
                    response.close();
                }
            }
        });
    }

    public UserSession getSession() {
        return session;
    }
}
