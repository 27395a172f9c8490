package com.solvatec.solvatec;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.RemoteException;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;

import com.example.sister.SisterFileProvider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.musicplay.greendao.DaoMaster;
import com.library.musicplay.greendao.DaoSession;
import com.library.musicplay.greendao.JoinMusicList;
import com.library.musicplay.greendao.MusicEntity;
import com.library.musicplay.greendao.SongListEntity;
import com.library.musicplay.greendao.VipEntity;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.solvatec.ads.AppUpdateHelper;
import com.solvatec.ads.BaseApplication;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.solvatec.ads.LauncherService;
import com.solvatec.solvatec.app.SearchPresenter;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.LocalServer;

import java.io.FileNotFoundException;
import java.util.ArrayList;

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
     * thirty seconds (a loaded machine is slow). Other intents (the system's permission prompt) are passed over.
     */
    static Intent awaitNextActivity(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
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

    /**
     * The process lifecycle of a new process, set up before registerServices. Robolectric keeps
     * androidx.startup's AppInitializer and ProcessLifecycleOwner from the tests before
     * (robolectric#5080): the owner stays attached to the first test's application and counts
     * activities never stopped, so the app would never be seen going to the background. The
     * counts go back to no activity, and the start-up provider attaches the owner anew.
     */
    static void newProcessLifecycle() throws ReflectiveOperationException {
        java.lang.reflect.Field initializer = AppInitializer.class.getDeclaredField("sInstance");
        initializer.setAccessible(true);
        initializer.set(null, null);
        for (String field : new String[]{"startedCounter", "resumedCounter", "pauseSent", "stopSent"}) {
            java.lang.reflect.Field counter = ProcessLifecycleOwner.class.getDeclaredField(field);
            counter.setAccessible(true);
            counter.set(ProcessLifecycleOwner.get(), field.endsWith("Sent") ? (Object) true : (Object) 0);
        }
    }

    /** Runs the main looper until the condition holds, or fails after thirty seconds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Runs the main looper until the download service no longer tracks the song. okdownload posts a
     * download's end to the main looper; left to the next test, it runs in that test's start, where
     * Robolectric runs the looper before the new application exists.
     */
    static void awaitDownloadEnd(BaseActivity<?, ?> activity, MusicEntity song) throws InterruptedException {
        await(() -> {
            try {
                return !activity.downloadService.isDownloading(song);
            } catch (RemoteException e) {
                throw new AssertionError(e);
            }
        });
    }

    static void deny(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The sister app of the library import; the local server's config names it (source_pk). */
    static final String SISTER_PACKAGE = "com.example.sister";

    /**
     * Installs the sister app beside this one, as a second app on the device: its package with
     * its file provider (stubs/java), and in its data folder the library it would hold, made from
     * the catalog: a music.db of this schema (lists, songs on its old media host, their joins, an
     * expired VIP time) and the downloaded songs' files, as the local server streams them. The
     * user also allows the music permission MainActivity asks for before the import.
     */
    static void installSisterApp(Application app) throws Exception {
        String authority = SISTER_PACKAGE + ".fileProvider2";
        File dir = SisterFileProvider.dataDir(app, authority);
        new File(dir, "songs").mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(dir, "music.db"), null);
        Database database = new StandardDatabase(db);
        DaoMaster.createAllTables(database, true);
        DaoSession session = new DaoMaster(database).newSession();
        session.getVipEntityDao().insert(new VipEntity(null, System.currentTimeMillis() - 86_400_000L));
        SongListEntity mix = new SongListEntity(10L);
        mix.setName("Sister mix");
        mix.setType("LOCAL");
        SongListEntity collected = new SongListEntity(11L);
        collected.setName("Sister collected");
        collected.setType("INTERNET");
        collected.setId("PLsister");
        collected.setPic("https://media.sister.example/cover/PLsister.png");
        session.getSongListEntityDao().insertInTx(new SongListEntity(2L), mix, collected);
        List<Map<String, Object>> songs = new Gson().fromJson(
                new String(Files.readAllBytes(Paths.get("stubs/server/catalog/songs.json")), StandardCharsets.UTF_8),
                new TypeToken<List<Map<String, Object>>>() { }.getType());
        // Three catalog songs: the first downloaded, the second still downloading, the third on
        // the device only (the import leaves such songs out).
        for (int i = 0; i < 3; i++) {
            String id = (String) songs.get(i).get("id");
            MusicEntity music = new MusicEntity();
            music.setId(id);
            music.setTitle((String) songs.get(i).get("title"));
            music.setUrl("https://media.sister.example/stream/" + id + ".wav");
            music.setPic("https://media.sister.example/cover/" + id + ".png");
            music.setIsDownload(i < 2);
            music.setIsDownloadSuccess(i == 0);
            music.setIsLocalMusic(i == 2);
            long musicId = session.getMusicEntityDao().insert(music);
            session.getJoinMusicListDao().insert(new JoinMusicList(null, 10L, musicId, i));
            if (i < 2) {
                session.getJoinMusicListDao().insert(new JoinMusicList(null, 2L, musicId, i));
                try (InputStream in = new URL(LocalServer.url() + "/stream/" + id + ".wav").openStream()) {
                    Files.copy(in, new File(dir, "songs/" + id).toPath());
                }
            }
        }
        db.close();

        PackageInfo sister = new PackageInfo();
        sister.packageName = SISTER_PACKAGE;
        ProviderInfo provider = new ProviderInfo();
        provider.name = SisterFileProvider.class.getName();
        provider.authority = authority;
        provider.packageName = SISTER_PACKAGE;
        provider.exported = true;
        sister.providers = new ProviderInfo[]{provider};
        shadowOf(app.getPackageManager()).installPackage(sister);
        Robolectric.setupContentProvider(SisterFileProvider.class, authority);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
    }

    /**
     * The Play Store's part in the in-app update: the library's FakeAppUpdateManager, which has an
     * immediate update when the local server's config names a newer version code than the app's.
     */
    static FakeAppUpdateManager playStore(Application app) throws PackageManager.NameNotFoundException {
        FakeAppUpdateManager store = new FakeAppUpdateManager(app);
        int latest = ((Number) LocalServer.config().get("upgrade")).intValue();
        if (latest > app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode) {
            store.setUpdateAvailable(latest, AppUpdateType.IMMEDIATE);
        }
        AppUpdateHelper.getInstance(app, store).updateManager = store;
        return store;
    }

    /**
     * A device's state that downloads need and Robolectric leaves out: its default network has no
     * capabilities (a device online has INTERNET on it) and its storage no free space.
     */
    static void connectNetworkAndStorage(Application app) {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 19, 1 << 19);
    }

    /**
     * A restart, as after the process ended: what the app held in memory (the config) is gone,
     * its preferences and database stay, and the application starts again.
     */
    static void restart(BaseApplication app) {
        app.adController = null;
        app.onCreate();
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
