/*
 * Drives the now-playing screen: it mirrors the state of the bound `playerService` into a seek
 * bar, two lyric views, a blurred background, a round disc image and the transport buttons, and
 * sends button taps back to the service or to the presenter. The service reports changes through
 * `syncPlayerState`, `onPlayResourceChanged`, `onPlayStatusChanged`, `onPlayModeChanged` and
 * `onProgressUpdate`. The presenter's results come back through `showLyrics`, `setCollected` and
 * `setLocalMusic`. `currentMusic2` caches the track on screen and is shared by the click handlers.
 * Event-bus registration in `setupToolbar` is paired with unregistration in `onDestroy`.
 */
package com.solvatec.solvatec.activity;

import android.animation.ObjectAnimator;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.library.musicplay.BaseSeekBar1;
import com.library.musicplay.greendao.MusicEntity;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.AdManager5;
import com.solvatec.ads.AudioCover;
import com.solvatec.ads.BaseApplication;
import com.solvatec.ads.BasePlayerActivity;
import com.solvatec.ads.DebugLogger;
import com.solvatec.ads.DownloadFinishedEvent;
import com.solvatec.ads.EventBusHelper;
import com.solvatec.ads.EventSubscriber;
import com.solvatec.ads.MusicPlayView;
import com.solvatec.ads.MusicRefreshEvent;
import com.solvatec.ads.PlayBinding;
import com.solvatec.ads.PopupCallbackListener;
import com.solvatec.ads.SongDetailPresenter;
import com.solvatec.solvatec.activity.popup.AddToSonglistPopup;
import com.solvatec.solvatec.activity.popup.MusicListPopup;
import com.solvatec.solvatec.mutils.lrc.LrcView;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.greenrobot.eventbus.ThreadMode;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import jp.wasabeef.glide.transformations.BlurTransformation;

public class PlayActivity extends BasePlayerActivity<SongDetailPresenter> implements MusicPlayView, View.OnClickListener {

    /**
     * Inflated in `createContentView`. Every method here that touches a view relies on it being
     * set first.
     */
    public PlayBinding binding;
    /**
     * Spins the disc image. Every use is null-checked, so playback changes only swap icons while
     * no animator is set.
     */
    public ObjectAnimator discAnimator;
    public AddToSonglistPopup addToPlaylistPopup;
    /**
     * Last track shown by `onPlayResourceChanged`, or fetched lazily by `loadCurrentMusic`. It is
     * compared by reference to decide whether lyrics must be refetched.
     */
    public MusicEntity currentMusic2;
    public MusicListPopup musicListPopup;
    /**
     * Holds the flag last passed to `setLocalMusic`. The download click treats true as already
     * downloaded.
     */
    public boolean isFavorite;

