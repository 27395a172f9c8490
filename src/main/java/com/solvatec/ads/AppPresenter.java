package com.solvatec.ads;

import android.content.Context;
import android.util.DisplayMetrics;

import com.library.musicplay.greendao.MusicEntity;

import java.util.List;

/**
 * The app's float player window. It sets the window sizes; the display hooks that FloatPlayerView
 * leaves to the app have nothing more to show in this build and are empty.
 */
public class AppPresenter extends FloatPlayerView {
    public PlayerSurface surface;

    public AppPresenter(Context context) {
        super(context);
    }

    /**
     * Runs from the FloatPlayerView constructor, before this class's fields are set. The docked and
     * small windows are 64 dp high and 16:9 wide, the drop target is 100 dp high, and the locked
     * player is screen wide, 100 dp below the status bar.
     */
    @Override
    public void initWindow() {
        DisplayMetrics metrics = appContext.getResources().getDisplayMetrics();
        collapsedHeight = (int) (64 * metrics.density);
        collapsedWidth = collapsedHeight * 16 / 9;
        fallbackHeight = (int) (100 * metrics.density);
        expandedWidth = metrics.widthPixels;
        topMarginSize = (int) (100 * metrics.density);
        playerOffsetY = 0;
    }

    @Override
    public void attachSurface(PlayerSurface surface) {
        this.surface = surface;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onFavoriteLoaded(Boolean resp) {
    }

    @Override
    public void setPlayingState(boolean setPlaying) {
    }

    @Override
    public void bindEntity(MusicEntity entity) {
    }

    @Override
    public void loadLike(String id, boolean isLike) {
    }

    @Override
    public void showMusicInfo(MusicEntity entity) {
    }

    @Override
    public void updateFavoriteSelection(MusicEntity entity) {
    }

    @Override
    public void setPlaylistItems(List<MusicEntity> items) {
    }

    @Override
    public void onSeek(float seek, float total) {
    }

    @Override
    public void onShareLoaded(Boolean isShare) {
    }

    @Override
    public void seekToPending() {
    }

    @Override
    public void startProgressTracking() {
    }
}
