/*
 * Drives downloads through the app's screens against the local server and checks what each one
 * leaves behind: the DOWNLOAD_COUNT credit in preferences, the rows on DownloadActivity's two
 * pages and on the local-music downloading list, the file in MUSIC_DIR and the download flags in
 * the database. Each test calls launch first, which empties MUSIC_DIR, wires the services and
 * waits until the server's quota is in force. From there, search, open, start and clickRow move
 * from screen to screen: each clicks a view and builds whatever activity that click started.
 * Host.await runs the main looper between checks, so callbacks the app posts to it run before a
 * list or file is read. LocalServer.streamAllowance is a static field shared by every test, so
 * each test here that lowers it puts it back to -1 in a finally block.
 */
package com.solvatec.solvatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.library.musicplay.greendao.MusicEntity;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.BaseApplication;
import com.solvatec.ads.FindFragment;
import com.solvatec.ads.MusicConfig;
import com.solvatec.ads.MusicListFragment3;
import com.solvatec.ads.MusicRepository;
import com.solvatec.ads.PrefsUtils;
import com.solvatec.ads.SongListFragment;
import com.solvatec.solvatec.activity.DownloadActivity;
import com.solvatec.solvatec.activity.MainActivity;
import com.solvatec.solvatec.activity.MusicActivity;
import com.solvatec.solvatec.activity.SearchActivity;
import com.solvatec.solvatec.activity.SelectMusicActivity;
import com.solvatec.solvatec.app.SearchPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stubserver.LocalServer;