    @Override
    public void syncPlayerState() {
        super.syncPlayerState();
        try {
            // With no current track there is nothing to show, so the screen closes instead of
            // rendering empty views.
            if (playerService.getCurrentMusic() == null) {
                finish();
                return;
            } else {
                onPlayResourceChanged(playerService.getCurrentMusic());
            }
            // Resets both the max and the position in one config pass, so the bar matches the
            // service after a (re)connect.
            binding.seekBar.getConfig()
                    .setMax((int) playerService.getDuration())
                    .setProgress((int) playerService.getCurrentPosition())
                    .apply();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private void seekOnProgress(BaseSeekBar1 seekBar, int progress, float progressFloat, boolean fromUserTouch, boolean fromUserRelease) {
        // Only user drags seek. `onProgressUpdate` also moves the bar, and without this check
        // every tick would send a seek back to the service.
        if (fromUserTouch) {
            try {
                playerService.seekTo(progress);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setupToolbar() {
        // Needed for the two `@EventSubscriber` methods. It is undone in `onDestroy`.
        EventBusHelper.getDefault().register(this);
        binding.playListButton.setVisibility(View.VISIBLE);

        bindClickListeners();
    }

    public final void bindClickListeners() {
        binding.seekBar.setProgressListener((seekBar, progress, progressFloat, fromUserTouch, fromUserRelease) -> seekOnProgress(seekBar, progress, progressFloat, fromUserTouch, fromUserRelease));
        // The lyric view and cover layout become interactive only when this check returns true.
        // Otherwise they get no click listener, and the lyric view keeps its default seek setting.
        if (AdManager5.shouldOpenInBrowser("lyric_test")) {
            binding.lrcView.setCanSeek(false);
            binding.lrcView.setOnClickListener(this);
            binding.lrcView.setOnPlayClickListener(new LrcView.LyricActionListener() {
                @Override
                public void onContentClick() {
                    try {
                        // A tap on the lyric text switches back to the cover. Any failure is
                        // swallowed so a tap cannot crash the screen.
                        showCoverOf(PlayActivity.this);
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public boolean onPlayClick(long time) {
                    try {
                        playerService.seekTo(time);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    // Returns true whether or not the remote seek succeeded.
                    return true;
                }
            });
            binding.coverLayout.setOnClickListener(this);
        }
        // The mini lyric view only displays lines and ignores touches.
        binding.miniLrcView.setCanTouch(false);
        binding.downloadButton.setOnClickListener(this);
        binding.previousButton.setOnClickListener(this);
        binding.nextButton.setOnClickListener(this);
        binding.playButton.setOnClickListener(this);
        binding.addButton.setOnClickListener(this);
        binding.repeatButton.setOnClickListener(this);
        binding.shuffleButton.setOnClickListener(this);
        binding.playListButton.setOnClickListener(this);
        binding.likeButton.setOnClickListener(this);
    }


    @Override
    public void initPlayerPanel() {
    }

    @Override
    public void initLayout() {
        appConfig.visitPlay(this);
    }

    @Override
    public void onPlayModeChanged(int mode) {
        super.onPlayModeChanged(mode);
        // Mode values are 0, 1 and anything else. For example, mode 1 highlights the repeat icon
        // and leaves shuffle at its default, while 2 keeps repeat at its default and switches the
        // shuffle icon.
        if (mode == 0) {
            binding.repeatButton.setImageResource(R.drawable.qc);
            binding.shuffleButton.setImageResource(R.drawable.qa);
        } else if (mode == 1) {
            binding.repeatButton.setImageResource(R.drawable.q_);
            binding.shuffleButton.setImageResource(R.drawable.qa);
        } else {
            binding.repeatButton.setImageResource(R.drawable.qc);
            binding.shuffleButton.setImageResource(R.drawable.qb);

        }
    }

    @Override
    public void onPlayStatusChanged(boolean isPlaying) {
        super.onPlayStatusChanged(isPlaying);
        if (isPlaying) {
            binding.playButton.setImageResource(R.drawable.qe);
            if (discAnimator != null) {
                // `start` on an animator that has never run, `resume` on one that was paused. This
                // keeps the disc angle instead of restarting from zero.
                if (!discAnimator.isStarted()) {
                    discAnimator.start();
                } else {
                    discAnimator.resume();
                }
            }
        } else {
            binding.playButton.setImageResource(R.drawable.qg);
            if (discAnimator != null) {
                discAnimator.pause();
            }
        }
    }

    public final void loadCurrentMusic() {
        // Asks the service only when nothing is cached. If the remote call fails, the field stays
        // null and each caller returns early.
        if (currentMusic2 == null) {
            try {
                this.currentMusic2 = playerService.getCurrentMusic();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showLyrics(String str) {
        try {
            // Both views get the same text and current position, so they open on the same line.
            // Passing null, as `onPlayResourceChanged` does, clears them before a fetch.
            binding.lrcView.loadLrc(str, playerService.getCurrentPosition());
            binding.miniLrcView.loadLrc(str, playerService.getCurrentPosition());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setCollected(boolean isLike) {
        if (isLike) {
            binding.likeButton.setImageResource(R.drawable.q3);
        } else {
            binding.likeButton.setImageResource(R.drawable.q4);
        }
    }

    @Override
    public View createContentView() {
        binding = PlayBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onPlayResourceChanged(MusicEntity music) {

        super.onPlayResourceChanged(music);
        // The test uses reference inequality, so a different instance of the same song still
        // triggers a new lyric fetch.
        if (music == null || currentMusic2 == null || currentMusic2 != music) {
            showLyrics(null);
            presenter.fetchLyrics(music);
        }
        this.currentMusic2 = music;
        binding.titleText.setText(music.getTitle());
        binding.authorText.setText(music.getAuthor());
        // Local tracks hide the download button. For other tracks the presenter is asked for their
        // download state, which updates the icon through `setLocalMusic`.
        if (music.getIsLocalMusic()) {
            binding.downloadButton.setVisibility(View.INVISIBLE);

        } else {
            presenter.checkDownloadState(music);
            BaseApplication.getInstance()
                    .getAdController()
                    .getMediaType();
            binding.downloadButton.setVisibility(View.VISIBLE);
        }
        presenter.checkLikeState(music);
        // With no picture URL, cover art is loaded from an `AudioCover` model built from the track
        // URL. Otherwise the picture URL is loaded directly.
        if (TextUtils.isEmpty(music.getPic())) {
            // Background: blurred with radius 25 at sampling 5, with a 1000 ms cross-fade from the
            // previous image.
            Glide.with(this).load(new AudioCover(BaseApplication.getInstance(), music.getUrl()))
                    .transition(DrawableTransitionOptions.withCrossFade(1000)).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 5)))
                    .into(binding.backgroundImage);
            try {
                Glide.with(this).load(new AudioCover(BaseApplication.getInstance(), music.getUrl()))
                        .error(R.drawable.go).circleCrop().into(binding.discImage);
            } catch (Exception igonore) {
                Glide.with(this).load(new AudioCover(BaseApplication.getInstance(), music.getUrl()))
                        .error(R.drawable.go).circleCrop().into(binding.discImage);
            }
        } else {
            Glide.with(this).load(music.getPic())
                    .transition(DrawableTransitionOptions.withCrossFade(1000)).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 5)))
                    .into(binding.backgroundImage);
            try {
                // Using the current disc drawable as placeholder keeps the old disc visible until
                // the new one loads. The catch retries without it.
                Glide.with(this).load(music.getPic()).circleCrop().placeholder(binding.discImage.getDrawable()).error(R.drawable.go)
                        .into(binding.discImage);
            } catch (Exception igonore) {
                Glide.with(this).load(music.getPic()).circleCrop().error(R.drawable.go)
                        .into(binding.discImage);
            }
        }
        // Re-syncs the play/pause and mode icons, because a track change may arrive without
        // separate status or mode callbacks.
        try {
            onPlayStatusChanged(playerService.isPlaying());
            onPlayModeChanged(playerService.getPlayMode());
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onProgressUpdate(long position, long secondProgress, long duration) {
        super.onProgressUpdate(position, secondProgress, duration);
        DebugLogger.logDebug(position + "=====du=" + duration);
        // Positions and duration are narrowed from long to int for the seek bar. Both lyric views
        // are advanced with the same position.
        binding.seekBar.setProgressAndMax((int) position, (int) duration);
        binding.lrcView.updateTime(position);
        binding.miniLrcView.updateTime(position);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ne:
                try {
                    // The repeat button toggles between mode 1 and mode 0. From mode 2 a tap moves
                    // to 1, so it also turns shuffle off.
                    if (playerService.getPlayMode() == 1) {
                        playerService.setPlayMode(0);
                    } else {
                        playerService.setPlayMode(1);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.nf:
                try {
                    // The shuffle button does the same between mode 2 and mode 0. The icons update
                    // through `onPlayModeChanged`.
                    if (playerService.getPlayMode() == 2) {
                        playerService.setPlayMode(0);
                    } else {
                        playerService.setPlayMode(2);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.nr:
                try {
                    playerService.isPaused();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ma:
                // Each handler that needs the track first fills the cache, and returns if it is
                // still null.
                loadCurrentMusic();
                if (currentMusic2 == null) {
                    return;
                }
                if (addToPlaylistPopup == null) {
                    // The popup is created once and reused, then given the current track on each
                    // tap.
                    addToPlaylistPopup = new AddToSonglistPopup(this);
                }
                addToPlaylistPopup.setMusic(currentMusic2);
                break;
            case R.id.mg:
                try {
                    playerService.playPrevious();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.n_:
                try {
                    playerService.next();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mm:
                loadCurrentMusic();
                if (currentMusic2 == null) {
                    return;
                }
                presenter.toggleLike(currentMusic2);
                break;
            case R.id.mt:
                loadCurrentMusic();
                if (currentMusic2 == null) {
                    return;
                }
                // A track already marked as downloaded, or one flagged through `setLocalMusic`,
                // shows a message instead of starting a second download.
                if (currentMusic2.getIsDownload() || isFavorite) {
                    showMessage(getString(R.string.download_ed));
                } else {
                    downloadMusic(currentMusic2);
                }

                break;
            case R.id.n7:
                // Created once with a callback listener bound to this activity. Later taps only
                // reload the song list.
                if (musicListPopup == null) {
                    musicListPopup = new MusicListPopup(this);
                    musicListPopup.setListener(new PopupCallbackListener(this));
                }
                try {
                    // Passes the service's play list together with the id of the track on screen,
                    // so the popup can mark it.
                    musicListPopup.setSongs(playerService.getPlayList(), currentMusic2.getId());
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            // These two cases swap between the full lyric view and the cover layout. Exactly one
            // of the two is visible after either call.
            case R.id.kq:
                showLyricsView();
                break;
            case R.id.p8:
                showCoverView();
                break;
        }

    }

    public final void showLyricsView() {
        binding.coverLayout.setVisibility(View.INVISIBLE);
        binding.lrcView.setVisibility(View.VISIBLE);
    }

    public final void showCoverView() {
        binding.coverLayout.setVisibility(View.VISIBLE);
        binding.lrcView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroy() {
        // The animator is cancelled and the bus unregistered before `super.onDestroy`, so no
        // animation frame or event reaches the activity while it is torn down.
        if (discAnimator != null) {
            discAnimator.cancel();
        }
        EventBusHelper.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses rather than cancels, so `onResume` can continue from the same angle.
        if (discAnimator != null) {
            discAnimator.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only if the service exists and is playing. A paused track keeps a still disc
        // after returning to the screen.
        if (discAnimator != null && playerService != null) {
            try {
                if (playerService.isPlaying()) {
                    discAnimator.resume();
                }
            } catch (RemoteException e) {
                // Like the other handlers here, a failed call is only logged.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setLocalMusic(boolean isFavorite) {
        this.isFavorite = isFavorite;
        // The same flag also chooses the download icon.
        if (isFavorite) {
            binding.downloadButton.setImageResource(R.drawable.q6);
        } else {
            binding.downloadButton.setImageResource(R.drawable.q5);
        }
    }

    //歌单更换了
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void refreshMusic(MusicRefreshEvent event) {
        // Events that arrive before the play-list popup was ever opened are ignored. Otherwise the
        // popup scrolls to the playing id and passes on the playing flag.
        if (musicListPopup != null) {
            musicListPopup.scrollToSong(event.getPlayingId(), event.isPlaying());
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void refreshMusic(DownloadFinishedEvent event) {
        // After any download finishes, the download state of the shown track is checked again.
        // Local tracks keep the button hidden, and other tracks have their state re-queried.
        if (currentMusic2 == null) {
            return;
        }
        if (currentMusic2.getIsLocalMusic()) {
            binding.downloadButton.setVisibility(View.INVISIBLE);

        } else {
            presenter.checkDownloadState(currentMusic2);
            int count = BaseApplication.getInstance()
                    .getAdController()
                    .getMediaType();
            if (((count >= 3 ? 1 : 0) | 1) != 0) {
                binding.downloadButton.setVisibility(View.VISIBLE);
            } else {
                binding.downloadButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Static form used by the lyric listener, which calls it with the enclosing instance.
     */
    public static void showCoverOf(PlayActivity playActivity) {
        playActivity.showCoverView();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Each touch is passed to the imported touch utility before normal dispatch, and the
        // result of normal dispatch is returned unchanged.
        DetectTouchUtils.activityOnTouch("butterknife", motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

}
