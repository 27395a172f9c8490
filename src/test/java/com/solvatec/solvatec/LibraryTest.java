/*
 * Robolectric tests of the music library, run against the local stub server that ServerTest and
 * Host set up. Each test seeds data through the app's MusicRepository or through the UI, drives
 * activities, fragments and popups by clicks, and polls with Host.await until the background work
 * shows up in adapters or views. It then checks the greenDAO tables directly. Activities that
 * another screen starts are not launched by Robolectric: the test takes the started intent and
 * builds the activity itself, sometimes after a parcel round trip so that the extras arrive as
 * they would on a device.
 */
package com.solvatec.solvatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.ContentMetadata;
import com.library.musicplay.greendao.DaoSession;
import com.library.musicplay.greendao.JoinMusicListDao;
import com.library.musicplay.greendao.MusicEntity;
import com.library.musicplay.greendao.MusicEntityDao;
import com.library.musicplay.greendao.SongListEntity;
import com.library.musicplay.greendao.SongListEntityDao;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.solvatec.ads.AboutFragment;
import com.solvatec.ads.AdManager5;
import com.solvatec.ads.BaseApplication;
import com.solvatec.ads.EventBusHelper;
import com.solvatec.ads.MineFragment;
import com.solvatec.ads.MusicConfig;
import com.solvatec.ads.MusicListFragment2;
import com.solvatec.ads.MusicRepository;
import com.solvatec.ads.PlayerCache;
import com.solvatec.ads.SongListFragment;
import com.solvatec.solvatec.activity.MainActivity;
import com.solvatec.solvatec.activity.PlayActivity;
import com.solvatec.solvatec.activity.SearchActivity;
import com.solvatec.solvatec.activity.SelectMusicActivity;
import com.solvatec.solvatec.activity.SonglistActivity;
import com.solvatec.solvatec.activity.SonglistDetailsActivity;
import com.solvatec.solvatec.activity.SplashActivity;
import com.solvatec.solvatec.activity.popup.AddToSonglistPopup;
import com.solvatec.solvatec.activity.popup.CreateSonglistPopup;
import com.solvatec.solvatec.app.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.LocalServer;

