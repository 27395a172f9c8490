/*
 * Checks what the app does at start-up and from its settings tab. This covers the launcher
 * intent's path from splash to the four-tab main screen, the seeding of the fixed playlists, the
 * rating prompt, the location-denial path, the blocking update dialog, the settings rows, feedback
 * sent to the local server and the foreground notification service. Each test builds the
 * activities it needs with Robolectric, calling Host.registerServices first wherever a screen
 * binds the app's services. Results are read from preferences, the database, the local server's
 * records and Robolectric's shadows, which queue started activities and services and keep the
 * latest toast, dialog and popup.
 */
package com.solvatec.solvatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;

import com.library.musicplay.greendao.SongListEntity;
import com.library.musicplay.greendao.SongListEntityDao;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.AboutFragment;
import com.solvatec.ads.BaseApplication;
import com.solvatec.ads.FindFragment;
import com.solvatec.ads.MineFragment;
import com.solvatec.ads.NotificationService;
import com.solvatec.ads.Notice;
import com.solvatec.ads.PrefsUtils;
import com.solvatec.ads.SongListFragment;
import com.solvatec.solvatec.activity.MainActivity;
import com.solvatec.solvatec.activity.SendActivity;
import com.solvatec.solvatec.activity.SplashActivity;
import com.solvatec.solvatec.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.LocalServer;

