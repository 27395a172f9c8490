package com.solvatec.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens an app's store page, or a link the config names.
 */
public class StoreUtil {

    public static void openStore(Context context, String packageName) {
        try {
            start(context, Uri.parse("market://details?id=" + packageName));
        } catch (ActivityNotFoundException e) {
            start(context, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        }
    }

    public static void openAppInStore(Context context, String packageName) {
        openStore(context, packageName);
    }

    /**
     * A target with a scheme (http, market, ...) is opened as a link; anything else is taken as a
     * package name. An empty target opens this app's page.
     */
    public static void open(Context context, String target) {
        if (TextUtils.isEmpty(target)) {
            openStore(context, context.getPackageName());
        } else if (target.contains("://")) {
            start(context, Uri.parse(target));
        } else {
            openStore(context, target);
        }
    }

    public static void start(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
