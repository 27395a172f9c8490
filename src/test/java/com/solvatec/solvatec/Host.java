package com.solvatec.solvatec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import com.solvatec.ads.LauncherService;
import com.solvatec.solvatec.app.SearchPresenter;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * Android's part that Robolectric leaves undone, done for the tests and the start command: the
 * manifest's providers and services, the permission prompt's answer, the wait for the next screen.
 */
final class Host {

    private Host() {
    }

    /**
     * Robolectric does not start services on bindService, so the app's two services are created
     * here and their binders handed to the activities' connections, as Android would.
     */
    static void registerServices(Application app) {
        // Manifest providers are not started by Robolectric either; these are the libraries'
        // start-up providers (popups, downloads, process lifecycle).
        for (ProviderInfo provider : providers(app)) {
            Robolectric.setupContentProvider(loadProvider(provider.name), provider.authority);
        }
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, LauncherService.class),
                new ComponentName(app, LauncherService.class), Robolectric.setupService(LauncherService.class).onBind(null));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, SearchPresenter.class),
                new ComponentName(app, SearchPresenter.class), Robolectric.setupService(SearchPresenter.class).onBind(null));
    }

    static ProviderInfo[] providers(Application app) {
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static Class<? extends ContentProvider> loadProvider(String name) {
        try {
            return Class.forName(name).asSubclass(ContentProvider.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper until the activity starts another activity of this app, or fails after
     * ten seconds. Other intents (the system's permission prompt) are passed over.
     */
    static Intent awaitNextActivity(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            if (next == null) {
                Thread.sleep(50);
            }
        }
        throw new AssertionError("no activity was started");
    }

    static void deny(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A restart, as after the process ended: what the app held in memory (the config) is gone,
     * its preferences and database stay, and the application starts again.
     */
    static void restart(com.solvatec.ads.BaseApplication app) {
        app.adController = null;
        app.onCreate();
    }

    /**
     * Gives the default network the INTERNET capability that Android gives a connected network
     * (Robolectric's has none).
     */
    static void connectNetwork(Application app) {
        android.net.ConnectivityManager manager = app.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }
}
