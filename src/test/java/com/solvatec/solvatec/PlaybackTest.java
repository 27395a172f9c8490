package com.solvatec.solvatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.library.musicplay.BaseSeekBar1;
import com.library.musicplay.IMusicPlayer;
import com.library.musicplay.greendao.MusicEntity;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.AboutFragment;
import com.solvatec.ads.AppPresenter;
import com.solvatec.ads.BaseApplication;
import com.solvatec.ads.FindFragment;
import com.solvatec.ads.MusicListAdapter;
import com.solvatec.ads.PrefsUtils;
import com.solvatec.solvatec.activity.DingshiActivity;
import com.solvatec.solvatec.activity.MainActivity;
import com.solvatec.solvatec.activity.MusicActivity;
import com.solvatec.solvatec.activity.PlayActivity;
import com.solvatec.solvatec.activity.SearchActivity;
import com.solvatec.solvatec.activity.SonglistDetailsActivity;
import com.solvatec.solvatec.activity.popup.CreateSonglistPopup;
import com.solvatec.solvatec.activity.popup.MusicListPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.LocalServer;

/**
 * Playback jobs from the app's screens with the local server: a list plays in the float window and
 * the mini player, media type 4 plays through ExoPlayer with its transport and queue, the sleep
 * timer, a MediaStore song, a YouTube video whose page's part the host plays, repeat and shuffle
 * and lyrics.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest extends ServerTest {

    @Test
    public void playingAListShowsTheFloatWindowAndTheMiniPlayer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Host.registerServices(app);
        ShadowSettings.setCanDrawOverlays(true);
        SonglistDetailsActivity list = hotSongs(app);

        list.binding.bottomRow.performClick();
        AppPresenter floating = (AppPresenter) BaseApplication.getInstance().getFloatPlayer();
        await(() -> floating.floatView.getParent() != null);
        assertEquals(list.adapter.getData().get(0).getTitle(), floating.tvTitleSmall.getText().toString());
        assertEquals(View.VISIBLE, list.playerView.getVisibility());

        // The now-playing screen opens from the cover as from the bar; it resumes with the float
        // window restored, and shows the song.
        list.playerView.findViewById(R.id.my).performClick();
        assertEquals(PlayActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        list.playerView.findViewById(R.id.ou).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), next.getComponent().getClassName());
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, next).setup().get();
        await(() -> play.binding.titleText.getText().toString().equals(floating.tvTitleSmall.getText().toString()));
        assertTrue(floating.viewState <= 1);
    }

    @Test
    public void mediaType4PlaysThroughExoPlayerWithTransportAndQueue() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Host.registerServices(app);
        await(() -> PrefsUtils.getInt(app, "RES_TYPE", 0) == 2);
        SonglistDetailsActivity list = hotSongs(app);

        // "open music" typed as a new playlist's name; the next start builds media type 4.
        CreateSonglistPopup create = new CreateSonglistPopup(list);
        create.setSongList(null);
        create.mEtName.setText(app.getString(R.string.wefound_music));
        create.mTvOk.performClick();
        // The restart: the app builds its controller afresh from the stored switches.
        BaseApplication.getInstance().adController = null;
        assertTrue(BaseApplication.getInstance().isExoPlayerEnabled());

        List<MusicEntity> songs = list.adapter.getData();
        list.adapter.getOnItemClickListener().onItemClick(list.adapter, list.binding.songList, 0);
        IMusicPlayer service = list.playerService;
        await(() -> service.isPlaying() && service.getCurrentMusic().getId().equals(songs.get(0).getId()));
        assertTrue(((AppPresenter) BaseApplication.getInstance().getFloatPlayer()).floatView.getParent() == null);

        list.playerView.findViewById(R.id.ou).performClick();
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The short catalog songs move on by themselves; repeat keeps the current one while the
        // transport steps from it.
        play.findViewById(R.id.ne).performClick();
        String current = service.getCurrentMusic().getId();
        int at = songs.stream().map(MusicEntity::getId).collect(Collectors.toList()).indexOf(current);
        await(() -> songs.get(at).getTitle().equals(play.binding.titleText.getText().toString()));
        play.findViewById(R.id.n_).performClick();
        await(() -> service.getCurrentMusic().getId().equals(songs.get((at + 1) % songs.size()).getId()));
        play.findViewById(R.id.mg).performClick();
        await(() -> service.getCurrentMusic().getId().equals(songs.get(at).getId()));
        // The notification offers pause while playing and play while paused.
        await(() -> playPauseIcon(app) == R.drawable.ic_widget_pause);
        play.findViewById(R.id.nr).performClick();
        await(() -> !service.isPlaying());
        await(() -> playPauseIcon(app) == R.drawable.ic_widget_play);

        // The queue popup moves the first song to third place by its handle, then removes it.
        play.findViewById(R.id.n7).performClick();
        MusicListPopup queue = play.musicListPopup;
        drag(queue.mRvList, 0, 2);
        await(() -> songs.get(0).getId().equals(service.getPlayList().get(2).getId()));

        View rowMenu = new View(play) {
            @Override
            public int getId() {
                return R.id.mu;
            }
        };
        queue.adapter.getOnItemChildClickListener().onItemChildClick(queue.adapter, rowMenu, 2);
        queue.editPopup.getContentView().findViewById(R.id.on).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(songs.size() - 1, service.getPlayList().size());
        for (MusicEntity left : service.getPlayList()) {
            assertTrue(!left.getId().equals(songs.get(0).getId()));
        }

        // A song queued by its row menu's "play next" under repeat plays once the repeated one ends.
        play.findViewById(R.id.nr).performClick();
        int row = queue.adapter.getItem(0).getId().equals(service.getCurrentMusic().getId()) ? 1 : 0;
        MusicEntity queued = queue.adapter.getItem(row);
        queue.adapter.getOnItemChildClickListener().onItemChildClick(queue.adapter, rowMenu, row);
        queue.editPopup.getContentView().findViewById(R.id.ot).performClick();
        await(() -> service.getCurrentMusic().getId().equals(queued.getId()));
    }

    @Test
    public void sleepTimerPausesAtZero() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Host.registerServices(app);
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        SonglistDetailsActivity list = hotSongs(app);
        list.binding.bottomRow.performClick();
        await(() -> list.playerService.isPlaying());
        // Repeat, then the next song starts under it and plays on through the whole countdown (a
        // ¼ s song, played on ExoPlayer's own thread, could end just as repeat came on and stay
        // ended).
        list.playerView.findViewById(R.id.ou).performClick();
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        play.findViewById(R.id.ne).performClick();
        assertEquals(1, list.playerService.getPlayMode());
        play.findViewById(R.id.n_).performClick();

        ((AboutFragment) main.fragments.get(3)).binding.timerItem.performClick();
        DingshiActivity timer = Robolectric.buildActivity(DingshiActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        runOneMinute(timer, list.playerService);
        assertEquals(View.INVISIBLE, timer.binding.textView2.getVisibility());
        assertTrue(!list.playerService.isPlaying());
        assertEquals(0, PrefsUtils.getInt(app, "TIMEING_TYPE", -1));

        // "Stop after this song": without repeat the songs move on, and at zero playback stops
        // when the song then playing ends.
        timer.binding.switchButton.performClick();
        play.findViewById(R.id.ne).performClick();
        play.findViewById(R.id.nr).performClick();
        await(() -> list.playerService.isPlaying());
        runOneMinute(timer, list.playerService);
        await(() -> !list.playerService.isPlaying());
    }

    static void runOneMinute(DingshiActivity timer, IMusicPlayer service) throws Exception {
        timer.findViewById(R.id.kn).performClick();
        timer.timedPopup.mEtName.setText("1");
        shadowOf(Looper.getMainLooper()).idle();
        timer.timedPopup.mTvOk.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, timer.binding.textView2.getVisibility());
        long end = System.currentTimeMillis() + 120_000;
        while (service.getTime() > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @Test
    public void repeatAndShuffleSetThePlayModeAndTheNextTrack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PlayActivity play = playHotSongs(app);
        IMusicPlayer service = play.playerService;
        play.findViewById(R.id.ne).performClick();
        assertEquals(1, service.getPlayMode());
        assertEquals(R.drawable.q_, shadowOf(play.binding.repeatButton.getDrawable()).getCreatedFromResId());
        // Shuffle: "next" draws any other song of the list, not the following one each time.
        play.findViewById(R.id.nf).performClick();
        assertEquals(2, PrefsUtils.getInt(app, "PLAY_MODE", -1));
        assertEquals(R.drawable.qc, shadowOf(play.binding.repeatButton.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.qb, shadowOf(play.binding.shuffleButton.getDrawable()).getCreatedFromResId());
        List<String> ids = service.getPlayList().stream().map(MusicEntity::getId).collect(Collectors.toList());
        boolean sequential = true;
        for (int i = 0; i < 5; i++) {
            int from = ids.indexOf(service.getCurrentMusic().getId());
            play.findViewById(R.id.n_).performClick();
            int to = ids.indexOf(service.getCurrentMusic().getId());
            assertTrue(to != from);
            sequential &= to == (from + 1) % ids.size();
        }
        assertTrue(!sequential);
        // Shuffle off: the next song is the following one.
        play.findViewById(R.id.nf).performClick();
        assertEquals(0, service.getPlayMode());
        int from = ids.indexOf(service.getCurrentMusic().getId());
        play.findViewById(R.id.n_).performClick();
        assertEquals(ids.get((from + 1) % ids.size()), service.getCurrentMusic().getId());
    }

    @Test
    public void aSongWithLyricsShowsItsTimedLinesAndOneWithoutNone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PlayActivity play = playHotSongs(app);
        // Repeat holds each song; "previous" goes back to the first one.
        play.findViewById(R.id.ne).performClick();
        while (!"lsAmber0001".equals(play.playerService.getCurrentMusic().getId())) {
            play.findViewById(R.id.mg).performClick();
        }
        await(() -> play.binding.lrcView.lines.size() > 1);
        assertEquals(5200, play.binding.lrcView.lines.get(1).time);
        assertEquals("Hang the lanterns on the harbour wall", play.binding.lrcView.lines.get(1).text);

        play.findViewById(R.id.n_).performClick();
        await(() -> "Paper Satellites".equals(play.binding.titleText.getText().toString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(play.binding.lrcView.lines.isEmpty());
    }

    /** The hot song list (INTENT_KEY 4) as the app opens it, once more than two rows are in. */
    static SonglistDetailsActivity hotSongs(Application app) throws Exception {
        SonglistDetailsActivity list = Robolectric.buildActivity(SonglistDetailsActivity.class,
                new Intent(app, SonglistDetailsActivity.class).putExtra("INTENT_KEY", 4)).setup().get();
        await(() -> list.adapter.getData().size() > 2);
        return list;
    }

    /** Plays the hot songs from the first and opens the now-playing screen. */
    static PlayActivity playHotSongs(Application app) throws Exception {
        Host.registerServices(app);
        ShadowSettings.setCanDrawOverlays(true);
        SonglistDetailsActivity list = hotSongs(app);
        list.binding.bottomRow.performClick();
        await(() -> list.playerService.getCurrentMusic() != null);
        list.playerView.findViewById(R.id.ou).performClick();
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return play;
    }

    @Test
    public void aMediaStoreSongPlaysAndDeletes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Host.registerServices(app);
        ShadowSettings.setCanDrawOverlays(true);
        File file = new File(app.getExternalFilesDir(null), "tune.wav");
        try (InputStream in = new URL(LocalServer.url() + "/stream/lsAmber0001.wav").openStream()) {
            Files.copy(in, file.toPath());
        }
        Host.addMediaStoreAudio(file, "Home Tune", "Me");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        ((FindFragment) main.fragments.get(1)).binding.layoutParty.performClick();
        MusicActivity local = Robolectric.buildActivity(MusicActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        await(() -> local.adapter.getData().size() == 1);
        assertEquals("Home Tune", local.adapter.getItem(0).getTitle());

        local.adapter.getOnItemClickListener().onItemClick(local.adapter, local.binding.recyclerView, 0);
        await(() -> local.playerService.isPlaying() && local.playerService.getCurrentMusic().getIsLocalMusic());
        // The player has opened the file through MediaStore and read its length.
        await(() -> local.playerService.getDuration() == 250);

        local.adapter.getOnItemChildClickListener().onItemChildClick(local.adapter, new View(local) {
            @Override
            public int getId() {
                return R.id.mu;
            }
        }, 0);
        local.editPopup.getContentView().findViewById(R.id.on).performClick();
        await(() -> local.adapter.getData().isEmpty());
        assertTrue(!file.exists());
        assertEquals(0, local.playerService.getPlayList().size());
        try (Cursor rows = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Audio.Media._ID}, null, null, null)) {
            assertEquals(0, rows.getCount());
        }
    }

    @Test
    public void aVideoPlaysInTheFloatWindowAsTheYouTubePageReports() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Host.registerServices(app);
        ShadowSettings.setCanDrawOverlays(true);
        // The search screen builds its YouTube tab only for the server config's media type 2.
        await(() -> BaseApplication.getInstance().getAdController().getMediaType() > 1);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent(app, SearchActivity.class).putExtra("INTENT_KEY", "Amber")).setup().get();
        await(() -> search.ytmSecondFragment.musicAdapter != null && search.ytmSecondFragment.musicAdapter.getData().size() > 0);
        MusicListAdapter videos = search.ytmSecondFragment.musicAdapter;
        MusicEntity video = videos.getItem(0);
        assertEquals(1, video.getIs_mv());

        videos.getOnItemClickListener().onItemClick(videos, search.binding.recyclerView, 0);
        AppPresenter floating = (AppPresenter) BaseApplication.getInstance().getFloatPlayer();
        await(() -> floating.floatView.getParent() != null);
        assertEquals(video.getTitle(), floating.tvTitleSmall.getText().toString());
        WebView page = Host.youTubePage(floating.playerView, null, 0, 0);
        assertEquals("javascript:playVideo()", shadowOf(page).getLastLoadedUrl());

        search.playerView.findViewById(R.id.ou).performClick();
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Host.youTubePage(floating.playerView, "PLAYING", 1.5f, 3f);
        assertTrue(play.playerService.isPlaying());
        assertEquals(1500f, play.binding.seekBar.getProgress(), 1f);
        assertEquals(3000f, play.binding.seekBar.getMax(), 1f);
        assertEquals("0:01 / 0:03", floating.tvSubtitle.getText().toString());
        // Dragging the seek bar to its end seeks the video there.
        BaseSeekBar1 bar = play.binding.seekBar;
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        bar.layout(0, 0, 1000, bar.getMeasuredHeight());
        touch(bar, MotionEvent.ACTION_DOWN, bar.thumbX, bar.viewHeight / 2f);
        touch(bar, MotionEvent.ACTION_UP, bar.endX, bar.viewHeight / 2f);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:seekTo(3.0)", shadowOf(page).getLastLoadedUrl());

        // The window's play/pause button pauses the video and keeps the play list.
        floating.ivPlayPause.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!play.playerService.isPlaying());
        assertEquals(1, play.playerService.getPlayList().size());
        // The heart adds the video to the favourites, and the window shows it liked.
        floating.ivFavorite.performClick();
        await(() -> BaseApplication.getInstance().getView().isInFavorite(video));
        await(() -> shadowOf(floating.ivFavorite.getDrawable()).getCreatedFromResId() == R.drawable.q3);
        floating.ivShare.performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(play).getNextStartedActivity().getAction());
    }

    static int playPauseIcon(Application app) {
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        return shown == null ? 0 : shown.actions[1].getIcon().getResId();
    }

    /**
     * Drags the list's row by its n4 handle the given number of rows down, by touches on the list:
     * it takes over the gesture on the first move, and the row passes one below at each row's
     * height beyond it. The drag ends when the row has settled back, so the clock runs on past that.
     */
    static void drag(RecyclerView rows, int position, int places) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        View row = rows.findViewHolderForAdapterPosition(position).itemView;
        View handle = row.findViewById(R.id.n4);
        float x = handle.getLeft() + handle.getWidth() / 2f;
        for (View v = (View) handle.getParent(); v != rows; v = (View) v.getParent()) {
            x += v.getLeft();
        }
        float y = row.getTop() + row.getHeight() / 2f;
        touch(rows, MotionEvent.ACTION_DOWN, x, y);
        handle.performLongClick();
        for (int step = 0; step <= places + 1; step++) {
            touch(rows, MotionEvent.ACTION_MOVE, x, y + step * row.getHeight());
            rows.measure(0, 0);
            rows.layout(0, 0, 1000, 2000);
        }
        touch(rows, MotionEvent.ACTION_UP, x, y + (places + 1) * row.getHeight());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static void await(Check condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    interface Check {
        boolean holds() throws Exception;
    }
}