/**
 * Library jobs: managing created and collected lists, adding songs to a list or the favourites, the
 * sister-app import at the first start, clearing the cache, liking, recent plays, creating and
 * renaming a list, multi-select in a list and the Mine tab's pages.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest extends ServerTest {

    /** Each test is a new start of the app: the screens of the last one, never closed, leave the bus with it. */
    @Before
    public void newEventBus() {
        // Only the static field is set to null; nothing is unregistered from the old instance.
        EventBusHelper.instance = null;
    }

    /**
     * A bare entity with no URL, so it can only key joins, favourites and plays; a song that must
     * really play needs setUrl, as the cache test does.
     */
    static MusicEntity song(String id) {
        MusicEntity music = new MusicEntity();
        music.setId(id);
        music.setTitle(id);
        return music;
    }

    /** Opens the song lists tab of a new MainActivity, on its created (0) or collected (1) tab. */
    static SongListFragment listsTab(int tab) throws InterruptedException {
        // setup() drives the activity through create, start and resume, so its fragments exist.
        // Index 2 of fragments is the lists tab; elsewhere 0 is the Mine tab and 3 is the about
        // page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SongListFragment lists = (SongListFragment) main.fragments.get(2);
        ((ViewGroup) lists.binding.tabLayout.getChildAt(0)).getChildAt(tab).performClick();
        // The wait needs at least one row, so callers must seed a list of the chosen kind first,
        // or the condition is never met.
        Host.await(() -> lists.songAdapter.getData().size() > 0);
        return lists;
    }

    /** The list screen that the tab's manage button opens, once its rows show. */
    static SonglistActivity manage(SongListFragment lists, int rows) throws InterruptedException {
        // The button only starts an intent. The test builds SonglistActivity from that same
        // intent, so the extras that pick the screen's mode reach it.
        lists.binding.songlistButton.performClick();
        Intent intent = shadowOf(lists.requireActivity()).getNextStartedActivity();
        SonglistActivity screen = Robolectric.buildActivity(SonglistActivity.class, intent).setup().get();
        // Waiting for laid-out children as well as data means that row() can find view holders;
        // before layout, findViewHolderForAdapterPosition returns null.
        Host.await(() -> screen.adapter.getData().size() == rows && screen.binding.list.getChildCount() == rows);
        return screen;
    }

    static RecyclerView.ViewHolder row(SonglistActivity screen, int position) {
        return screen.binding.list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void createdListsReorderAndDeleteWithTheirJoins() throws Exception {
        // Services are registered before any activity is built, so the screens find them when they
        // start.
        App app = (App) BaseApplication.getInstance();
        Host.registerServices(app);
        MusicRepository repository = app.repository;
        SongListEntity first = repository.createLocalSongList("First");
        repository.createLocalSongList("Second");
        repository.addMusicToSongList(first, song("lsAmber0001"));
        SongListEntity online = new SongListEntity();
        online.setId("PLonline");
        // A collected list is seeded only to prove that deleting created lists leaves it alone
        // (checked at the end).
        repository.toggleInternetSongList(online);
        DaoSession db = app.getDaoSession();

        // Mode 3 lists the created lists, the newest first; a drag and the bar's right button save
        // the new order and close the screen.
        SongListFragment lists = listsTab(0);
        SonglistActivity screen = manage(lists, 2);
        // Mode 3 is the created-lists variant; the collected tab gives 4 in the next test.
        assertEquals(3, screen.mode);
        assertEquals("Second", screen.adapter.getItem(0).getName());
        // Dragging row 0 onto row 1 turns Second, First into First, Second, so First is saved with
        // sort 0, the top place.
        PlaybackTest.drag(screen.binding.list, 0, 1);
        screen.findViewById(R.id.a2g).performClick();
        Host.await(screen::isFinishing);
        assertEquals(0, db.getSongListEntityDao().load(first.get_id()).getSort());

        // Checking "First" and deleting removes the list and its song's join.
        screen = manage(lists, 2);
        assertEquals("First", screen.adapter.getItem(0).getName());
        // f7 is the row's check control; controls then deletes whatever is checked.
        row(screen, 0).itemView.findViewById(R.id.f7).performClick();
        screen.binding.controls.performClick();
        // The local screen is reassigned above, so the lambda needs this effectively final copy.
        SonglistActivity deleting = screen;
        Host.await(() -> deleting.adapter.getData().size() == 1);
        assertEquals("Second", screen.adapter.getItem(0).getName());
        // The reload clears the count with the flags, so select-all checks the list left.
        screen.findViewById(R.id.a2e).performClick();
        assertTrue(screen.adapter.getItem(0).isChecked());
        assertNull(db.getSongListEntityDao().load(first.get_id()));
        // No join rows may keep First's _id as their LId, so its song link went with it.
        assertEquals(0, db.getJoinMusicListDao().queryBuilder().where(JoinMusicListDao.Properties.LId.eq(first.get_id())).count());
        assertEquals(1, db.getSongListEntityDao().queryBuilder().where(SongListEntityDao.Properties.Type.eq("INTERNET")).count());
    }

    @Test
    public void collectedListsDeleteOnlyThemselves() throws Exception {
        App app = (App) BaseApplication.getInstance();
        Host.registerServices(app);
        SongListEntity collected = new SongListEntity();
        collected.setId("PLcollected");
        collected.setName("Collected");
        app.repository.toggleInternetSongList(collected);
        // The local list is seeded so the test can show that the collected tab neither lists it
        // (one row below) nor deletes it.
        app.repository.createLocalSongList("Mine");

        SonglistActivity screen = manage(listsTab(1), 1);
        assertEquals(4, screen.mode);
        assertEquals("Collected", screen.adapter.getItem(0).getName());
        row(screen, 0).itemView.findViewById(R.id.f7).performClick();
        screen.binding.controls.performClick();
        // The one collected row was checked and deleted, so the adapter ends empty while the LOCAL
        // row survives.
        Host.await(() -> screen.adapter.getData().isEmpty());
        SongListEntityDao dao = app.getDaoSession().getSongListEntityDao();
        assertEquals(0, dao.queryBuilder().where(SongListEntityDao.Properties.Type.eq("INTERNET")).count());
        assertEquals(1, dao.queryBuilder().where(SongListEntityDao.Properties.Type.eq("LOCAL")).count());
    }

    @Test
    public void addPopupAddsToAListOrTheFavourites() throws Exception {
        App app = (App) BaseApplication.getInstance();
        Host.registerServices(app);
        app.repository.createLocalSongList("Mine");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // A row adds the song to that list; the favourites button adds it to the favourites.
        AddToSonglistPopup popup = new AddToSonglistPopup(main);
        popup.setMusic(song("lsAmber0001"));
        // One row, because exactly one local list ("Mine") exists.
        Host.await(() -> popup.mResList.getChildCount() == 1);
        popup.mResList.getChildAt(0).performClick();
        Host.await(() -> !popup.isShowing());
        assertEquals(1, app.repository.getLocalSongLists().get(0).getMusicEntities().size());

        AddToSonglistPopup favourites = new AddToSonglistPopup(main);
        favourites.setMusic(song("lsPaper0002"));
        // g_ is the favourites button in the popup's content view; the popup closes after the tap,
        // as the first case does.
        favourites.getContentView().findViewById(R.id.g_).performClick();
        Host.await(() -> !favourites.isShowing());
        assertTrue(app.repository.isInFavorite(song("lsPaper0002")));
        // The song added to "Mine" must not also have landed in the favourites.
        assertFalse(app.repository.isInFavorite(song("lsAmber0001")));
    }

    @Test
    public void firstStartImportsTheSisterAppsLibrary() throws Exception {
        App app = (App) BaseApplication.getInstance();
        Host.registerServices(app);
        // Host puts the sister app's data in place before the splash starts, so the first start
        // has something to import.
        Host.installSisterApp(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The launch intent from the package manager is the one a home-screen start would deliver
        // to the splash.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The splash's next started intent is turned into the MainActivity that runs the import.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Host.awaitNextActivity(splash)).setup().get();
        assertEquals(app.getString(R.string.tongbu_message), main.mSyncPopup.messageView.getText().toString());
        // The sync popup closing marks the end of the import, so every check below reads finished
        // data.
        Host.await(() -> main.mSyncPopup.isDismissed);

        DaoSession db = app.getDaoSession();
        // The imported lists keep their ids 10 and 11 from the sister app's data.
        SongListEntity mix = db.getSongListEntityDao().load(10L);
        assertEquals("Sister mix", mix.getName());
        assertEquals(2, mix.getMusicEntities().size());
        assertEquals(LocalServer.url() + "/cover/PLsister.png", db.getSongListEntityDao().load(11L).getPic());
        MusicEntity downloaded = db.getMusicEntityDao().queryBuilder().where(MusicEntityDao.Properties.Id.eq("lsAmber0001")).unique();
        assertEquals(LocalServer.url() + "/stream/lsAmber0001.wav", downloaded.getUrl());
        // Imported songs are not flagged as local music, yet the download filter splits the two of
        // them between its true and false results, so together they count 2.
        assertEquals(0, db.getMusicEntityDao().queryBuilder().where(MusicEntityDao.Properties.IsLocalMusic.eq(true)).count());
        assertEquals(2, app.repository.filterMusicByDownload(true).size() + app.repository.filterMusicByDownload(false).size());

        // The downloaded songs' files are copied; the expired VIP time does not make the user VIP.
        File sister = new File(app.getApplicationInfo().dataDir, "../" + Host.SISTER_PACKAGE + "/songs/lsAmber0001");
        File copy = new File(MusicConfig.MUSIC_DIR + "lsAmber0001");
        // The copy must be byte for byte the sister app's file.
        assertTrue(Arrays.equals(Files.readAllBytes(sister.toPath()), Files.readAllBytes(copy.toPath())));
        assertTrue(new File(MusicConfig.MUSIC_DIR + "lsPaper0002").isFile());
        // The VIP row is imported (one row), but isVipActive stays false.
        assertEquals(1, db.getVipEntityDao().count());
        assertFalse(AdManager5.isVipActive());
    }

    @Test
    public void clearCacheAfterAPlayedSongEmptiesThePlayersCache() throws Exception {
        App app = (App) BaseApplication.getInstance();
        Host.registerServices(app);
        // Allowing overlays lets playback open its float window.
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MusicEntity music = song("lsAmber0001");
        music.setUrl(LocalServer.url() + "/stream/lsAmber0001.wav");
        // A one-song list started at index 0; the URL points at the stub server's stream.
        main.playList(new ArrayList<>(List.of(music)), 0);
        Cache cache = PlayerCache.getDownloadCache(app);
        // The quarter-second song starts over and loads again while it plays; paused (as the mini
        // player's button does), it is loaded in full and then loads no more.
        Host.await(() -> {
            try {
                if (main.playerService.isPlaying()) {
                    // Polled on each check: while the service reports playing, isPaused is called,
                    // and the check passes only once nothing plays.
                    main.playerService.isPaused();
                }
                // getContentLength yields a negative value while the length is unknown, hence the
                // length > 0 test before isCached spans the whole content.
                long length = ContentMetadata.getContentLength(cache.getContentMetadata("lsAmber0001"));
                return !main.playerService.isPlaying() && length > 0 && cache.isCached("lsAmber0001", 0, length);
            } catch (RemoteException e) {
                // A failed remote call ends the wait with an error rather than counting as not
                // ready yet.
                throw new IllegalStateException(e);
            }
        });

        // Index 3 of fragments is the about page, whose cache item clears the cache.
        AboutFragment about = (AboutFragment) main.fragments.get(3);
        about.binding.cacheItem.performClick();
        // Both the player's cache space and the size shown in the title text must reach zero ("0
        // B").
        Host.await(() -> cache.getCacheSpace() == 0 && "0 B".equals(about.binding.titleText.getText().toString()));
        assertTrue(cache.getKeys().isEmpty());
    }

    /** The Mine tab's page (0 recent, 1 board, 2 collection), opened by its tab. */
    static MusicListFragment2 minePage(MainActivity main, int page) {
        MineFragment mine = (MineFragment) main.fragments.get(0);
        ((ViewGroup) mine.binding.tabLayout.getChildAt(0)).getChildAt(page).performClick();
        // Idling the main looper runs the queued work from the tab click before the page is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The pages list follows the tab order, so the same index picks the page that was clicked.
        return (MusicListFragment2) mine.pages.get(page);
    }

    /** Taps a video of the search's YouTube tab; it plays in the float window, which the host's page never ends. */
    static MusicEntity playVideo(SearchActivity search, int row) throws Exception {
        // The adapter is created late, so it is checked for null before its rows are counted.
        Host.await(() -> search.ytmSecondFragment.musicAdapter != null && search.ytmSecondFragment.musicAdapter.getData().size() > row);
        // View.NO_ID makes clickRow tap the row itself rather than a child view.
        DownloadTest.clickRow(search.ytmSecondFragment.mRvList, row, View.NO_ID);
        MusicEntity video = search.ytmSecondFragment.musicAdapter.getItem(row);
        // The tap counts as handled once the first entry of the list under MusicConfig.ID_THREE
        // has this video's id.
        Host.await(() -> video.getId().equals(DownloadTest.repository().queryMusicBySongListId(MusicConfig.ID_THREE).get(0).getId()));
        return video;
    }

    /** The intent as Android delivers it: written to a parcel on its way through the system and read back. */
    static Intent delivered(Intent intent) {
        Parcel parcel = Parcel.obtain();
        // Writing with flags 0 and reading from position 0 gives a copy that went through the same
        // marshalling the system applies.
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // The parcel goes back to the pool once the copy is read.
        parcel.recycle();
        // Unparcelling extras needs a class loader that knows the app's Parcelable types; without
        // it, reading them back on the copy can fail.
        copy.setExtrasClassLoader(LibraryTest.class.getClassLoader());
        return copy;
    }

    @Test
    public void theNowPlayingHeartLikesAndUnlikesTheSong() throws Exception {
        // The float window in which the video plays needs the overlay permission.
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = DownloadTest.launch();
        // The collection page is opened before the like, so the test sees it update live.
        MusicListFragment2 collection = minePage(main, 2);
        SearchActivity search = DownloadTest.search(main, "Pop");
        MusicEntity video = playVideo(search, 0);
        // ou on the search's player view opens the full PlayActivity for the playing video.
        PlayActivity play = DownloadTest.open(search, search.playerView.findViewById(R.id.ou));
        SongListFragment lists = (SongListFragment) main.fragments.get(2);

        // The favourites tile, the Mine tab's collection and the favourites page list it.
        play.findViewById(R.id.mm).performClick();
        // The count text on the lists tab and the Mine collection page must both update without
        // reopening.
        Host.await(() -> "1 songs".equals(lists.binding.collectedCountText.getText().toString()) && collection.adapter.getData().size() == 1);
        SonglistDetailsActivity favourites = DownloadTest.open(main, lists.binding.favoriteButton);
        Host.await(() -> favourites.adapter.getData().size() == 1);
        assertEquals(video.getId(), favourites.adapter.getItem(0).getId());

        // A second tap removes it.
        play.findViewById(R.id.mm).performClick();
        Host.await(() -> "0 songs".equals(lists.binding.collectedCountText.getText().toString()) && collection.adapter.getData().isEmpty());
        // The repository no longer counts the video as a favourite.
        assertFalse(DownloadTest.repository().isInFavorite(video));
    }

    @Test
    public void playedSongsListOnTheRecentPagesNewestFirst() throws Exception {
        // 99 earlier plays: the first play below fills the list to its 100, the second trims it.
        MusicRepository repository = DownloadTest.repository();
        // Seeded plays come before the launch, so the recent page loads them on start.
        for (int i = 0; i < 99; i++) {
            repository.recordPlay(song("earlier" + i));
        }
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = DownloadTest.launch();
        MusicListFragment2 recentPage = minePage(main, 0);
        SearchActivity search = DownloadTest.search(main, "Pop");
        MusicEntity first = playVideo(search, 0);
        MusicEntity second = playVideo(search, 1);
        // Two plays on top of 99 would give 101, so the list must stay at 100, with the latest
        // play first and the one before it second.
        Host.await(() -> recentPage.adapter.getData().size() == 100 && second.getId().equals(recentPage.adapter.getItem(0).getId()));
        assertEquals(first.getId(), recentPage.adapter.getItem(1).getId());

        // The Local tab's recent page, and the selection it opens, list the same.
        SonglistDetailsActivity recent = DownloadTest.open(main, DownloadTest.library(main).binding.recentButton);
        Host.await(() -> recent.adapter.getData().size() == 100);
        assertEquals(second.getId(), recent.adapter.getItem(0).getId());
        assertEquals(first.getId(), recent.adapter.getItem(1).getId());
        // mf on the title bar opens the multi-select screen over the same recent songs.
        SelectMusicActivity select = DownloadTest.open(recent, recent.binding.titleBar.findViewById(R.id.mf));
        Host.await(() -> select.adapter.getData().size() == 100);
        assertEquals(second.getId(), select.adapter.getItem(0).getId());
    }

    @Test
    public void aListIsCreatedAndRenamed() throws Exception {
        MainActivity main = DownloadTest.launch();
        SongListFragment lists = DownloadTest.library(main);
        lists.binding.createButton.performClick();
        CreateSonglistPopup create = lists.createSonglistPopup;
        // An empty name only shows a toast and leaves the popup open.
        create.mTvOk.performClick();
        assertEquals(main.getString(R.string.toast_songlist_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(create.isShowing());
        // The toast's queued work runs before the name is typed.
        shadowOf(Looper.getMainLooper()).idle();
        create.mEtName.setText("Road");
        create.mTvOk.performClick();
        // The new list shows as the lists tab's only row.
        Host.await(() -> !create.isShowing() && lists.songAdapter.getData().size() == 1);
        assertEquals("Road", lists.songAdapter.getItem(0).getName());

        // The list's screen renames it.
        DownloadTest.clickRow(lists.binding.recyclerView, 0, View.NO_ID);
        SonglistDetailsActivity details = (SonglistDetailsActivity) DownloadTest.start(Host.awaitNextActivity(main));
        // nextButton opens the same create popup, filled with the list's current name.
        details.binding.nextButton.performClick();
        CreateSonglistPopup rename = details.createSonglistPopup;
        assertEquals("Road", rename.mEtName.getText().toString());
        rename.mEtName.setText("Trip");
        rename.mTvOk.performClick();
        // The rename reaches the lists tab's adapter without reopening it.
        Host.await(() -> !rename.isShowing() && "Trip".equals(lists.songAdapter.getItem(0).getName()));
    }

    @Test
    public void selectedSongsLeaveTheListOrGoToAnother() throws Exception {
        MusicRepository repository = DownloadTest.repository();
        SongListEntity road = repository.createLocalSongList("Road");
        for (String id : List.of("lsAmber0001", "lsPaper0002", "lsNight0003")) {
            repository.addMusicToSongList(road, song(id));
        }
        SongListEntity other = repository.createLocalSongList("Other");
        MainActivity main = DownloadTest.launch();
        SongListFragment lists = DownloadTest.library(main);
        // Two lists; the newer "Other" comes first, so "Road" is on row 1.
        Host.await(() -> lists.songAdapter.getData().size() == 2);
        assertEquals("Road", lists.songAdapter.getItem(1).getName());
        DownloadTest.clickRow(lists.binding.recyclerView, 1, View.NO_ID);
        SonglistDetailsActivity details = (SonglistDetailsActivity) DownloadTest.start(Host.awaitNextActivity(main));
        Host.await(() -> details.adapter.getData().size() == 3);
        // The first song dragged by its handle below the second and saved by the bar's right
        // button keeps that place when the screen opens again.
        details.binding.titleBar.findViewById(R.id.mf).performClick();
        // The selection screen's intent is parcelled first, so its extras survive the system as on
        // a device.
        SelectMusicActivity sorting = (SelectMusicActivity) DownloadTest.start(delivered(Host.awaitNextActivity(details)));
        Host.await(() -> sorting.adapter.getData().size() == 3);
        // The order is copied before the drag, because the adapter's list is reordered in place.
        List<MusicEntity> order = new ArrayList<>(sorting.adapter.getData());
        // Dragging row 0 onto row 1 swaps the first two songs; a2g in the select bar saves and
        // closes.
        PlaybackTest.drag(sorting.binding.recyclerView, 0, 1);
        sorting.binding.selectBar.findViewById(R.id.a2g).performClick();
        Host.await(sorting::isFinishing);
        details.binding.titleBar.findViewById(R.id.mf).performClick();
        SelectMusicActivity select = (SelectMusicActivity) DownloadTest.start(delivered(Host.awaitNextActivity(details)));
        Host.await(() -> select.adapter.getData().size() == 3);
        // A second selection screen shows the saved order: the old second song now leads.
        assertEquals(order.get(1).getId(), select.adapter.getItem(0).getId());
        assertEquals(order.get(0).getId(), select.adapter.getItem(1).getId());

        // Two checked songs leave the list; the one left goes to the other list.
        DownloadTest.clickRow(select.binding.recyclerView, 0, View.NO_ID);
        DownloadTest.clickRow(select.binding.recyclerView, 1, View.NO_ID);
        select.binding.actionButton.performClick();
        Host.await(() -> select.adapter.getData().size() == 1);
        // After the removal, the delete icon is the one made from the kl drawable.
        assertEquals(R.drawable.kl, shadowOf(select.binding.deleteIcon.getDrawable()).getCreatedFromResId());
        String kept = select.adapter.getItem(0).getId();
        DownloadTest.clickRow(select.binding.recyclerView, 0, View.NO_ID);
        select.binding.addButton.performClick();
        AddToSonglistPopup add = select.addToSonglistPopup;
        // Both local lists are offered; the newest, "Other", is on row 0.
        Host.await(() -> add.adapter.getData().size() == 2);
        assertEquals("Other", add.adapter.getItem(0).getName());
        DownloadTest.clickRow(add.mResList, 0, View.NO_ID);
        Host.await(() -> !add.isShowing());
        // The kept song was added to Other, and Road now holds only that song.
        assertEquals(List.of(kept), repository.queryMusicBySongListId(other.get_id()).stream().map(MusicEntity::getId).collect(Collectors.toList()));
        assertEquals(List.of(kept), repository.queryMusicBySongListId(road.get_id()).stream().map(MusicEntity::getId).collect(Collectors.toList()));

        // The list's menu on the Local tab counts the one song left.
        Host.await(() -> "Road".equals(lists.songAdapter.getItem(1).getName()));
        // mu is the row's menu button; its popup shows the list's song count.
        DownloadTest.clickRow(lists.binding.recyclerView, 1, R.id.mu);
        assertEquals("1 songs", lists.editPopup.mSingerName.getText().toString());
    }

    @Test
    public void theMineTabsBoardPageAppendsTheNextPage() throws Exception {
        MainActivity main = DownloadTest.launch();
        MusicListFragment2 board = minePage(main, 1);
        // The board's first page holds 30 songs.
        Host.await(() -> board.adapter.getData().size() == 30);
        // A pull reloads the first page; a load-more adds the catalog's last 5 songs.
        Host.await(board.binding.refreshLayout::autoRefresh);
        // The refresh leaves the page number at 1 and the list at the first page.
        Host.await(() -> board.page == 1 && board.binding.refreshLayout.getState() != RefreshState.Refreshing);
        Host.await(board.binding.refreshLayout::autoLoadMore);
        // Load-more raises the page to 2 and appends the catalog's remaining 5 songs, giving 35.
        Host.await(() -> board.page == 2 && board.binding.refreshLayout.getState() != RefreshState.Loading);
        assertEquals(35, board.adapter.getData().size());
        // The last appended song sits at index 34.
        assertEquals("lsKazoo0035", board.adapter.getItem(34).getId());
    }
}
