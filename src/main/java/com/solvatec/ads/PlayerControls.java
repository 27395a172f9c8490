package com.solvatec.ads;

import android.view.View;
import android.widget.ImageView;

import com.pierfrancescosoffritti.androidyoutubeplayer.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController;

/**
 * The float player's controls: the library's default player UI, with the click on the player
 * panel used to expand the window, touches on it used to drag the window, and a full-screen look
 * (exit icon, seek bar and times, system-bar insets) switched on and off by the float player.
 */
public class PlayerControls implements PlayerSurface {
    public final DefaultPlayerUiController controller;

    public PlayerControls(YouTubePlayerView playerView, YouTubePlayer player) {
        controller = new DefaultPlayerUiController(playerView, player);
    }

    public View getRootView() {
        return controller.getRootView();
    }

    public void showUi(boolean show) {
        controller.showUi(show);
    }

    public void setTitleVisible(boolean visible) {
        controller.showVideoTitle(visible);
    }

    public void setMenuVisible(boolean visible) {
        controller.showMenuButton(visible);
    }

    public void setFullscreenClickListener(View.OnClickListener listener) {
        controller.setFullScreenButtonClickListener(listener);
    }

    public void setExpandClickListener(View.OnClickListener listener) {
        getRootView().findViewById(R.id.panel).setOnClickListener(listener);
    }

    public void setDragTouchListener(View.OnTouchListener listener) {
        getRootView().findViewById(R.id.panel).setOnTouchListener(listener);
    }

    public void setFullscreenState(boolean fullscreen) {
        controller.showSeekBar(fullscreen);
        controller.showCurrentTime(fullscreen);
        controller.showDuration(fullscreen);
    }

    public void setFullscreenIcon(boolean fullscreen) {
        ImageView button = getRootView().findViewById(R.id.fullscreen_button);
        button.setImageResource(fullscreen ? R.drawable.ayp_ic_fullscreen_exit_24dp : R.drawable.ayp_ic_fullscreen_24dp);
    }

    public void setFullscreenInsets(boolean fullscreen) {
        getRootView().setFitsSystemWindows(fullscreen);
        getRootView().requestApplyInsets();
    }
}
