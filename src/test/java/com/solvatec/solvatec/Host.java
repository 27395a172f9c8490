package com.solvatec.solvatec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.os.Looper;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.solvatec.ads.LauncherService;
import com.solvatec.solvatec.app.SearchPresenter;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
     * Android's MediaStore, which Robolectric does not provide: the files added here are the
     * device's audio rows, which apps query, open and delete through the "media" authority.
     */
    static void addMediaStoreAudio(File file, String title, String artist) {
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        MediaStoreProvider.files.add(file);
        MediaStoreProvider.titles.add(new String[]{title, artist});
    }

    public static class MediaStoreProvider extends ContentProvider {
        static final List<File> files = new ArrayList<>();
        static final List<String[]> titles = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < files.size(); i++) {
                if (files.get(i) == null || !uri.getLastPathSegment().matches("media|" + (i + 1))) {
                    continue;
                }
                Map<String, Object> row = Map.of(MediaStore.Audio.Media._ID, (long) (i + 1), MediaStore.Audio.Media.TITLE, titles.get(i)[0],
                        MediaStore.Audio.Media.ARTIST, titles.get(i)[1], MediaStore.Audio.Media.ALBUM, "", MediaStore.Audio.Media.DATA,
                        files.get(i).getPath(), MediaStore.Audio.Media.DISPLAY_NAME, files.get(i).getName(), MediaStore.Audio.Media.DURATION, 250L);
                MatrixCursor.RowBuilder builder = cursor.newRow();
                for (String column : projection) {
                    builder.add(row.get(column));
                }
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(files.get(Integer.parseInt(uri.getLastPathSegment()) - 1), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            files.set(Integer.parseInt(uri.getLastPathSegment()) - 1, null);
            return 1;
        }

        @Override
        public String getType(Uri uri) {
            return "audio/wav";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The YouTube IFrame page's part, which Robolectric's WebView cannot run: the page's script
     * calls the player library's JavaScript bridge. With no state, the page loads and reports that the IFrame API
     * and the player are ready; with a state (PLAYING, PAUSED, ENDED ...), it reports that state,
     * the current second and the video's duration, as the page does while a video plays. It
     * returns the page.
     */
    static WebView youTubePage(View player, String state, float second, float duration) {
        if (state == null) {
            // Android delivers the sticky connectivity broadcast when the player registers for it;
            // the player library sets up its page on it.
            player.getContext().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(Looper.getMainLooper()).idle();
        }
        while (!(player instanceof WebView)) {
            player = ((ViewGroup) player).getChildAt(0);
        }
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf((WebView) player).getJavascriptInterface("YouTubePlayerBridge");
        if (state == null) {
            bridge.sendYouTubeIFrameAPIReady();
            bridge.sendReady();
        } else {
            bridge.sendStateChange(state);
            bridge.sendVideoCurrentTime(String.valueOf(second));
            bridge.sendVideoDuration(String.valueOf(duration));
        }
        shadowOf(Looper.getMainLooper()).idle();
        return (WebView) player;
    }
}
