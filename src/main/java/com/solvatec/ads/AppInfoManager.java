package com.solvatec.ads;

import android.content.Context;

import com.google.gson.Gson;

/**
 * Holds the ad and billing config. create parses the JSON text once; the config URL is only
 * kept.
 */
public class AppInfoManager {
    public Context context;
    public String configUrl;
    public UserSession session;

    public AppInfoManager(Context context, String configJson, String configUrl) {
        this.context = context.getApplicationContext();
        this.configUrl = configUrl;
        this.session = new Gson().fromJson(configJson, UserSession.class);
    }

    public static AppInfoManager create(Context context, String configJson, String configUrl) {
        return new AppInfoManager(context, configJson, configUrl);
    }

    public UserSession getSession() {
        return session;
    }
}