/**
 * Start-up jobs: the launcher intent leads from the splash screen to the main screen with its four
 * tabs, the first start seeds the fixed playlists once, and the third launch asks for a rating; the
 * settings rows, feedback and the foreground notification service. The app talks to the local
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends ServerTest {

    @Test
    public void launcherIntentEndsInMainWithFourTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Host.registerServices(app);
        // Location is granted so the splash runs straight through to main, and the splash finishes
        // itself once it has started it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = Host.awaitNextActivity(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Tabs and pager pages both number four, holding in order the mine, find, song-list and
        // about fragments.
        assertEquals(4, main.binding.tabLayout.getTabCount());
        assertEquals(4, main.binding.pager.getAdapter().getCount());
        assertTrue(main.fragments.get(0) instanceof MineFragment);
        assertTrue(main.fragments.get(1) instanceof FindFragment);
        assertTrue(main.fragments.get(2) instanceof SongListFragment);
        assertTrue(main.fragments.get(3) instanceof AboutFragment);
        assertEquals(app.getString(R.string.tab_find), main.binding.tabLayout.getTitleView(1).getText().toString());
    }

    @Test
    public void firstStartSeedsTheFixedListsOnce() {
        // No activity is built here, so the database is read as the application's own start left
        // it: five fixed lists, with ids 1 to 4 and 1005.
        BaseApplication app = BaseApplication.getInstance();
        SongListEntityDao dao = app.getDaoSession().getSongListEntityDao();
        List<Long> ids = new ArrayList<>();
        for (SongListEntity list : dao.loadAll()) {
            ids.add(list.get_id());
        }
        assertEquals(List.of(1L, 2L, 3L, 4L, 1005L), ids);
        assertTrue(PrefsUtils.getBoolean(app, "FIRST_LUNCH", false));

        // A second start finds FIRST_LUNCH set and adds nothing, not even a list that is gone.
        dao.deleteByKey(4L);
        app.onCreate();
        // Reseeding would bring the count back to 5 after list 4 was deleted; a count of 4 shows
        // that onCreate added nothing.
        assertEquals(4, app.getDaoSession().getSongListEntityDao().count());
    }

    @Test
    public void thirdLaunchAsksForARating() {
        Application app = RuntimeEnvironment.getApplication();
        Host.registerServices(app);
        // With RATINGMAIN_ preset to 2, starting the main screen raises it to 3, and at 3 the
        // rating popup with its R.id.a4t star view appears.
        PrefsUtils.put(app, "RATINGMAIN_", 2);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, PrefsUtils.getInt(app, "RATINGMAIN_", 0));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        View stars = popup.getContentView().findViewById(R.id.a4t);
        assertNotNull(stars);
        controller.pause().stop().destroy();
    }

    @Test
    public void deniedLocationExplainsTwiceThenGoesOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Host.registerServices(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());

        // The first denial explains why location is asked for and asks again when dismissed.
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Host.deny answers the permission request made during setup, with every permission
        // denied.
        Host.deny(first);
        Dialog explanation = ShadowDialog.getLatestDialog();
        assertTrue(explanation.isShowing());
        // PREMISS_DIALOG counts denials: 0 becomes 1 on the first denial, and at that count the
        // explanation dialog shows.
        assertEquals(1, PrefsUtils.getInt(app, "PREMISS_DIALOG", 0));
        // The only activity started is a permission request; the main screen is not started while
        // the explanation is up.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(first).getNextStartedActivity().getAction());
        assertNull(shadowOf(first).getNextStartedActivity());

        // From the third denial on, the splash goes straight on to the countdown.
        PrefsUtils.put(app, "PREMISS_DIALOG", 2);
        SplashActivity third = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Host.deny(third);
        assertEquals(3, PrefsUtils.getInt(app, "PREMISS_DIALOG", 0));
        assertEquals(MainActivity.class.getName(), Host.awaitNextActivity(third).getComponent().getClassName());
    }

    @Test
    public void serverErrorBlocksWithAStoreDialog() throws Exception {
        BaseApplication app = BaseApplication.getInstance();
        Host.registerServices(app);
        // The launch config the app asked for comes in first; this one stands for a later answer.
        Host.await(() -> PrefsUtils.getInt(app, "RES_TYPE", 0) > 0);
        Notice controller = new Gson().fromJson("{\"mandatory_up\":1,\"mandatory_content\":\"Please update\","
                + "\"package\":\"com.example.newer\",\"prompt_type\":1}", Notice.class);
        // The notice asks for a mandatory update (mandatory_up 1) to the package it names, with
        // the text the dialog shows.
        app.onAdControllerReady(controller, 0);

        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Not cancelable, so neither back nor a tap outside can dismiss it.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Please update", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // OK opens the store page of the configured package and the dialog stays.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=com.example.newer", store.getDataString());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void settingsRowsAnswerVersionOpenPagesShareAndRate() throws Exception {
        BaseApplication app = BaseApplication.getInstance();
        Host.registerServices(app);
        // Waiting for the config first lets the version row compare against the server's answer.
        Host.await(() -> PrefsUtils.getInt(app, "RES_TYPE", 0) > 0);
        AboutFragment about = settingsTab();

        // The server names no newer version: the row says this one is the latest.
        about.binding.versionItem.performClick();
        assertEquals(app.getString(R.string.latest_version), ShadowToast.getTextOfLatestToast());

        about.binding.termsItem.performClick();
        // getNextStartedActivity takes intents off the queue in order, so each one is read right
        // after its click; settingsTab emptied the queue beforehand.
        Intent terms = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), terms.getComponent().getClassName());
        // The page address travels in the INTENT_KEY2 extra.
        assertEquals("https://app.example/terms.html", terms.getStringExtra("INTENT_KEY2"));
        about.binding.policyItem.performClick();
        Intent policy = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("https://app.example", policy.getStringExtra("INTENT_KEY2"));

        // Share offers the app's store link through a chooser; rate opens the store page.
        String page = "https://play.google.com/store/apps/details?id=" + app.getPackageName();
        about.binding.shareItem.performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A chooser keeps the intent it offers in EXTRA_INTENT, so the share text is read from
        // there.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(page));
        about.binding.rateItem.performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void feedbackReachesTheServerAndTheScreenCloses() throws Exception {
        BaseApplication app = BaseApplication.getInstance();
        Host.registerServices(app);
        settingsTab().binding.feedbackItem.performClick();
        // The feedback row's intent is taken from the application's queue and built into
        // SendActivity here.
        SendActivity send = Robolectric.buildActivity(SendActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        // A description over 60 characters is cut to 60, as the title is cut to 500.
        String description = "The song stops when the screen turns off, and the next one never starts.";
        send.binding.descriptionInput.setText(description);
        // The description field keeps only the first 60 of the 72 characters set.
        assertEquals(description.substring(0, 60), send.binding.descriptionInput.getText().toString());
        send.binding.titleInput.setText("Playback stops");
        // A click on countText sends the form; the test then waits for the screen to finish.
        send.binding.countText.performClick();
        Host.await(send::isFinishing);
        // The local server records each feedback post: the description arrives as content and the
        // title as contact.
        assertEquals(description.substring(0, 60), LocalServer.feedback().get(0).get("content"));
        assertEquals("Playback stops", LocalServer.feedback().get(0).get("contact"));
    }

    @Test
    public void appStartRunsNotificationServiceInTheForeground() {
        Application app = RuntimeEnvironment.getApplication();
        // The application's start queued several started services; the loop skips the others until
        // it reaches the NotificationService intent.
        Intent start = shadowOf(app).getNextStartedService();
        while (!NotificationService.class.getName().equals(start.getComponent().getClassName())) {
            start = shadowOf(app).getNextStartedService();
        }
        // Android creates the started service, which must then go to the foreground.
        NotificationService service = Robolectric.buildService(NotificationService.class, start).create().startCommand(0, 1).get();
        // A foreground notification recorded on the shadow shows that the service called
        // startForeground during create or its start command.
        assertNotNull(shadowOf(service).getLastForegroundNotification());
    }

    /** The main screen, as the launcher opens it, on its settings tab. */
    static AboutFragment settingsTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 3 is the AboutFragment; the looper pass attaches it before its binding is used.
        main.binding.pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        // Clears whatever the main screen started on its own, so the next started activity a test
        // reads comes from the settings row it clicked.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return (AboutFragment) main.fragments.get(3);
    }
}