/**
 * Downloads from the screens, the download manager and the quota: from the app's start, a search
 * result's download button, then DownloadActivity's pages.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest extends ServerTest {

    /**
     * Credits read as 20 while DOWNLOAD_COUNT is unset, so one tap on the row's R.id.mt view
     * leaves 19. The same 19 is read again after the file is complete, so the credit is taken
     * once, at the tap, and not again when the download ends.
     */
    @Test
    public void downloadFromASearchResultSpendsACreditAndShowsProgress() throws Exception {
        MainActivity main = launch();
        SearchActivity search = search(main, "Amber");
        // With the allowance at 0 no progress is reported until it is raised, so the song can be
        // caught waiting on the downloading page.
        LocalServer.streamAllowance = 0;
        try {
            clickRow(search.ytmFirstFragment.mRvList, 0, R.id.mt);
            assertEquals(19, PrefsUtils.getInt(main, "DOWNLOAD_COUNT", 20));

            // The song waits on the downloading page; when half its stream is in, the row shows it.
            DownloadActivity downloads = open(main, library(main).binding.downloadButton);
            // downloadedFragment is the page that lists songs still in progress; a finished song
            // moves to downloadingFragment, as the end of this test shows.
            MusicListFragment3 downloading = downloads.downloadedFragment;
            Host.await(() -> downloading.adapter.getData().size() == 1);
            MusicEntity row = downloading.adapter.getItem(0);
            assertEquals("lsAmber0001", row.getId());
            // The local-music screen's download button opens its own downloading list.
            main.binding.pager.setCurrentItem(1);
            // Tab 1 is the FindFragment. Its layoutParty view opens MusicActivity for local music,
            // and the title bar's R.id.mf view opens a second MusicActivity listing the songs in
            // progress.
            MusicActivity local = open(main, ((FindFragment) main.fragments.get(1)).binding.layoutParty);
            MusicActivity downloadingList = open(local, local.binding.titleBar.findViewById(R.id.mf));
            Host.await(() -> downloadingList.adapter.getData().size() == 1);
            // 1022 bytes is half of the 2044-byte stream. The progress string is received/total
            // followed by '#' and the percent, so 1022 of 2044 gives "#50".
            LocalServer.streamAllowance = 1022;
            Host.await(() -> row.getProgress() != null);
            assertEquals("1.0 kB/2.0 kB#50", row.getProgress());
            Host.await(() -> "1.0 kB/2.0 kB#50".equals(downloadingList.adapter.getItem(0).getProgress()));
            RecyclerView rows = downloadingList.binding.recyclerView;
            // RecyclerView creates view holders only once it has been measured and laid out, so it
            // is sized to a 1080x1920 screen before the row is read. The row's R.id.a3r text shows
            // only the part of the progress string before '#'.
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 1920);
            assertEquals("1.0 kB/2.0 kB", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.a3r)).getText().toString());

            // The rest arrives: the song leaves the downloading page for the downloaded one.
            LocalServer.streamAllowance = -1;
            // Both pages are awaited in one condition: the song must leave the in-progress list
            // and also appear in the completed one.
            Host.await(() -> downloading.adapter.getData().isEmpty() && downloads.downloadingFragment.adapter.getData().size() == 1);
            assertEquals("lsAmber0001", downloads.downloadingFragment.adapter.getItem(0).getId());
        } finally {
            // Reset even when an assertion fails, because later tests read the same static
            // allowance and a capped stream would stall their downloads.
            LocalServer.streamAllowance = -1;
        }
        // The finished file is named by the song id and holds the stream's full 2044 bytes.
        assertEquals(2044, new File(MusicConfig.MUSIC_DIR + "lsAmber0001").length());
        assertEquals(19, PrefsUtils.getInt(main, "DOWNLOAD_COUNT", 20));

        // A video that every player client refuses comes through the mp3 link service.
        SearchActivity refused = search(main, "Kazoo");
        // ytmSecondFragment fills apart from the first fragment, so the wait covers its adapter
        // being created, filled and headed by the expected id.
        Host.await(() -> refused.ytmSecondFragment.musicAdapter != null && refused.ytmSecondFragment.musicAdapter.getData().size() > 0
                && refused.ytmSecondFragment.musicAdapter.getItem(0).getId().equals("lsKazoo0035"));
        clickRow(refused.ytmSecondFragment.mRvList, 0, R.id.mt);
        Host.await(() -> new File(MusicConfig.MUSIC_DIR + "lsKazoo0035").length() == 2044);
        // Without this wait, the end of the download could still be pending on the looper when the
        // test returns.
        Host.awaitDownloadEnd(refused, refused.ytmSecondFragment.musicAdapter.getItem(0));
    }

    /**
     * Holds the stream at 1022 of 2044 bytes, so the download keeps running with a partial file on
     * disk, then cancels it from the row's R.id.mu view.
     */
    @Test
    public void cancellingARunningDownloadRemovesItAndItsPartialFile() throws Exception {
        MainActivity main = launch();
        SearchActivity search = search(main, "Amber");
        File file = new File(MusicConfig.MUSIC_DIR + "lsAmber0001");
        LocalServer.streamAllowance = 1022;
        try {
            clickRow(search.ytmFirstFragment.mRvList, 0, R.id.mt);
            DownloadActivity downloads = open(main, library(main).binding.downloadButton);
            MusicListFragment3 downloading = downloads.downloadedFragment;
            // Waiting for the file as well as the row makes sure there is a partial file for the
            // cancel to remove.
            Host.await(() -> downloading.adapter.getData().size() == 1 && file.exists());
            MusicEntity song = downloading.adapter.getItem(0);
            assertTrue(downloads.downloadService.isDownloading(song));

            clickRow(downloading.binding.recyclerView, 0, R.id.mu);
            // clickRow idles the looper, so the row and the service's tracking are already gone on
            // the next lines; the file goes later, which is why it is awaited.
            assertTrue(downloading.adapter.getData().isEmpty());
            assertFalse(downloads.downloadService.isDownloading(song));
            Host.await(() -> !file.exists());
        } finally {
            LocalServer.streamAllowance = -1;
        }
        // After the stream is released, half a second and a looper pass give any late work from
        // the cancelled download time to run. The file must still be absent, and no song may be
        // flagged either in progress or complete.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
        assertTrue(repository().filterMusicByDownload(false).isEmpty());
        assertTrue(repository().filterMusicByDownload(true).isEmpty());
    }

    @Test
    public void theDownloadServiceRestartedWithNoIntentKeepsRunning() throws Exception {
        launch();
        // After the process dies, the system restarts the sticky service with a null intent.
        SearchPresenter service = Robolectric.buildService(SearchPresenter.class).create().get();
        // A sticky service that Android recreates gets onStartCommand with a null intent. The call
        // must not throw and must still return START_STICKY.
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 1));
    }

    @Test
    public void deletingDownloadedSongsRemovesTheFilesAndFlags() throws Exception {
        MainActivity main = launch();
        SearchActivity search = search(main, "Amber");
        File file = new File(MusicConfig.MUSIC_DIR + "lsAmber0001");
        clickRow(search.ytmFirstFragment.mRvList, 0, R.id.mt);
        // With the stream uncapped, the download runs to completion and the song is counted by
        // filterMusicByDownload(true).
        Host.await(() -> repository().filterMusicByDownload(true).size() == 1);

        // The downloaded page's select button opens the selection of the downloaded songs.
        DownloadActivity downloads = open(main, library(main).binding.downloadButton);
        // Here downloadingFragment is the page of completed songs.
        MusicListFragment3 downloaded = downloads.downloadingFragment;
        Host.await(() -> downloaded.adapter.getData().size() == 1);
        SelectMusicActivity select = open(downloads, downloaded.binding.selectButton);
        Host.await(() -> select.adapter.getData().size() == 1);
        assertEquals("lsAmber0001", select.adapter.getItem(0).getId());

        // View.NO_ID taps the whole row, which selects it; the action button then deletes the
        // selection.
        clickRow(select.binding.recyclerView, 0, View.NO_ID);
        select.binding.actionButton.performClick();
        // Once they are deleted the emptied selection closes.
        Host.await(select::isFinishing);
        assertFalse(file.exists());
        // The song's database row survives the delete; only its two download flags are cleared.
        MusicEntity song = BaseApplication.getInstance().getDaoSession().getMusicEntityDao().loadAll().get(0);
        assertFalse(song.getIsDownload());
        assertFalse(song.getIsDownloadSuccess());
        assertTrue(repository().filterMusicByDownload(true).isEmpty());
    }

    @Test
    public void atZeroCreditsTheRewardPopupOpensAndNothingStarts() throws Exception {
        MainActivity main = launch();
        SearchActivity search = search(main, "Amber");
        PrefsUtils.putInt(main, "DOWNLOAD_COUNT", 0);
        // At zero credits the tap must show the reward popup, whose message is formatted with 5,
        // and start nothing.
        clickRow(search.ytmFirstFragment.mRvList, 0, R.id.mt);

        // The reward prompt is a PopupWindow read through the application's shadow; shows searches
        // its view tree for the exact message.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertTrue(shows(popup.getContentView(), main.getString(R.string.download_ad_msg, 5)));
        assertFalse(search.downloadService.isDownloading(search.ytmFirstFragment.musicAdapter.getItem(0)));
        // The count stays at 0: refusing the download neither spends a credit nor grants one.
        assertEquals(0, PrefsUtils.getInt(main, "DOWNLOAD_COUNT", 20));
        // A short wait and a looper pass let any download that had started create a file or a
        // record before their absence is checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(MusicConfig.MUSIC_DIR + "lsAmber0001").exists());
        assertTrue(repository().filterMusicByDownload(false).isEmpty());
    }

    /** Runs the launcher intent from the splash screen to the main screen. */
    static MainActivity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // MUSIC_DIR is fixed once per run; each test starts with it empty, as on a new device.
        File[] files = new File(MusicConfig.MUSIC_DIR).listFiles();
        // listFiles returns null when the folder does not exist yet, and the loop's condition
        // covers that case.
        for (int i = 0; files != null && i < files.length; i++) {
            files[i].delete();
        }
        // Services and the network are set up first, because the splash and main screens bind and
        // download as soon as they start. Location is granted so the splash does not stop at the
        // permission request.
        Host.registerServices(app);
        Host.connectNetworkAndStorage(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent starts the splash. awaitNextActivity returns the main-screen intent
        // the splash then starts, and start builds it.
        MainActivity main = (MainActivity) start(Host.awaitNextActivity(start(launch)));
        // The server's controller (download_limit 1, ad_reward 1) puts the quota in force.
        Host.await(() -> BaseApplication.getInstance().getAdController().getDownloadLimitSwitch() == 1);
        return main;
    }

    static SongListFragment library(MainActivity main) {
        // Tab 2 holds the SongListFragment; the looper pass lets the pager attach it before its
        // binding is read.
        main.binding.pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        return (SongListFragment) main.fragments.get(2);
    }

    static SearchActivity search(MainActivity main, String query) throws Exception {
        SearchActivity search = open(main, library(main).binding.searchButton);
        search.binding.searchEdit.setText(query);
        search.binding.ivSearch.performClick();
        // Only the first fragment is awaited; callers that use ytmSecondFragment wait on it
        // themselves.
        Host.await(() -> search.ytmFirstFragment.musicAdapter != null && search.ytmFirstFragment.musicAdapter.getData().size() > 0);
        return search;
    }

    @SuppressWarnings("unchecked")
    static <A extends Activity> A open(Activity from, View button) throws Exception {
        // Robolectric records a started activity without creating it. The click's intent is
        // therefore taken from the source activity and built by start, and the result is cast to
        // the type the caller assigns it to.
        button.performClick();
        return (A) start(Host.awaitNextActivity(from));
    }

    static Activity start(Intent intent) throws Exception {
        // setup takes the activity through create, start, post-create and resume. The intent must
        // name its component, and awaitNextActivity returns only intents that do.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps a row of the list, or the row's view with the given id. */
    static void clickRow(RecyclerView list, int position, int viewId) {
        // The list is laid out again on each call, because rows added since the last layout have
        // no view holder until then.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (viewId == View.NO_ID ? row : row.findViewById(viewId)).performClick();
        // Idling after the click runs whatever the click posted, so callers can check its effect
        // straight away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean shows(View view, String text) {
        // Depth-first search: true for a TextView with exactly this text, or for a ViewGroup with
        // any descendant that has it.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static MusicRepository repository() {
        // A new repository over the running application on each call.
        return new MusicRepository(BaseApplication.getInstance(), null, null);
    }
}
