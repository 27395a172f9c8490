package com.solvatec.solvatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.AppPresenter;
import com.solvatec.ads.BaseApplication;
import com.solvatec.solvatec.activity.PlayActivity;
import com.solvatec.solvatec.activity.SonglistDetailsActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.LocalServer;

/**
 * Playback jobs from the app's screens with the local server: a list plays and shows in the float
 * window and the mini player (J10, J12, J14, J16).
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.start(0);
        System.setProperty("music.server", LocalServer.url());
    }

    @AfterClass
    public static void stopServer() {
        LocalServer.stop();
        System.clearProperty("music.server");
    }

    @Test
    public void playingAListShowsTheFloatWindowAndTheMiniPlayer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Host.registerServices(app);
        ShadowSettings.setCanDrawOverlays(true);
        SonglistDetailsActivity list = Robolectric.buildActivity(SonglistDetailsActivity.class,
                new Intent(app, SonglistDetailsActivity.class).putExtra("INTENT_KEY", 4)).setup().get();
        await(() -> list.adapter.getData().size() > 0);

        list.binding.bottomRow.performClick();
        AppPresenter floating = (AppPresenter) BaseApplication.getInstance().getFloatPlayer();
        String title = list.adapter.getData().get(0).getTitle();
        await(() -> floating.floatView.getParent() != null);
        assertEquals(title, floating.tvTitleSmall.getText().toString());
        assertEquals(View.VISIBLE, list.playerView.getVisibility());

        // The now-playing screen resumes with the float window restored, and shows the song.
        list.playerView.findViewById(R.id.ou).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), next.getComponent().getClassName());
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, next).setup().get();
        await(() -> title.equals(play.binding.titleText.getText().toString()));
        assertTrue(floating.viewState <= 1);
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
