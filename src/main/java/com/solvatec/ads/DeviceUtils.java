/*
 * Static helpers that read facts from the package manager, secure settings, telephony,
 * connectivity and resources, plus helpers that size a status-bar spacer view. Lookups that can
 * fail return a neutral value instead of throwing: 0 or an empty string for version data, null for
 * package info, and false for a missing package, resource or network.
 */
package com.solvatec.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

/**
 * Device and package facts the app reports or checks.
 */
public class DeviceUtils {

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /**
     * Looks up the app's own package with no extra flags; NameNotFoundException becomes null,
     * which getVersionCode and getVersionName turn into 0 and an empty string.
     */
    public static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        // Reads through the application instance rather than a passed context, so BaseApplication
        // must exist before this is called.
        return Settings.Secure.getString(BaseApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The mobile country code of the SIM operator, e.g. "440" for "44010"; empty without a SIM.
     */
    public static String getSimMcc(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager == null ? null : manager.getSimOperator();
        // Operator strings shorter than three characters also yield an empty string, so substring
        // never goes out of range.
        return TextUtils.isEmpty(operator) || operator.length() < 3 ? "" : operator.substring(0, 3);
    }

    /**
     * Whether the device draws an on-screen navigation bar.
     */
    public static boolean hasNavigationBar(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the platform defines no such resource, so the id test keeps
        // getBoolean from throwing Resources.NotFoundException.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    /**
     * Whether the package is installed.
     */
    public static boolean isAvailable(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connected here means only that the active network reports internet capability; whether
        // that connection actually reaches the internet is not tested.
        if (manager == null || manager.getActiveNetwork() == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isNetworkAvailable(Context context) {
        // Returns exactly what isNetworkConnected returns.
        return isNetworkConnected(context);
    }

    /**
     * Gives a status-bar spacer view the height of the status bar.
     */
    public static void fitStatusBar(Activity activity, View view) {
        showWithHeight(activity, view);
    }

    /**
     * Shows the view with the status bar's height, so content below it starts under the bar.
     */
    public static void showWithHeight(Context context, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view with no layout params yet keeps its height and is only made visible.
        if (params != null) {
            params.height = StatusBarUtils.getStatusBarHeight(context);
            view.setLayoutParams(params);
        }
        view.setVisibility(View.VISIBLE);
    }
}
