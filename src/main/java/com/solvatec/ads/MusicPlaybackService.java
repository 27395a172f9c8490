package com.solvatec.ads;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.ContentMetadata;
import com.library.musicplay.IMusicCallback;
import com.library.musicplay.IMusicPlayer;
import com.library.musicplay.greendao.MusicEntity;
import com.solvatec.solvatec.app.App;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 音频播放服务
 */
public abstract class MusicPlaybackService<V extends BaseView2> extends LifecycleService implements MusicView {

    public void logTrackRequest(String videoId) {
        if (currentMusic.getIs_mv() != 1) {
            currentMusic.getIsLocalMusic();
        }
    }

    /**
     * The action strings are prefixed with the package name, which is read through
     * App.getInstance() when the class loads, so the App instance must exist before this class is
     * first used. The notification buttons send these actions and screenReceiver matches them with
     * TextUtils.equals.
     */
    public static final String actionNext = App.getInstance().getPackageName() + ".ACTION_NEXT";
    public static final String actionPrevious = App.getInstance().getPackageName() + ".ACTION_PRE";
    public static final String actionChangePlay = App.getInstance().getPackageName() + ".ACTION_CHANGE_PLAY";
    public static final String actionShare = App.getInstance().getPackageName() + ".ACTION_SHARE";
    public static final String actionContent = App.getInstance().getPackageName() + ".ACTION_CONTENT";
    /**
     * channelId is the channel for the per-track notification built in updateNotification.
     * channelForMusic, below, is used for the placeholder from showNotification. Both
     * notifications use PLAYER_NOTIFICATION_ID, so the track notification replaces the
     * placeholder.
     */
    public static final String channelId = App.getInstance().getPackageName() + ".channel";

    /**
     * Holds the remote IMusicCallback listeners. Every broadcast in this class pairs
     * beginBroadcast with finishBroadcast, either in a finally block or in the N == 0 branch,
     * because RemoteCallbackList refuses to begin a second broadcast while one is still open.
     */
    public final RemoteCallbackList<IMusicCallback> callbacks = new RemoteCallbackList<>();
    public NotificationManager notificationManager;
    /**
     * This class never assigns contentIntent, yet both notifications pass it to
     * PendingIntent.getActivity as the tap target, so it has to be set before either notification
     * is built.
     */
    public Intent contentIntent;
    public V view;

    /**
     * Index of currentMusic in playlist. playNext, playPrevious, moveTrack, addToNext and
     * removeFromPlaylist each adjust it so that it keeps pointing at the intended entry after the
     * list is edited.
     */
    public int currentIndex;
    /**
     * In this class isBusy is only read. While it is true, the binder's next does nothing and
     * isPaused returns false without toggling.
     */
    public boolean isBusy;
    /**
     * True from the moment loadCurrentTrack starts a URL request until showSongMenu, a failed
     * network check or the type-4 branch of updateSongState clears it. While it is set,
     * startPlayback, pausePlayback and seekToPosition return at once, and the binder reports
     * position and duration as 0.
     */
    public boolean isLoading;
    /**
     * Wall-clock start of the current URL request. showSongMenu logs the elapsed time in tenths of
     * a second, so a URL that arrives 2350 ms later is logged as 23. updateSongState resets it for
     * each fallback attempt.
     */
    public long requestStartTime;

    public SongUrlPresenter<V> presenter;
    public ExoPlayer player;
    public MediaSessionCompat mediaSession;
    public PlaybackStateCompat.Builder playbackStateBuilder;

    public Bitmap albumArt;
    public AudioManager audioManager;
    public ComponentName mediaButtonReceiver;

    /**
     * Set once in onCreate. FLAG_IMMUTABLE is added from API 23, because newer Android releases
     * reject a PendingIntent that declares no mutability.
     */
    public int pendingIntentFlags;
    /**
     * Created on the main looper in onCreate. progressRunnable and broadcastRunnable both repost
     * themselves on it every 1000 ms.
     */
    public Handler handler;

    public NotificationCompat.Action nextAction;
    public NotificationCompat.Action previousAction;
    public NotificationCompat.Action playAction;
    public NotificationCompat.Action pauseAction;
    /**
     * Null until the first updateNotification call. That null check decides when the four actions
     * are built; after that, each call replaces the builder with a fresh one.
     */
    public NotificationCompat.Builder notificationBuilder;

    public static final String channelForMusic = App.getInstance().getPackageName() + ".music_notification.channel_for";
    public static final String channelForDownload = App.getInstance().getPackageName() + ".music_notification.channel_for_download";

    /**
     * The shared queue. The binder, the float player listener and the receiver all edit it in
     * place, and clearIfEmpty treats an empty list or a null first entry as having no queue.
     */
    public List<MusicEntity> playlist = new ArrayList<>();
    public MusicEntity currentMusic;

    /**
     * Holds 0, 1 or 2 in normal use and is saved under PLAY_MODE. Mode 1 also switches ExoPlayer
     * to REPEAT_MODE_ALL, mode 2 makes playNext pick a random index, and modes 0 and 1 step to the
     * next index.
     */
    public int playMode = 0;
    /**
     * Sleep-timer countdown, reduced by one on each run of broadcastRunnable, which runs once a
     * second. -1 means no timer has been set, and the binder's getTime returns the value
     * unchanged.
     */
    public long pendingSeek = -1L;
    /**
     * Number of entries queued by addToNext that are still ahead of the current one. While it is
     * above zero, playNext steps forward in order even in mode 2 and uses up one per step, and the
     * end of a track advances even in mode 1.
     */
    public int insertedCount = 0;
    /**
     * Maps the playing entry to the type code of the method that produced its URL. showSongMenu
     * fills it and loadCurrentTrack clears it, so onPlayerError reacts only when the current
     * stream came through showSongMenu.
     */
    public Map<MusicEntity, Integer> sourceTypes = new HashMap<>();

    /**
     * Set when the sleep timer expires while TIMEING_TYPE_END is on. The next ExoPlayer item
     * transition, float-player end or startPlayback call then pauses and clears it, which lets the
     * current track finish first.
     */
    public boolean pausedByFocusLoss;
    /**
     * Holds the last position reported by the float player's onSeekProgress. onPlayingChanged
     * passes this value to the media session as the playback position.
     */
    public float volume;

    /**
     * Set when onScreenOff pauses a playing track. The USER_PRESENT branch clears it and restarts
     * playback. A permanent loss of audio focus clears it as well, so unlocking the screen does
     * not resume.
     */
    public boolean resumeOnUnlock;
    /**
     * While this is true, startPlayback returns without doing anything. Only the USER_PRESENT
     * branch of screenReceiver resets it.
     */
    public boolean isScreenOff;

    public AlbumArtHelper albumArtHelper;
    /**
     * Routes commands from media controllers to the same methods the binder uses.
     * onMediaButtonEvent acts only on key-up events but returns true for every event, so the
     * key-down half is consumed as well and not passed on.
     */
    public final MediaSessionCompat.Callback mediaSessionCallback = new MediaSessionCompat.Callback() {
        @Override
        public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
            DebugLogger.logDebug("=============onMediaButtonEvent==");
            KeyEvent event = mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            DebugLogger.logDebug("==在这里处理单击事件==" + event.getKeyCode());
            if (event.getAction() == KeyEvent.ACTION_UP) {
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                        // When idle, a play/pause key starts playback. When playing, it first
                        // drops audio focus, so that a later focus gain cannot reach startPlayback
                        // through onFocusChanged and undo the pause.
                        if (!MusicPlaybackService.checkPlaying(MusicPlaybackService.this)) {
                            MusicPlaybackService.startPlaybackNow(MusicPlaybackService.this);
                        } else {
                            MusicPlaybackService.getAudioManager(MusicPlaybackService.this).abandonAudioFocus(MusicPlaybackService.getAudioFocusListener(MusicPlaybackService.this));
                            MusicPlaybackService.pause(MusicPlaybackService.this);
                        }
                        break;
                    case KeyEvent.KEYCODE_MEDIA_NEXT:
                        MusicPlaybackService.skipToNext(MusicPlaybackService.this);
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                        MusicPlaybackService.skipToPrevious(MusicPlaybackService.this);
                        break;
                    // The separate play and pause keys act only when they would change the state,
                    // so a repeated key press does nothing.
                    case KeyEvent.KEYCODE_MEDIA_PLAY:
                        if (!MusicPlaybackService.checkPlaying(MusicPlaybackService.this)) {
                            MusicPlaybackService.startPlaybackNow(MusicPlaybackService.this);
                        }
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PAUSE:
                        if (MusicPlaybackService.checkPlaying(MusicPlaybackService.this)) {
                            MusicPlaybackService.getAudioManager(MusicPlaybackService.this).abandonAudioFocus(MusicPlaybackService.getAudioFocusListener(MusicPlaybackService.this));
                            MusicPlaybackService.pause(MusicPlaybackService.this);
                        }
                        break;
                }
            }
            return true;
        }

        @Override
        public void onPlay() {
            super.onPlay();
            DebugLogger.logDebug("=======sessionCb======suopingplay");
            // Goes straight to startPlayback, which itself checks the screen-off, sleep-timer,
            // loading and empty-queue conditions.
            MusicPlaybackService.startPlaybackNow(MusicPlaybackService.this);
        }

        @Override
        public void onPause() {
            super.onPause();
            pause(MusicPlaybackService.this);
        }

        @Override
        public void onSkipToPrevious() {
            super.onSkipToPrevious();
            skipToPrevious(MusicPlaybackService.this);
        }

        @Override
        public void onSkipToNext() {
            super.onSkipToNext();
            skipToNext(MusicPlaybackService.this);
        }

        @Override
        public void onSeekTo(long pos) {
            super.onSeekTo(pos);
            // seekTo2 leads to seekToPosition, which ignores the seek while a URL is loading or
            // when no track is set.
            seekTo2(MusicPlaybackService.this, pos);
            DebugLogger.logDebug("========sessionCb=====onSeekTo" + pos);
        }

    };

    /**
     * A focus gain restores full volume and resumes. A permanent loss first cancels
     * resume-on-unlock and then pauses. A transient loss pauses. A loss that allows ducking lowers
     * ExoPlayer's volume to 0.3 until the next gain sets it back to 1.0.
     */
    private void onFocusChanged(int what) {
        switch (what) {
            case AudioManager.AUDIOFOCUS_GAIN:
                player.setVolume(1.0f);
                startPlayback();
                DebugLogger.logDebug("重新获得焦点=========");
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                resumeOnUnlock = false;
                DebugLogger.logDebug("永久丢失焦点=========");
                pausePlayback();
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                DebugLogger.logDebug("短暂丢失焦点=========");
                pausePlayback();
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                DebugLogger.logDebug("瞬间丢失焦点=========");
                player.setVolume(0.3f);
                break;
        }
        if (what == AudioManager.AUDIOFOCUS_LOSS) {
            DebugLogger.logDebug("瞬间不知道为啥丢失=========");
            pausePlayback();
        }

    }

    /**
     * The same listener instance is passed to requestAudioFocus and to every abandonAudioFocus
     * call, since AudioManager matches an abandon request by its listener. That is why it is kept
     * in one final field.
     */
    public final AudioManager.OnAudioFocusChangeListener audioFocusListener = focusChange -> onFocusChanged(focusChange);

    /**
     * Runs every second while ExoPlayer plays. It pushes the position to callbacks, the session
     * and the float player through updateProgress, and it raises the daily usage counter.
     * startPlayback removes any earlier copy before posting it, and pausePlayback and
     * loadCurrentTrack remove it, so only one chain of it runs at a time.
     */
    public final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (player != null) {
                MusicPlaybackService.refreshProgress(MusicPlaybackService.this, false);
            }
            MusicPlaybackService.recordDailyUsage(MusicPlaybackService.this);
            handler.postDelayed(this, 1000L);
        }
    };

    // Counts the sleep timer down once per second
    public final Runnable broadcastRunnable = new Runnable() {
        @Override
        public void run() {
            // The decrement happens first, so the value that is broadcast and tested is what
            // remains after this tick. With pendingSeek at 3, the runs see 2, 1 and 0. The first
            // run happens at once when setSleepTimer posts it, so the third run, about two seconds
            // later, ends the timer.
            MusicPlaybackService.decrementPendingSeek(MusicPlaybackService.this);
            // Without a player, the count is still reduced once but the runnable is not reposted,
            // so the countdown stops.
            if (player != null) {
                handler.postDelayed(this, 1000L);
                int N = MusicPlaybackService.getCallbacks(MusicPlaybackService.this).beginBroadcast();
                if (N == 0) {
                    MusicPlaybackService.getCallbacks(MusicPlaybackService.this).finishBroadcast();
                } else {
                    try {
                        for (int i = 0; i < N; i++) {
                            ((IMusicCallback) MusicPlaybackService.getCallbacks(MusicPlaybackService.this).getBroadcastItem(i)).onPositionUpdate(MusicPlaybackService.getPendingSeek(MusicPlaybackService.this));
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    } finally {
                        MusicPlaybackService.getCallbacks(MusicPlaybackService.this).finishBroadcast();
                    }
                }
                // On expiry the TIMEING_TYPE preference is reset to 0. With TIMEING_TYPE_END set,
                // the pause waits for the end of the current track through pausedByFocusLoss;
                // otherwise focus is dropped and playback pauses now. removeCallbacks cancels the
                // repost made at the top of this run, which would otherwise keep counting below
                // zero.
                if (MusicPlaybackService.getPendingSeek(MusicPlaybackService.this) <= 0L) {
                    PrefsUtils.putInt(App.getInstance(), "TIMEING_TYPE", 0);
                    if (PrefsUtils.getBoolean(App.getInstance(), "TIMEING_TYPE_END", false)) {
                        pausedByFocusLoss = true;
                    } else {
                        MusicPlaybackService.getAudioManager(MusicPlaybackService.this).abandonAudioFocus(MusicPlaybackService.getAudioFocusListener(MusicPlaybackService.this));
                        MusicPlaybackService.pause(MusicPlaybackService.this);
                    }
                    handler.removeCallbacks(this);
                }
            }
        }
    };

    public final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // Screen-off handling is in onScreenOff. USER_PRESENT, the unlock broadcast, clears
            // the screen-off flag and resumes only if the screen-off handling paused a playing
            // track.
            if (TextUtils.equals(action, Intent.ACTION_SCREEN_OFF)) {
                onScreenOff();
            } else if (TextUtils.equals(action, Intent.ACTION_USER_PRESENT)) {
                isScreenOff = false;
                if (resumeOnUnlock) {
                    resumeOnUnlock = false;
                    MusicPlaybackService.startPlaybackNow(MusicPlaybackService.this);
                }
            } else if (TextUtils.equals(action, actionPrevious)) {
                // Each notification button first runs clearIfEmpty. When there is no queue, the
                // subclass's onPlayNextRequested is called instead of skipping or toggling.
                if (MusicPlaybackService.tryClearIfEmpty(MusicPlaybackService.this)) {
                    MusicPlaybackService.this.onPlayNextRequested();
                    return;
                }
                MusicPlaybackService.skipToPrevious(MusicPlaybackService.this);
            } else if (TextUtils.equals(action, actionChangePlay)) {
                if (MusicPlaybackService.tryClearIfEmpty(MusicPlaybackService.this)) {
                    MusicPlaybackService.this.onPlayNextRequested();
                    return;
                }
                // The play/pause button sends one action for both directions, so the current state
                // decides here whether to pause, dropping focus first, or to start.
                if (MusicPlaybackService.checkPlaying(MusicPlaybackService.this)) {
                    MusicPlaybackService.getAudioManager(MusicPlaybackService.this).abandonAudioFocus(MusicPlaybackService.getAudioFocusListener(MusicPlaybackService.this));
                    MusicPlaybackService.pause(MusicPlaybackService.this);
                } else {
                    MusicPlaybackService.startPlaybackNow(MusicPlaybackService.this);
                }
            } else if (TextUtils.equals(action, actionNext)) {
                if (MusicPlaybackService.tryClearIfEmpty(MusicPlaybackService.this)) {
                    MusicPlaybackService.this.onPlayNextRequested();
                    return;
                }
                MusicPlaybackService.skipToNext(MusicPlaybackService.this);
            } else if (TextUtils.equals(action, actionContent)) {
                // actionContent always hands control to onPlayNextRequested, whether or not a
                // queue exists.
                MusicPlaybackService.this.onPlayNextRequested();
            } else if (TextUtils.equals(action, actionShare)) {
                // actionShare only writes a log line through logLaunch.
                MusicPlaybackService.logLaunchFrom(MusicPlaybackService.this);
            } else if (TextUtils.equals(action, Intent.ACTION_MEDIA_BUTTON)) {
                DebugLogger.logDebug("===ACTION_MEDIA_BUTTON====");
                // A headset hook press toggles playback, and the next and previous keys skip. Any
                // other key, and an intent without a KeyEvent, are ignored.
                KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                if (keyEvent != null) {
                    int key = keyEvent.getKeyCode();
                    switch (key) {
                        case KeyEvent.KEYCODE_HEADSETHOOK:
                            MusicPlaybackService.this.togglePlayPause();
                            break;
                        case KeyEvent.KEYCODE_MEDIA_NEXT:
                            MusicPlaybackService.skipToNext(MusicPlaybackService.this);
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                            MusicPlaybackService.skipToPrevious(MusicPlaybackService.this);
                            break;
                    }
                }
            } else if (TextUtils.equals(action, "android.media.AUDIO_BECOMING_NOISY")) {
                MusicPlaybackService.getAudioManager(MusicPlaybackService.this).abandonAudioFocus(MusicPlaybackService.getAudioFocusListener(MusicPlaybackService.this));
                MusicPlaybackService.pause(MusicPlaybackService.this);
            }

        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // Every client that binds receives the same binder object.
        return binder;
    }

    public final IMusicPlayer.Stub binder = new IMusicPlayer.Stub() {
        @Override
        public MusicEntity playList(List<MusicEntity> list, int current) throws RemoteException {
            // A null or empty list is ignored and null is returned. Otherwise setPlaylist applies
            // it, where a negative current keeps the playing entry, and the entry that is current
            // afterwards is returned.
            if (list != null && list.size() != 0) {
                MusicPlaybackService.applyPlaylist(MusicPlaybackService.this, list, current);
                return MusicPlaybackService.getCurrentMusic(MusicPlaybackService.this);
            }
            return null;
        }

        @Override
        public void removeFromPlayList(MusicEntity music) throws RemoteException {
            MusicPlaybackService.removeEntity(MusicPlaybackService.this, music);
        }

        @Override
        public void play(MusicEntity music, boolean play) throws RemoteException {
            // Queues the entry right after the current one through addToNext. Passing play as true
            // also switches to it at once.
            MusicPlaybackService.insertEntityNext(MusicPlaybackService.this, music, play);
        }

        @Override
        public void moveItem(int from, int to) throws RemoteException {
            // Forwards to moveTrack, which ignores an index at or beyond the list size.
            MusicPlaybackService.relocateTrack(MusicPlaybackService.this, from, to);
        }

        @Override
        public void registerCallback(IMusicCallback callback) throws RemoteException {
            MusicPlaybackService.getCallbacks(MusicPlaybackService.this).register(callback);
        }

        @Override
        public void unregisterCallback(IMusicCallback callback) throws RemoteException {
            MusicPlaybackService.getCallbacks(MusicPlaybackService.this).unregister(callback);
        }

        @Override
        public boolean isPlaying() throws RemoteException {
            return MusicPlaybackService.checkPlaying(MusicPlaybackService.this);
        }

        @Override
        public MusicEntity getCurrentMusic() throws RemoteException {
            return MusicPlaybackService.getCurrentMusic(MusicPlaybackService.this);
        }

        @Override
        public List<MusicEntity> getPlayList() throws RemoteException {
            return MusicPlaybackService.getPlaylist(MusicPlaybackService.this);
        }

        @Override
        public void setSleepTimer(long time) throws RemoteException {
            // Stores the count and restarts the countdown. getProgressRunnable returns
            // broadcastRunnable, so this removes any running countdown and, for a positive value,
            // posts it again at once. A zero or negative value leaves the countdown stopped and
            // sends that value to callbacks through onPositionUpdate, so clients see that the
            // timer is cleared.
            MusicPlaybackService.setPendingSeek(MusicPlaybackService.this, time);
            MusicPlaybackService.getHandler(MusicPlaybackService.this).removeCallbacks(MusicPlaybackService.getProgressRunnable(MusicPlaybackService.this));
            if (MusicPlaybackService.getPendingSeek(MusicPlaybackService.this) > 0L) {
                MusicPlaybackService.getHandler(MusicPlaybackService.this).post(MusicPlaybackService.getProgressRunnable(MusicPlaybackService.this));
            } else {
                final int N = MusicPlaybackService.getCallbacks(MusicPlaybackService.this).beginBroadcast();
                if (N == 0) {
                    MusicPlaybackService.getCallbacks(MusicPlaybackService.this).finishBroadcast();
                } else {
                    try {
                        for (int i = 0; i < N; i++) {
                            ((IMusicCallback) MusicPlaybackService.getCallbacks(MusicPlaybackService.this).getBroadcastItem(i)).onPositionUpdate(MusicPlaybackService.getPendingSeek(MusicPlaybackService.this));
                        }
                    } catch (RemoteException e2) {
                        e2.printStackTrace();
                    } finally {
                        MusicPlaybackService.getCallbacks(MusicPlaybackService.this).finishBroadcast();
                    }
                }
            }

        }

        @Override
        public long getTime() throws RemoteException {
            return MusicPlaybackService.getPendingSeek(MusicPlaybackService.this);
        }

        @Override
        public void next() throws RemoteException {
            // A next request is dropped while isBusy is true.
            if (!MusicPlaybackService.isBusy(MusicPlaybackService.this)) {
                MusicPlaybackService.skipToNext(MusicPlaybackService.this);
            }
        }

        @Override
        public int getPlayMode() throws RemoteException {
            return MusicPlaybackService.getPlayMode(MusicPlaybackService.this);
        }

        @Override
        public void playPrevious() throws RemoteException {
            MusicPlaybackService.skipToPrevious(MusicPlaybackService.this);
        }

        @Override
        public boolean isPaused() throws RemoteException {
            // Toggles playback. While busy it does nothing and returns false. Otherwise it pauses
            // or starts whichever player owns the current track and returns isPlaying afterwards,
            // so true means playback is now on.
            if (MusicPlaybackService.isBusy(MusicPlaybackService.this)) {
                return false;
            }
            if (!App.getInstance().isExoPlayerEnabled() && !App.getInstance().isExoPlayRes(MusicPlaybackService.getCurrentMusic(MusicPlaybackService.this))) {
                if (App.getInstance().getFloatPlayer().isPlaying()) {
                    MusicPlaybackService.pause(MusicPlaybackService.this);
                    DebugLogger.logDebug("====changePlayState=playPause=");
                } else {
                    MusicPlaybackService.startPlaybackNow(MusicPlaybackService.this);
                    DebugLogger.logDebug("====changePlayState=playStart=");
                }
            } else if (MusicPlaybackService.getExoPlayer(MusicPlaybackService.this).getPlayWhenReady()) {
                MusicPlaybackService.getAudioManager(MusicPlaybackService.this).abandonAudioFocus(MusicPlaybackService.getAudioFocusListener(MusicPlaybackService.this));
                MusicPlaybackService.pause(MusicPlaybackService.this);
            } else {
                MusicPlaybackService.startPlaybackNow(MusicPlaybackService.this);
            }
            return MusicPlaybackService.checkPlaying(MusicPlaybackService.this);
        }

        @Override
        public void seekTo(long duration) throws RemoteException {
            // Goes the media session's way: seekToPosition seeks ExoPlayer or the float player.
            MusicPlaybackService.seekTo2(MusicPlaybackService.this, duration);
        }

        @Override
        public long getCurrentPosition() throws RemoteException {
            // While a URL is loading, ExoPlayer has not yet been given the new item, so 0 is
            // reported instead of its position.
            if (MusicPlaybackService.isLoadingNow(MusicPlaybackService.this)) {
                return 0L;
            }
            return MusicPlaybackService.getExoPlayer(MusicPlaybackService.this).getCurrentPosition();
        }

        @Override
        public long getDuration() throws RemoteException {
            if (MusicPlaybackService.isLoadingNow(MusicPlaybackService.this)) {
                return 0L;
            }
            // ExoPlayer returns a negative value while the duration is unknown. The entity's
            // stored duration times 1000 is the fallback, so 215 becomes 215000, and anything
            // still not positive is reported as 0.
            long duration = MusicPlaybackService.getExoPlayer(MusicPlaybackService.this).getDuration();
            if (duration <= 0L && MusicPlaybackService.getCurrentMusic(MusicPlaybackService.this) != null) {
                duration = MusicPlaybackService.getCurrentMusic(MusicPlaybackService.this).getDuration() * 1000L;
            }
            return duration > 0L ? duration : 0L;
        }

        @Override
        public long getBufferedPosition() throws RemoteException {
            return MusicPlaybackService.getExoPlayer(MusicPlaybackService.this).getBufferedPosition();
        }

        @Override
        public int getPlayState() throws RemoteException {
            // Advances the mode one step, from 0 to 1 to 2 and back to 0, saves it, sets
            // ExoPlayer's repeat mode to match and announces it through onModeChanged.
            // incrementPlayMode returns the old value, so the new mode is read back with
            // getPlayMode.
            MusicPlaybackService.incrementPlayMode(MusicPlaybackService.this);
            if (MusicPlaybackService.getPlayMode(MusicPlaybackService.this) > 2) {
                MusicPlaybackService.setPlayMode(MusicPlaybackService.this, 0);
            }
            PrefsUtils.putInt(MusicPlaybackService.this, "PLAY_MODE", MusicPlaybackService.getPlayMode(MusicPlaybackService.this));
            if (MusicPlaybackService.getPlayMode(MusicPlaybackService.this) == 1) {
                MusicPlaybackService.getExoPlayer(MusicPlaybackService.this).setRepeatMode(Player.REPEAT_MODE_ALL);
            } else {
                MusicPlaybackService.getExoPlayer(MusicPlaybackService.this).setRepeatMode(Player.REPEAT_MODE_OFF);
            }
            int N = MusicPlaybackService.getCallbacks(MusicPlaybackService.this).beginBroadcast();
            if (N == 0) {
                MusicPlaybackService.getCallbacks(MusicPlaybackService.this).finishBroadcast();
            } else {
                try {
                    for (int i = 0; i < N; i++) {
                        ((IMusicCallback) MusicPlaybackService.getCallbacks(MusicPlaybackService.this).getBroadcastItem(i)).onModeChanged(MusicPlaybackService.getPlayMode(MusicPlaybackService.this));
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                } finally {
                    MusicPlaybackService.getCallbacks(MusicPlaybackService.this).finishBroadcast();
                }
            }
            return MusicPlaybackService.getPlayMode(MusicPlaybackService.this);
        }

        @Override
        public int setPlayMode(int play) throws RemoteException {
            // Any value above 2 becomes 0, while a negative value is stored as given. The save,
            // repeat-mode and broadcast steps are the same as in getPlayState.
            MusicPlaybackService.setPlayMode(MusicPlaybackService.this, play);
            if (MusicPlaybackService.getPlayMode(MusicPlaybackService.this) > 2) {
                MusicPlaybackService.setPlayMode(MusicPlaybackService.this, 0);
            }
            PrefsUtils.putInt(MusicPlaybackService.this, "PLAY_MODE", MusicPlaybackService.getPlayMode(MusicPlaybackService.this));
            if (MusicPlaybackService.getPlayMode(MusicPlaybackService.this) == 1) {
                MusicPlaybackService.getExoPlayer(MusicPlaybackService.this).setRepeatMode(Player.REPEAT_MODE_ALL);
            } else {
                MusicPlaybackService.getExoPlayer(MusicPlaybackService.this).setRepeatMode(Player.REPEAT_MODE_OFF);
            }
            final int N = MusicPlaybackService.getCallbacks(MusicPlaybackService.this).beginBroadcast();
            if (N == 0) {
                MusicPlaybackService.getCallbacks(MusicPlaybackService.this).finishBroadcast();
            } else {
                try {
                    for (int i = 0; i < N; i++) {
                        ((IMusicCallback) MusicPlaybackService.getCallbacks(MusicPlaybackService.this).getBroadcastItem(i)).onModeChanged(MusicPlaybackService.getPlayMode(MusicPlaybackService.this));
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                } finally {
                    MusicPlaybackService.getCallbacks(MusicPlaybackService.this).finishBroadcast();
                }
            }
            return MusicPlaybackService.getPlayMode(MusicPlaybackService.this);
        }
    };

    /**
     * Forwards float-player progress to callbacks. Both floats are truncated to long; lastVolume
     * is sent as both the position and the buffered position, and currentVolume as the duration.
     */
    public final void broadcastProgress(float lastVolume, float currentVolume) {
        int N = callbacks.beginBroadcast();
        try {
            for (int i = 0; i < N; i++) {
                IMusicCallback c = callbacks.getBroadcastItem(i);
                c.onProgress((long) lastVolume, (long) lastVolume, (long) currentVolume);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            callbacks.finishBroadcast();
        }
    }

    /**
     * Steps back one entry regardless of playMode and wraps from the first entry to the last, so
     * with 4 entries index 0 becomes 3.
     */
    public final void playPrevious() {
        if (clearIfEmpty()) {
            return;
        }

        currentIndex--;
        if (currentIndex < 0) {
            currentIndex = playlist.size() - 1;
        }
        currentMusic = playlist.get(currentIndex);
        if (currentMusic == null) {
            return;
        }
        loadCurrentTrack();
    }

    /**
     * Loads a cover for currentMusic with Glide, using the pic URL when one is set and otherwise
     * an AudioCover built from the track URL. Either result stores the bitmap, or null when the
     * load is cleared, and rebuilds the notification. On API 26 and later the bitmap is also
     * passed to albumArtHelper, and the notification is rebuilt again when the helper reports
     * back.
     */
    @SuppressLint("CheckResult")
    public final void loadAlbumArt() {

        if (TextUtils.isEmpty(currentMusic.getPic())) {
            Glide.with(this).asBitmap().load(new AudioCover(App.getInstance(), currentMusic.getUrl())).into(new ImageTarget<Bitmap>() {
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    super.onLoadCleared(placeholder);
                    MusicPlaybackService.setAlbumArt(MusicPlaybackService.this, null);
                    MusicPlaybackService.this.updateNotification();
                }

                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    MusicPlaybackService.setAlbumArt(MusicPlaybackService.this, bitmap);
                    if (Build.VERSION.SDK_INT >= 26) {
                        MusicPlaybackService.getHelper(MusicPlaybackService.this).load(newHelper -> onHelperReady(newHelper), MusicPlaybackService.getAlbumArt(MusicPlaybackService.this));
                    }
                    MusicPlaybackService.this.updateNotification();
                }

                private void onHelperReady(AlbumArtHelper newHelper) {
                    MusicPlaybackService.this.updateNotification();
                }
            });
        } else {
            Glide.with(this).asBitmap().load(currentMusic.getPic()).into(new ImageTarget<Bitmap>() {
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    super.onLoadCleared(placeholder);
                    MusicPlaybackService.setAlbumArt(MusicPlaybackService.this, null);
                    MusicPlaybackService.this.updateNotification();
                }

                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    MusicPlaybackService.setAlbumArt(MusicPlaybackService.this, bitmap);
                    if (Build.VERSION.SDK_INT >= 26) {
                        MusicPlaybackService.getHelper(MusicPlaybackService.this).load(newHelper -> onHelperReady(newHelper), MusicPlaybackService.getAlbumArt(MusicPlaybackService.this));
                    }
                    MusicPlaybackService.this.updateNotification();
                }

                private void onHelperReady(AlbumArtHelper newHelper) {
                    MusicPlaybackService.this.updateNotification();
                }
            });
        }
    }

    /**
     * Announces a new current entry in two ways: an EventBus MusicRefreshEvent with its id and the
     * current play state, then onMusicChanged on each remote callback. The play state is read at
     * this moment, so during a URL load it reflects the player before the new track starts.
     */
    public final void notifyTrackChanged(MusicEntity item) {
        int N = callbacks.beginBroadcast();
        try {
            EventBusHelper.getInstance().post(new MusicRefreshEvent(item.getId(), MusicPlaybackService.this.isPlaying()));
            for (int i = 0; i < N; i++) {
                IMusicCallback c = callbacks.getBroadcastItem(i);
                c.onMusicChanged(item);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            callbacks.finishBroadcast();
        }

    }

    /**
     * Asks whichever player owns the track. ExoPlayer's playWhenReady is used when ExoPlayer is
     * enabled or isExoPlayRes accepts the entry; otherwise the float player is asked.
     * playWhenReady records the intent to play, so it is also true while buffering. With no
     * current entry the result is false.
     */
    public final boolean isPlaying() {
        if (currentMusic == null) {
            return false;
        }
        boolean playing = false;
        if (App.getInstance().isExoPlayerEnabled() || App.getInstance().isExoPlayRes(currentMusic)) {
            playing = player.getPlayWhenReady();
        } else {
            playing = App.getInstance().getFloatPlayer().isPlaying();
        }
        return playing;
    }

    /**
     * Chooses where currentMusic plays from, in this order: the float player when ExoPlayer is
     * disabled and isExoPlayRes rejects the entry; a local MediaStore URI; a finished download;
     * the entry URL directly when it is not an MV and its picture is not on the host tested below;
     * a fully cached copy keyed by id; and finally a URL request through the presenter. Each of
     * the four ExoPlayer routes prepares, starts, registers the media button receiver and returns.
     */
    public final void loadCurrentTrack() {
        // Source records and pending presenter requests belong to the previous track, so they are
        // cleared before anything else, and isLoading is reset for the same reason.
        sourceTypes.clear();
        presenter.disposeAll();
        isLoading = false;
        // On the float-player route the metadata is built from the entity's stored duration.
        // ExoPlayer is paused, its progress ticks stop and audio focus is dropped, because the
        // float player plays this track instead.
        if (!App.getInstance().isExoPlayerEnabled()) {
            if (!App.getInstance().isExoPlayRes(currentMusic)) {
                resolveStreamKeyOf(currentMusic);
                loadAlbumArt();
                notifyTrackChanged(currentMusic);
                MediaMetadataCompat.Builder metaDataBuilder = new MediaMetadataCompat.Builder();
                metaDataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, currentMusic.getDuration() * 1000L);
                metaDataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, currentMusic.getTitle());
                metaDataBuilder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, currentMusic.getTitle());
                metaDataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, playlist.size());
                metaDataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, currentMusic.getAuthor());
                metaDataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, currentMusic.getAlbum());
                DebugLogger.logDebug("========！isExoPlayRes=title2=" + currentMusic.getTitle());
                mediaSession.setMetadata(metaDataBuilder.build());
                audioManager.abandonAudioFocus(audioFocusListener);
                if (player != null) {
                    handler.removeCallbacks(progressRunnable);
                    player.pause();
                }
                App.getInstance().getFloatPlayer().setPlaylist(playlist, currentMusic);
                return;
            }
            // When ExoPlayer is disabled but accepts this entry, the float player still receives
            // the playlist before ExoPlayer takes over playback.
            App.getInstance().getFloatPlayer().setPlaylist(playlist, currentMusic);
        }
        // Local music is used only while MediaStore still resolves its URI. When it is gone,
        // fetchStreamUrl runs and the entry leaves the list, so playback moves to the next entry
        // and stops once no entry is left (moving on alone looped without end when every entry
        // was gone).
        if (currentMusic.getIsLocalMusic()) {
            if (!TextUtils.isEmpty(currentMusic.getUrl()) &&
                    MediaStoreUtils.queryAudio(App.getInstance().getContentResolver(), Uri.parse(currentMusic.getUrl())) != null) {
                player.setMediaItem(new MediaItem.Builder().setUri(currentMusic.getUrl()).setCustomCacheKey(currentMusic.getId()).setTag(currentMusic).build());
                player.prepare();
                startPlayback();
                audioManager.registerMediaButtonEventReceiver(mediaButtonReceiver);
                return;
            }
            fetchStreamUrl(currentMusic);
            removeFromPlaylist(currentMusic);
            return;
        }
        String musicDir;
        // Downloads are stored under MUSIC_DIR with the entity id as the file name. The success
        // flag alone is not enough; the file must also exist.
        if (currentMusic.getIsDownloadSuccess() && new File((musicDir = MusicConfig.MUSIC_DIR) + currentMusic.getId()).exists()) {
            player.setMediaItem(new MediaItem.Builder().setUri(musicDir + currentMusic.getId()).setCustomCacheKey(currentMusic.getId()).setTag(currentMusic).build());
            player.prepare();
            startPlayback();
            audioManager.registerMediaButtonEventReceiver(mediaButtonReceiver);
            return;
        }
        if (currentMusic.getIs_mv() != 1 && (TextUtils.isEmpty(currentMusic.getPic()) || !currentMusic.getPic().contains("i.ytimg.com"))) {
            player.setMediaItem(new MediaItem.Builder().setUri(currentMusic.getUrl()).setCustomCacheKey(currentMusic.getId()).setTag(currentMusic).build());
            player.prepare();
            startPlayback();
            audioManager.registerMediaButtonEventReceiver(mediaButtonReceiver);
            return;
        }
        // The cached copy is used only when the content length recorded in the cache metadata for
        // this id is non-negative and the whole range from 0 to that length is present. The item
        // is then built with the id as both the URI and the cache key.
        Cache downloadCache = PlayerCache.getDownloadCache(this);
        long contentLength = ContentMetadata.getContentLength(downloadCache.getContentMetadata(currentMusic.getId()));
        DebugLogger.logDebug(currentMusic.getId() + "====cache====" + contentLength);
        if (contentLength >= 0L && downloadCache.isCached(currentMusic.getId(), 0L, contentLength)) {
            player.setMediaItem(new MediaItem.Builder().setUri(currentMusic.getId()).setCustomCacheKey(currentMusic.getId()).setTag(currentMusic).build());
            player.prepare();
            startPlayback();
            audioManager.registerMediaButtonEventReceiver(mediaButtonReceiver);
            return;
        }
        // A partial cache entry is removed before a fresh URL is fetched. Then ExoPlayer is
        // paused, isLoading is set, the change is broadcast, and updateProgress(true) sends zero
        // progress so clients show the loading track at its start.
        downloadCache.removeResource(currentMusic.getId());
        pausePlayback();
        isLoading = true;
        notifyTrackChanged(currentMusic);
        updateProgress(true);
        Math.random();
        // Without a network the request is never made and isLoading is cleared, so the service
        // stays paused on this entry.
        if (!DeviceUtils.isNetworkConnected(this)) {
            ToastUtils.show(getString(Strings.network_unavailable));
            isLoading = false;
            return;
        }
        // The timestamp set here feeds the elapsed-time events that showSongMenu logs.
        requestStartTime = System.currentTimeMillis();
        presenter.loadSongUrl(true, currentMusic, false);
        AdEventTracker.logEvent("获取URL时长1", "发起请求");
    }

    /**
     * Takes a resolved URL for a loading entry. It stores the URL on currentMusic, logs the
     * elapsed time under the method given by type, records the type in sourceTypes for
     * onPlayerError, then prepares ExoPlayer with music and starts. isLoading must be cleared
     * before startPlayback, which would otherwise return at once.
     */
    @Override
    public void showSongMenu(MusicEntity music, String url, int type) {
        currentMusic.setUrl(url);
        DebugLogger.logDebug("url=" + url);
        if (type == 2) {
            AdEventTracker.logEvent("获取URL成功时长", "YT5S方式" + String.valueOf((System.currentTimeMillis() - requestStartTime) / 100L));
            AdEventTracker.logEvent("获取URL时长1", "YT5S方式成功");
        } else if (type == 4) {
            AdEventTracker.logEvent("获取URL成功时长", "MP3NOW" + String.valueOf((System.currentTimeMillis() - requestStartTime) / 100L));
            AdEventTracker.logEvent("获取URL时长1", "MP3NOW方式成功");
        } else if (type == 0) {
            AdEventTracker.logEvent("获取URL成功时长", "YTCC方式" + String.valueOf((System.currentTimeMillis() - requestStartTime) / 100L));
            AdEventTracker.logEvent("获取URL时长1", "YTCC方式成功");
        } else if (type == 1) {
            AdEventTracker.logEvent("获取URL成功时长", "H5方式" + String.valueOf((System.currentTimeMillis() - requestStartTime) / 100L));
            AdEventTracker.logEvent("获取URL时长1", "H5方式成功");
        } else if (type == 9) {
            AdEventTracker.logEvent("获取URL成功时长", "H5IOS方式" + String.valueOf((System.currentTimeMillis() - requestStartTime) / 100L));
            AdEventTracker.logEvent("获取URL时长1", "H5IOS方式成功");
        } else if (type == 8) {
            AdEventTracker.logEvent("获取URL成功时长", "H5ANDROID方式" + String.valueOf((System.currentTimeMillis() - requestStartTime) / 100L));
            AdEventTracker.logEvent("获取URL时长1", "H5ANDROID方式成功");
        }
        sourceTypes.clear();
        sourceTypes.put(music, type);
        player.setMediaItem(new MediaItem.Builder().setUri(music.getUrl()).setCustomCacheKey(music.getId()).setTag(music).build());
        player.prepare();
        isLoading = false;
        startPlayback();
        audioManager.registerMediaButtonEventReceiver(mediaButtonReceiver);
    }

    /**
     * Works in two ways. A negative index replaces the queue but keeps the playing entry, finding
     * its new position by id or falling back to 0; currentMusic must not be null here. A
     * non-negative index with the same ids in the same order changes track only when the index
     * differs and then makes sure playback runs. Any other list replaces the queue.
     */
    public final void setPlaylist(List<MusicEntity> list, int index) {
        if (index < 0) {
            playlist.clear();
            playlist.addAll(list);
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(currentMusic.getId(), list.get(i).getId())) {
                    currentIndex = i;
                    return;
                }
            }
            currentIndex = 0;
            return;
        }
        int size = playlist.size();
        if (size == list.size()) {
            boolean sameList = true;
            for (int i = 0; i < size; i++) {
                if (!TextUtils.equals(playlist.get(i).getId(), list.get(i).getId())) {
                    sameList = false;
                    break;
                }
            }
            if (sameList) {
                if (currentIndex != index) {
                    currentIndex = index;
                    currentMusic = list.get(index);
                    loadCurrentTrack();
                }
                if (!isPlaying()) {
                    startPlayback();
                }
                return;
            }
        }
        currentIndex = index;
        playlist.clear();
        playlist.addAll(list);
        MusicEntity entity = list.get(currentIndex);
        // After the queue is replaced, the entry is reloaded only if its id differs. For example,
        // if id X is playing and the new list has another object with id X at index, the queue and
        // index change but playback continues without a reload.
        if (currentMusic == null || !TextUtils.equals(currentMusic.getId(), entity.getId())) {
            currentMusic = entity;
            loadCurrentTrack();
        }
        DebugLogger.logDebug("======setMediaItem=====");
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public <V> LifecycleTransformer<V> bindUntilDestroy() {
        return bindUntilEvent(ServiceEvent.DESTROY);
    }

    public MusicPlaybackService() {
    }

    /**
     * The handler and system managers are created before the player, the receivers and the
     * presenter, all of which can call back into them. initPresenter must set presenter before
     * onLoaded attaches this view. The media session is created last, and until it exists
     * updateNotification returns early.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        this.handler = new Handler(Looper.getMainLooper());
        this.notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        this.albumArtHelper = new AlbumArtHelper(this);

        // Names this service class as the component passed to registerMediaButtonEventReceiver,
        // which runs each time an ExoPlayer route starts, and to the unregister call in onDestroy.
        mediaButtonReceiver = new ComponentName(getPackageName(), MusicPlaybackService.class.getName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        }

        initMediaPlayer();
        registerReceivers();
        initPresenter();
        LoadCallback<MusicView> basePresenter = presenter;
        if (basePresenter != null) {
            basePresenter.onLoaded(this);
        }
        // The default cover serves as the notification's large icon until loadAlbumArt replaces
        // it.
        this.albumArt = BitmapFactory.decodeResource(getResources(), Images.ic_default_music_cover);

        initMediaSession();
    }

    /**
     * Subclass hook, called before every notification is built and on each onStartCommand.
     */
    public abstract void ensureNotificationChannel();

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }

    /**
     * From API 33 the receiver is registered as not exported, so other apps cannot send to it;
     * system broadcasts and this app's own notification intents still arrive.
     */
    public final void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_MEDIA_BUTTON);
        filter.addAction("android.media.AUDIO_BECOMING_NOISY");
        filter.addAction(actionNext);
        filter.addAction(actionPrevious);
        filter.addAction(actionChangePlay);
        filter.addAction(actionContent);
        filter.addAction(actionShare);
        filter.addAction(Intent.ACTION_TIME_TICK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(screenReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(screenReceiver, filter);
        }
    }

    /**
     * Acts only when the ad controller's play style is 1. It marks the screen as off and, if a
     * track is playing, pauses it and remembers to resume at unlock. With any other style,
     * screen-off changes nothing.
     */
    public void onScreenOff() {
        int playStyle = App.getInstance().getAdController().getPlayStyle();
        if (playStyle == 1) {
            isScreenOff = true;
            if (isPlaying()) {
                resumeOnUnlock = true;
                MusicPlaybackService.this.pausePlayback();
            }
        }
    }

    /**
     * Places item right after the current entry. An empty queue becomes a one-entry playlist that
     * loads at once. With [A,B,C,D] at index 2, adding A (position 0) first lowers the index to 1,
     * then the remove and insert give [B,C,A,D] with C still current. With [A,B,C,D] at index 1,
     * adding D gives [A,B,D,C]. If item is already the current entry, playback simply starts.
     */
    public final void addToNext(MusicEntity item, boolean play) {
        if (playlist == null || playlist.size() == 0) {
            ArrayList<MusicEntity> temp = new ArrayList<>();
            temp.add(item);
            setPlaylist(temp, 0);
        } else {
            boolean isHas = false;
            for (MusicEntity next : playlist) {
                if (TextUtils.equals(next.getId(), item.getId())) {
                    isHas = true;
                    int position = playlist.indexOf(next);
                    if (currentIndex > position) {
                        currentIndex--;
                        playlist.remove(position);
                        playlist.add(currentIndex + 1, item);
                    } else if (currentIndex == position) {
                        startPlayback();
                        return;
                    } else {
                        playlist.remove(position);
                        playlist.add(currentIndex + 1, item);
                    }
                    // Each insert raises insertedCount, so the next playNext steps onto it even in
                    // mode 2. With play true it is played now; otherwise only the float player's
                    // copy of the list is refreshed.
                    insertedCount++;
                    if (play) {
                        MusicPlaybackService.this.playNext();
                    } else {
                        App.getInstance().getFloatPlayer().updatePlaylist(playlist);
                    }
                    return;
                }
            }
            if (!isHas) {
                playlist.add(currentIndex + 1, item);
                insertedCount++;
                if (play) {
                    MusicPlaybackService.this.playNext();
                } else {
                    App.getInstance().getFloatPlayer().updatePlaylist(playlist);
                }
                return;
            }
        }
    }

    /**
     * Restores playMode, connects the float player's listener to the same controls the binder
     * uses, then builds ExoPlayer and attaches its listener.
     */
    public final void initMediaPlayer() {
        playMode = PrefsUtils.getInt(this, "PLAY_MODE", 0);
        DebugLogger.logDebug("===initMediaPlayer=");
        App.getInstance().getFloatPlayer().setListener(new FloatPlayerView.FloatListener() {

            @Override
            public void onPlaybackTime(float duration) {
                // Publishes session metadata using the duration the float player reports, cast to
                // long, and the current entry's text fields.
                MediaMetadataCompat.Builder metaDataBuilder = new MediaMetadataCompat.Builder();
                metaDataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, (long) duration);
                metaDataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, MusicPlaybackService.getCurrentMusic(MusicPlaybackService.this).getTitle());
                metaDataBuilder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, MusicPlaybackService.getCurrentMusic(MusicPlaybackService.this).getTitle());
                metaDataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, MusicPlaybackService.getPlaylist(MusicPlaybackService.this).size());
                metaDataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, MusicPlaybackService.getCurrentMusic(MusicPlaybackService.this).getAuthor());
                metaDataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, MusicPlaybackService.getCurrentMusic(MusicPlaybackService.this).getAlbum());
                DebugLogger.logDebug("===resLoadSuccess======title2=" + MusicPlaybackService.getCurrentMusic(MusicPlaybackService.this).getTitle());
                MusicPlaybackService.getMediaSession(MusicPlaybackService.this).setMetadata(metaDataBuilder.build());
            }

            @Override
            public void onSeekProgress(float lastVolume, float currentVolume) {
                // Stores the reported position in volume. When a track is queued, it also forwards
                // the progress to callbacks and sets the session state at that position, 3 when
                // playing and 2 otherwise.
                MusicPlaybackService.setVolume(MusicPlaybackService.this, lastVolume);
                if (MusicPlaybackService.getPlaylist(MusicPlaybackService.this).size() != 0 && MusicPlaybackService.getCurrentMusic(MusicPlaybackService.this) != null) {
                    MusicPlaybackService.dispatchProgress(MusicPlaybackService.this, lastVolume, currentVolume);
                    MusicPlaybackService.getMediaSession(MusicPlaybackService.this).setPlaybackState(MusicPlaybackService.getPlaybackState(MusicPlaybackService.this).setState(MusicPlaybackService.checkPlaying(MusicPlaybackService.this) ? 3 : 2, (long) lastVolume, 1.0F).build());
                }
            }

            @Override
            public void onSpeedChanged(float timeMs) {
                // onSpeedChanged seeks to the given time through seekTo2. The next three callbacks
                // map onMinimize to the previous track, onClose to the next track and onSettings
                // to togglePlayPause.
                MusicPlaybackService.seekTo2(MusicPlaybackService.this, (long) timeMs);
            }

            @Override
            public void onMinimize() {
                MusicPlaybackService.skipToPrevious(MusicPlaybackService.this);
            }

            @Override
            public void onClose() {
                MusicPlaybackService.skipToNext(MusicPlaybackService.this);
            }

            @Override
            public void onSettings() {
                MusicPlaybackService.this.togglePlayPause();
            }

            @Override
            public void onPlayingChanged(final boolean isPlaying) {
                // Rebuilds the notification, reports the play state to callbacks, and sets the
                // session state at the position last stored by onSeekProgress.
                MusicPlaybackService.this.updateNotification();
                MusicPlaybackService.refreshMediaState(MusicPlaybackService.this, isPlaying);
                MusicPlaybackService.getMediaSession(MusicPlaybackService.this).setPlaybackState(MusicPlaybackService.getPlaybackState(MusicPlaybackService.this).setState(isPlaying ? 3 : 2, (long) MusicPlaybackService.getVolume(MusicPlaybackService.this), 1.0F).build());
            }

            @Override
            public void onPlaybackEnded() {
                // Same rule as ExoPlayer's ended state: advance unless the mode is 1 and nothing
                // was inserted. In that case mode 1 is carried out here by reloading the same
                // entry. A pending sleep-timer pause is applied afterwards.
                if (MusicPlaybackService.getPlayMode(MusicPlaybackService.this) != 1 || MusicPlaybackService.getInsertedCount(MusicPlaybackService.this) > 0) {
                    MusicPlaybackService.skipToNext(MusicPlaybackService.this);
                } else {
                    MusicPlaybackService.reloadTrack(MusicPlaybackService.this);
                }
                if (MusicPlaybackService.isPausedByFocusLoss(MusicPlaybackService.this)) {
                    MusicPlaybackService.setPausedByFocusLoss(MusicPlaybackService.this, false);
                    MusicPlaybackService.pause(MusicPlaybackService.this);
                }
            }

            @Override
            public int getPlayMode() {
                // Cycles the mode the same way as the binder's getPlayState, including the save,
                // repeat mode and onModeChanged broadcast.
                MusicPlaybackService.incrementPlayMode(MusicPlaybackService.this);
                if (MusicPlaybackService.getPlayMode(MusicPlaybackService.this) > 2) {
                    MusicPlaybackService.setPlayMode(MusicPlaybackService.this, 0);
                }
                PrefsUtils.putInt(MusicPlaybackService.this, "PLAY_MODE", MusicPlaybackService.getPlayMode(MusicPlaybackService.this));
                if (MusicPlaybackService.getPlayMode(MusicPlaybackService.this) == 1) {
                    MusicPlaybackService.getExoPlayer(MusicPlaybackService.this).setRepeatMode(Player.REPEAT_MODE_ALL);
                } else {
                    MusicPlaybackService.getExoPlayer(MusicPlaybackService.this).setRepeatMode(Player.REPEAT_MODE_OFF);
                }
                final int N = MusicPlaybackService.getCallbacks(MusicPlaybackService.this).beginBroadcast();
                if (N == 0) {
                    MusicPlaybackService.getCallbacks(MusicPlaybackService.this).finishBroadcast();
                } else {
                    try {
                        for (int i = 0; i < N; i++) {
                            ((IMusicCallback) MusicPlaybackService.getCallbacks(MusicPlaybackService.this).getBroadcastItem(i)).onModeChanged(MusicPlaybackService.getPlayMode(MusicPlaybackService.this));
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    } finally {
                        MusicPlaybackService.getCallbacks(MusicPlaybackService.this).finishBroadcast();
                    }
                }
                return MusicPlaybackService.getPlayMode(MusicPlaybackService.this);
            }

            @Override
            public void onRequestRotate(int type) {
                // A type of -1 empties the queue, and clearIfEmpty then stops playback and
                // notifies clients. Any other value is taken as an index: the current index simply
                // resumes, and any other index becomes currentMusic and is loaded.
                if (type == -1) {
                    MusicPlaybackService.getPlaylist(MusicPlaybackService.this).clear();
                    MusicPlaybackService.setCurrentIndex(MusicPlaybackService.this, 0);
                    MusicPlaybackService.tryClearIfEmpty(MusicPlaybackService.this);
                } else {
                    if (MusicPlaybackService.getCurrentIndex(MusicPlaybackService.this) == type) {
                        MusicPlaybackService.startPlaybackNow(MusicPlaybackService.this);
                        return;
                    }
                    MusicPlaybackService.setCurrentIndex(MusicPlaybackService.this, type);
                    MusicPlaybackService.setCurrentMusic(MusicPlaybackService.this, (MusicEntity) MusicPlaybackService.getPlaylist(MusicPlaybackService.this).get(MusicPlaybackService.getCurrentIndex(MusicPlaybackService.this)));
                    MusicPlaybackService.reloadTrack(MusicPlaybackService.this);
                }
            }

            @Override
            public void onResize(int oldIndex, int newIndex) {
                // onResize moves an entry through moveTrack, and onTrackSelected removes the given
                // entity through removeFromPlaylist.
                MusicPlaybackService.relocateTrack(MusicPlaybackService.this, oldIndex, newIndex);
            }

            @Override
            public void onTrackSelected(MusicEntity musicEntity) {
                MusicPlaybackService.removeEntity(MusicPlaybackService.this, musicEntity);
            }
        });

        // ExoPlayer is built on the data source factory from PlayerCache, the same helper whose
        // download cache loadCurrentTrack checks. Its repeat mode follows the restored playMode.
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
        DataSource.Factory dataSourceFactory = PlayerCache.getDataSourceFactory(this);
        player = new ExoPlayer.Builder(this)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(dataSourceFactory))
                .setUsePlatformDiagnostics(false)
                .setTrackSelector(trackSelector)
                .build();
        if (playMode == 1) {
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
        } else {
            player.setRepeatMode(Player.REPEAT_MODE_OFF);
        }

        // WAKE_MODE_NETWORK holds wake and Wi-Fi locks during playback, so network streams keep
        // loading while the device sleeps.
        player.setWakeMode(com.google.android.exoplayer2.C.WAKE_MODE_NETWORK);
        player.addListener(new Player.Listener() {

            @Override
            public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {

                // An item without local configuration has no tag to read the entity from, so only
                // the queue is checked.
                if (mediaItem == null || mediaItem.localConfiguration == null) {
                    MusicPlaybackService.tryClearIfEmpty(MusicPlaybackService.this);
                    return;
                }
                // In mode 1 the item loops instead of ending, so pending inserts advance here.
                if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT && MusicPlaybackService.getPlayMode(MusicPlaybackService.this) == 1 && MusicPlaybackService.getInsertedCount(MusicPlaybackService.this) > 0) {
                    MusicPlaybackService.skipToNext(MusicPlaybackService.this);
                    return;
                }
                DebugLogger.logDebug(mediaItem.mediaId + "====me=" + reason);
                // Each item's tag is the entity it was built from, so currentMusic follows
                // whatever ExoPlayer is playing, including repeats.
                MusicPlaybackService.setCurrentMusic(MusicPlaybackService.this, (MusicEntity) mediaItem.localConfiguration.tag);
                if (MusicPlaybackService.getCurrentMusic(MusicPlaybackService.this).getIs_mv() != 1 && !MusicPlaybackService.getCurrentMusic(MusicPlaybackService.this).getIsLocalMusic()) {
                    MusicPlaybackService.this.logTrackRequest(MusicPlaybackService.getCurrentMusic(MusicPlaybackService.this).getId());
                }
                // The usual track-change work follows: resolveStreamKeyOf, which passes the entity
                // to view.recordPlay; a cover reload; a broadcast to callbacks; and any pending
                // sleep-timer pause.
                MusicPlaybackService.insertEntityNextOf(MusicPlaybackService.this, MusicPlaybackService.getCurrentMusic(MusicPlaybackService.this));
                MusicPlaybackService.refreshAlbumArt(MusicPlaybackService.this);
                MusicPlaybackService.broadcastTrackChanged(MusicPlaybackService.this, MusicPlaybackService.getCurrentMusic(MusicPlaybackService.this));
                if (MusicPlaybackService.isPausedByFocusLoss(MusicPlaybackService.this)) {
                    MusicPlaybackService.setPausedByFocusLoss(MusicPlaybackService.this, false);
                    MusicPlaybackService.pause(MusicPlaybackService.this);
                }
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                DebugLogger.logDebug("====play_state=" + playbackState);
                // With REPEAT_MODE_ALL ExoPlayer loops the item itself and does not reach ENDED.
                // This branch serves the other modes; mode 1 inserts advance on the repeat transition.
                if (playbackState == Player.STATE_ENDED) {
                    if (MusicPlaybackService.getPlayMode(MusicPlaybackService.this) != 1 || MusicPlaybackService.getInsertedCount(MusicPlaybackService.this) > 0) {
                        MusicPlaybackService.skipToNext(MusicPlaybackService.this);
                    }
                } else if (playbackState == Player.STATE_READY) {
                    // Once the player is ready the real duration is known, so the metadata is
                    // published again with ExoPlayer's duration.
                    if (MusicPlaybackService.getCurrentMusic(MusicPlaybackService.this) == null) {
                        return;
                    }
                    App.getInstance().isExoPlayerEnabled();
                    MediaMetadataCompat.Builder metaDataBuilder = new MediaMetadataCompat.Builder();
                    metaDataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, MusicPlaybackService.getExoPlayer(MusicPlaybackService.this).getDuration());
                    metaDataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, MusicPlaybackService.getCurrentMusic(MusicPlaybackService.this).getTitle());
                    metaDataBuilder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, MusicPlaybackService.getCurrentMusic(MusicPlaybackService.this).getTitle());
                    metaDataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, MusicPlaybackService.getPlaylist(MusicPlaybackService.this).size());
                    metaDataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, MusicPlaybackService.getCurrentMusic(MusicPlaybackService.this).getAuthor());
                    metaDataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, MusicPlaybackService.getCurrentMusic(MusicPlaybackService.this).getAlbum());
                    DebugLogger.logDebug(MusicPlaybackService.getExoPlayer(MusicPlaybackService.this).getDuration() + "=========title2=" + MusicPlaybackService.getCurrentMusic(MusicPlaybackService.this).getTitle());
                    MusicPlaybackService.getMediaSession(MusicPlaybackService.this).setMetadata(metaDataBuilder.build());
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                error.getCause();
                // Reacts only when the current entry's URL came through showSongMenu. It logs the
                // failing method, then calls updateSongState with cancelled false. That tries the
                // next URL method for types 1, 8 and 9, and gives up and skips for type 4; other
                // types only get their timestamp reset.
                if (MusicPlaybackService.getCurrentMusic(MusicPlaybackService.this) != null && MusicPlaybackService.getSourceTypes(MusicPlaybackService.this).containsKey(MusicPlaybackService.getCurrentMusic(MusicPlaybackService.this))) {
                    int type = (Integer) MusicPlaybackService.getSourceTypes(MusicPlaybackService.this).get(MusicPlaybackService.getCurrentMusic(MusicPlaybackService.this));
                    if (type == 4) {
                        AdEventTracker.logEvent("播放URL失败", "MP3NOW");
                    } else if (type == 1) {
                        AdEventTracker.logEvent("播放URL失败", "H5");
                    } else if (type == 7) {
                        AdEventTracker.logEvent("播放URL失败", "H5SECOND");
                    } else if (type == 0) {
                        AdEventTracker.logEvent("播放URL失败", "YTCC");
                    } else if (type == 5) {
                        AdEventTracker.logEvent("播放URL失败", "YTX");
                    } else if (type == 6) {
                        AdEventTracker.logEvent("播放URL失败", "YTFAB");
                    }
                    MusicPlaybackService.this.updateSongState(MusicPlaybackService.getCurrentMusic(MusicPlaybackService.this), type, false);
                    DebugLogger.logDebug(type + "===error======" + MusicPlaybackService.getCurrentMusic(MusicPlaybackService.this).getUrl());
                }
            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
                if (MusicPlaybackService.getCurrentMusic(MusicPlaybackService.this) == null) {
                    return;
                }
                MusicPlaybackService.this.updateNotification();
                DebugLogger.logDebug("====onTimelineChanged=" + reason);

                // Source updates carry the real duration, and a negative, unknown one is sent as
                // 0. The progress refresh after this block runs on every timeline change.
                if (reason == Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE) {
                    MediaMetadataCompat.Builder metaDataBuilder = new MediaMetadataCompat.Builder();
                    metaDataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, MusicPlaybackService.getExoPlayer(MusicPlaybackService.this).getDuration() >= 0L ? MusicPlaybackService.getExoPlayer(MusicPlaybackService.this).getDuration() : 0L);
                    metaDataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, MusicPlaybackService.getCurrentMusic(MusicPlaybackService.this).getTitle());
                    metaDataBuilder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, MusicPlaybackService.getCurrentMusic(MusicPlaybackService.this).getTitle());
                    metaDataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, MusicPlaybackService.getPlaylist(MusicPlaybackService.this).size());
                    metaDataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, MusicPlaybackService.getCurrentMusic(MusicPlaybackService.this).getAuthor());
                    metaDataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, MusicPlaybackService.getCurrentMusic(MusicPlaybackService.this).getAlbum());
                    DebugLogger.logDebug(MusicPlaybackService.getExoPlayer(MusicPlaybackService.this).getDuration() + "========！onTimelineChanged=title2=" + MusicPlaybackService.getCurrentMusic(MusicPlaybackService.this).getTitle());
                    MusicPlaybackService.getMediaSession(MusicPlaybackService.this).setMetadata(metaDataBuilder.build());
                }
                MusicPlaybackService.refreshProgress(MusicPlaybackService.this, false);
            }

        });

    }

    /**
     * Each start first lets the subclass ensure its channel. Unless the intent is a redelivery, it
     * then posts the placeholder notification and enters the foreground. Exceptions from that step
     * are dropped.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ensureNotificationChannel();
        if (flags != START_FLAG_REDELIVERY) {
            try {
                showNotification(true);
            } catch (Exception e) {

            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * One id is shared by the placeholder and the track notification, so each post replaces the
     * previous one, and the foreground notification becomes the track notification.
     */
    private static final int PLAYER_NOTIFICATION_ID = 1;

    /**
     * The receiver and scheduled runnables go first, so no callback reaches a released player.
     * Then come the player, the presenter's onFailed, the media button registration and the
     * session, whose callback is cleared before release. stopForeground(true) removes the
     * notification, which on API 26 and 27 is also cancelled explicitly.
     */
    @Override
    public void onDestroy() {
        unregisterReceiver(screenReceiver);
        handler.removeCallbacks(progressRunnable);
        handler.removeCallbacks(broadcastRunnable);
        if (player != null) {
            player.release();
        }
        LoadCallback<MusicView> basePresenter = presenter;
        if (basePresenter != null) {
            basePresenter.onFailed();
        }
        if (audioManager != null) {
            audioManager.unregisterMediaButtonEventReceiver(mediaButtonReceiver);
        }
        if (mediaSession != null) {
            mediaSession.setCallback(null);
            mediaSession.setActive(false);
            mediaSession.release();
        }
        if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) {
            notificationManager.cancel(PLAYER_NOTIFICATION_ID);
        }
        stopForeground(true);
        super.onDestroy();
    }

    /**
     * Moves one entry and shifts currentIndex so it still names the same entry. With [A,B,C,D] and
     * B current at 1, moving 0 to 2 gives [B,C,A,D] and index 0, while moving 3 to 0 gives
     * [D,A,B,C] and index 2. An index at or past the size leaves everything unchanged.
     */
    public final void moveTrack(int fromIndex, int newIndex) {
        if (playlist != null && playlist.size() > fromIndex && playlist.size() > newIndex) {
            playlist.add(newIndex, playlist.remove(fromIndex));
            if (fromIndex < currentIndex && newIndex >= currentIndex) {
                currentIndex--;
            } else if (currentIndex == fromIndex) {
                currentIndex = newIndex;
            } else if (fromIndex > currentIndex && newIndex <= currentIndex) {
                currentIndex++;
            }
        }
    }

    /**
     * The session state is set only when ExoPlayer plays the track, meaning it is enabled or
     * isExoPlayRes accepts the entry, and it uses ExoPlayer's position; float-player tracks get
     * their state from the float listener. Callbacks always receive onPlayStateChanged.
     */
    public final void updateMediaState(boolean isReady) {
        if (!App.getInstance().isExoPlayerEnabled() && App.getInstance().isExoPlayRes(currentMusic)) {
            mediaSession.setPlaybackState(playbackStateBuilder.setState(isReady ? 3 : 2, player.getCurrentPosition(), 1.0F).build());
        } else if (App.getInstance().isExoPlayerEnabled()) {
            mediaSession.setPlaybackState(playbackStateBuilder.setState(isReady ? 3 : 2, player.getCurrentPosition(), 1.0F).build());
        }

        int N = callbacks.beginBroadcast();
        if (N == 0) {
            callbacks.finishBroadcast();
        } else {
            try {
                for (int i = 0; i < N; i++) {
                    callbacks.getBroadcastItem(i).onPlayStateChanged(isReady);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            } finally {
                callbacks.finishBroadcast();
            }
        }
    }

    /**
     * Returns at once when clearIfEmpty finds no queue. The duration falls back to the entity
     * value times 1000 while ExoPlayer's duration is unknown. For entries ExoPlayer plays while it
     * is globally off, the float player UI is also given ExoPlayer's progress. With noCallback
     * true, callbacks receive zeros, which the loading path uses to reset clients.
     */
    public final void updateProgress(boolean noCallback) {
        if (clearIfEmpty()) {
            return;
        }

        long duration = player.getDuration();
        if (duration <= 0L && currentMusic != null) {
            duration = currentMusic.getDuration() * 1000L;
        }

        if (!App.getInstance().isExoPlayerEnabled() && App.getInstance().isExoPlayRes(currentMusic)) {
            App.getInstance().getFloatPlayer().updateProgress(player.getCurrentPosition(), player.getBufferedPosition(), duration);
        }
        if (!App.getInstance().isExoPlayerEnabled() && App.getInstance().isExoPlayRes(currentMusic)) {
            mediaSession.setPlaybackState(playbackStateBuilder.setState(isPlaying() ? 3 : 2, player.getCurrentPosition(), 1.0F).build());
        } else if (App.getInstance().isExoPlayerEnabled()) {
            DebugLogger.logDebug("===eventUIProgress===1===" + player.getCurrentPosition());
            mediaSession.setPlaybackState(playbackStateBuilder.setState(isPlaying() ? 3 : 2, player.getCurrentPosition(), 1.0F).build());
        }

        int N = callbacks.beginBroadcast();
        try {
            for (int i = 0; i < N; i++) {
                if (noCallback) {
                    callbacks.getBroadcastItem(i).onProgress(0L, 0L, 0L);
                } else {
                    callbacks.getBroadcastItem(i).onProgress(player.getCurrentPosition(), player.getBufferedPosition(), duration);
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            callbacks.finishBroadcast();
        }
    }

    /**
     * Removes the first entry whose id matches. Removing the last entry resets the index, runs
     * clearIfEmpty and calls onPlaybackStopped. Otherwise currentIndex drops by one when the
     * removed entry was at or before it, so a following playNext in modes 0 and 1 lands on the
     * entry after it: with [A,B,C] and B current, removing B leaves index 0, and playNext moves to
     * C.
     */
    public final void removeFromPlaylist(MusicEntity item) {
        if (playlist != null && item != null) {
            int i = 0;
            for (MusicEntity next : playlist) {
                if (TextUtils.equals(next.getId(), item.getId())) {
                    // The loop is left right after this removal; continuing to iterate over the
                    // modified list would throw ConcurrentModificationException.
                    playlist.remove(next);

                    if (playlist.size() == 0) {
                        currentIndex = 0;
                        clearIfEmpty();
                        onPlaybackStopped();
                        return;
                    }
                    DebugLogger.logDebug(currentIndex + "removePlayResouse====" + i);
                    if (currentIndex >= i) {
                        currentIndex--;
                    }
                    DebugLogger.logDebug(currentMusic.getId() + "==removePlayResouse====" + item.getId());
                    if (TextUtils.equals(currentMusic.getId(), item.getId())) {
                        playNext();
                    } else {
                        App.getInstance().getFloatPlayer().updatePlaylist(playlist);
                    }
                    return;
                }
                i++;
            }
        }
    }

    /**
     * Builds the placeholder notification with the app name and the default cover on
     * channelForMusic. From API 26 the channel is created on first use, with sound, vibration,
     * lights and badge turned off. With startForeground true the service enters the foreground,
     * using the media playback type from API 30 and the three-argument call that exists from API
     * 29.
     */
    public final void showNotification(boolean startForeground) {
        ensureNotificationChannel();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager.getNotificationChannel(channelForMusic) == null) {
                NotificationChannel channel = new NotificationChannel(channelForMusic,
                        "FM_MUSIC", NotificationManager.IMPORTANCE_DEFAULT);
                channel.setShowBadge(false);
                channel.enableLights(false);
                channel.enableVibration(false);
                channel.setVibrationPattern(new long[]{0L});
                channel.setSound(null, null);
                notificationManager.createNotificationChannel(channel);
            }
        }
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this, channelForMusic)
                        .setSmallIcon(Icons.ic_launcher_round)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), Images.ic_default_music_cover))
                        .setShowWhen(false)
                        .setContentTitle(getString(Strings.app_name))
                        .setAutoCancel(false)
                        .setOngoing(true)
                        .setDefaults(8)
                        .setVibrate(new long[]{0L})
                        .setSound(null)
                        .setCategory(NotificationCompat.CATEGORY_TRANSPORT);
        builder.setContentIntent(PendingIntent.getActivity(MusicPlaybackService.this, 0, contentIntent, pendingIntentFlags));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setPriority(3);
        } else {
            builder.setPriority(0);
        }
        Notification notification = builder.build();

        notificationManager.notify(PLAYER_NOTIFICATION_ID, notification);
        if (startForeground) {
            int serviceType = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                serviceType = ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(PLAYER_NOTIFICATION_ID, notification, serviceType);
            } else {
                startForeground(PLAYER_NOTIFICATION_ID, notification);
            }
        }
    }

    /**
     * Ignored while loading or with no track. With ExoPlayer enabled, it seeks only when the
     * target is within the known duration, so a negative, unknown duration blocks seeking. For an
     * entry ExoPlayer accepts, it seeks only if the player's item is this same entry object,
     * otherwise it reloads the entry, and then mirrors progress to the float player. Otherwise the
     * float player receives run as position and buffered position, with -1 as duration.
     */
    public final void seekToPosition(long run) {

        if (isLoading) {
            return;
        }
        if (currentMusic == null) {
            return;
        }
        if (App.getInstance().isExoPlayerEnabled()) {
            if (player.getDuration() >= run) {
                player.seekTo(run);
                updateProgress(false);
            }
        } else if (App.getInstance().isExoPlayRes(currentMusic)) {
            if (player != null) {
                MediaItem mediaItem = player.getCurrentMediaItem();
                if (mediaItem != null) {
                    Object tag = mediaItem.localConfiguration.tag;
                    if (tag != null) {
                        if (tag == currentMusic) {
                            if (player.getDuration() >= run) {
                                player.seekTo(run);
                                updateProgress(false);
                            }
                            long duration = player.getDuration();
                            if (duration <= 0L && currentMusic != null) {
                                duration = currentMusic.getDuration() * 1000L;
                            }
                            App.getInstance().getFloatPlayer().updateProgress(player.getCurrentPosition(), player.getBufferedPosition(), duration);
                        } else {
                            loadCurrentTrack();
                        }
                    }
                }
            }
        } else {
            App.getInstance().getFloatPlayer().updateProgress(run, run, -1L);
        }

    }

    /**
     * Subclass hook, called when removeFromPlaylist empties the queue.
     */
    public abstract void onPlaybackStopped();

    /**
     * Guard used at the top of the playback methods; when a queue exists it returns false and
     * changes nothing. Without one, it cancels pending presenter requests, pauses, reposts the
     * placeholder notification without entering the foreground, resets the float player when
     * ExoPlayer is off, clears currentMusic and sends clients a null entry. The EventBus event is
     * posted only when at least one callback is registered.
     */
    public final boolean clearIfEmpty() {
        if (playlist.size() == 0 || playlist.get(0) == null) {
            MusicPlaybackService.this.presenter.disposeAll();
            pausePlayback();

            if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) {
                showNotification(false);
            } else {
                showNotification(false);
            }
            if (!App.getInstance().isExoPlayerEnabled()) {
                App.getInstance().getFloatPlayer().reset();
            }
            currentMusic = null;
            int N = callbacks.beginBroadcast();
            if (N == 0) {
                callbacks.finishBroadcast();
            } else {
                try {
                    EventBusHelper.getInstance().post(new MusicRefreshEvent(null, false));
                    for (int i = 0; i < N; i++) {
                        IMusicCallback c = callbacks.getBroadcastItem(i);
                        c.onMusicChanged(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    callbacks.finishBroadcast();
                }
            }
            return true;
        }

        return false;
    }

    /**
     * Subclass hook for notification buttons pressed with no queue and for actionContent.
     */
    public abstract void onPlayNextRequested();

    /**
     * Adds one to ONE_DAY_TIME on each progress tick, roughly once per second of ExoPlayer
     * playback. The default is 1, so the first write stores 2.
     */
    public final void countOneDayUsage() {
        PrefsUtils.putInt(this, "ONE_DAY_TIME", PrefsUtils.getInt(this, "ONE_DAY_TIME", 1) + 1);
    }

    public final void logLaunch() {
        Log.e("jsdklunch", "-================a==");
    }

    /**
     * Passes music through resolveStreamKey, which calls view.recordPlay, inside the
     * ResponseFlows.ioToMain composition. The emitted string goes only to the observer's default
     * handling.
     */
    public final void resolveStreamKeyOf(MusicEntity music) {
        ApiCall.just(music).map(key -> resolveStreamKey(music, key)).compose(ResponseFlows.ioToMain()).subscribe(new CallbackObserver<String>(null) {
            @Override
            public void onNext(String streamUrl) {
                super.onNext(streamUrl);
            }
        });
    }

    /**
     * The gates run in a fixed order: screen off, a pending sleep-timer pause (which pauses
     * instead), loading, and an empty queue. ExoPlayer then requests focus, plays and starts the
     * progress ticks only when its item's tag is currentMusic itself, compared by reference; a
     * different tag reloads the track, and no item does nothing. On the float path the float
     * player is also told to play the entry. The notification and session state follow, and any
     * exception is dropped.
     */
    public final void startPlayback() {
        if (isScreenOff) {
            return;
        }
        // A pending pause-after-track from the sleep timer pauses instead of starting. The flag is
        // cleared here so a later start plays again.
        if (pausedByFocusLoss) {
            pausedByFocusLoss = false;
            pausePlayback();
            return;
        }
        if (isLoading) {
            return;
        }
        if (clearIfEmpty()) {
            return;
        }
        try {
            if (App.getInstance().isExoPlayerEnabled()) {
                handler.removeCallbacks(progressRunnable);
                Player exoPlayer = this.player;
                if (exoPlayer != null) {
                    MediaItem currentMediaItem = exoPlayer.getCurrentMediaItem();
                    if (currentMediaItem != null) {
                        Object tag = currentMediaItem.localConfiguration.tag;
                        if (tag != null) {
                            if (tag == currentMusic) {
                                audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                                DebugLogger.logDebug("====post==");
                                this.player.play();
                                handler.post(progressRunnable);
                            } else {
                                loadCurrentTrack();
                            }
                        }
                    }
                }
            } else {
                if (App.getInstance().isExoPlayRes(currentMusic)) {
                    handler.removeCallbacks(progressRunnable);
                    Player exoPlayer = this.player;
                    if (exoPlayer != null) {
                        MediaItem currentMediaItem = exoPlayer.getCurrentMediaItem();
                        if (currentMediaItem != null) {
                            Object tag = currentMediaItem.localConfiguration.tag;
                            if (tag != null) {
                                if (tag == currentMusic) {
                                    audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                                    DebugLogger.logDebug("====post==");
                                    this.player.play();
                                    handler.post(progressRunnable);
                                } else {
                                    loadCurrentTrack();
                                }
                            }
                        }
                    }
                }
                App.getInstance().getFloatPlayer().play(currentMusic);
            }
            updateNotification();
            updateMediaState(true);
        } catch (Exception e) {
        }
    }

    /**
     * Creates the session with play, pause, seek and skip actions advertised, attaches
     * mediaSessionCallback and activates it. The builder is kept in playbackStateBuilder and
     * reused for every later state update, so those updates keep the same actions. If the
     * constructor throws, mediaSession stays null and updateNotification skips its work.
     */
    public void initMediaSession() {
        try {
            mediaSession = new MediaSessionCompat(this, "MediaSessionManager");
            mediaSession.setFlags(7);
            PlaybackStateCompat.Builder stateBuilder = playbackStateBuilder = new PlaybackStateCompat.Builder()
                    .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
                            | PlaybackStateCompat.ACTION_SEEK_TO
                            | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                            | PlaybackStateCompat.ACTION_SKIP_TO_NEXT);
            mediaSession.setPlaybackState(stateBuilder.build());
            mediaSession.setCallback(mediaSessionCallback);
            mediaSession.setActive(true);
            App.getInstance().isExoPlayerEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Subclass hook that must assign presenter. onCreate then calls onLoaded on it, and
     * loadCurrentTrack, clearIfEmpty and updateSongState use it without a null check.
     */
    public abstract void initPresenter();

    private String resolveStreamKey(MusicEntity music1, MusicEntity music2) throws Exception {
        view.recordPlay(music1);
        return "";
    }

    public static String buildStreamKey(MusicEntity music) throws Exception {
        return "";
    }

    public final void fetchStreamUrl(MusicEntity music) {
        ApiCall.just(music).map(key -> buildStreamKey(key)).compose(ResponseFlows.ioToMain()).subscribe(new CallbackObserver<String>(null) {
            @Override
            public void onNext(String streamUrl) {
                super.onNext(streamUrl);
            }
        });
    }

    /**
     * Chooses the player by the same rule as isPlaying. The ExoPlayer branch drops audio focus
     * before pausing; the float-player branch pauses directly.
     */
    public void togglePlayPause() {
        if (App.getInstance().isExoPlayerEnabled() || App.getInstance().isExoPlayRes(currentMusic)) {
            if (player.getPlayWhenReady()) {
                audioManager.abandonAudioFocus(audioFocusListener);
                pausePlayback();
            } else {
                startPlayback();
            }
        } else {
            if (App.getInstance().getFloatPlayer().isPlaying()) {
                pausePlayback();
                DebugLogger.logDebug("====changePlayState=playPause=");
            } else {
                startPlayback();
                DebugLogger.logDebug("====changePlayState=playStart=");
            }
        }
    }

    /**
     * Needs a current entry and a session, and returns otherwise. The four actions are built only
     * once, as broadcasts limited to this package. Their different intent actions keep the
     * PendingIntents distinct even though all use request code 0. Play and pause share one intent,
     * so either button sends actionChangePlay and screenReceiver decides the direction.
     */
    public void updateNotification() {
        if (currentMusic == null) {
            return;
        }
        if (mediaSession == null) {
            return;
        }

        if (notificationBuilder == null) {
            Intent previousIntent = new Intent(actionPrevious).setPackage(getPackageName());
            Intent playIntent = new Intent(actionChangePlay).setPackage(getPackageName());
            Intent nextIntent = new Intent(actionNext).setPackage(getPackageName());

            ensureNotificationChannel();
            previousAction = new NotificationCompat.Action.Builder(Icons.ic_widget_previous, "",
                    PendingIntent.getBroadcast(this, 0, previousIntent, pendingIntentFlags)).build();
            playAction = new NotificationCompat.Action.Builder(Icons.ic_widget_play, "",
                    PendingIntent.getBroadcast(this, 0, playIntent, pendingIntentFlags)).build();
            pauseAction = new NotificationCompat.Action.Builder(Icons.ic_widget_pause, "",
                    PendingIntent.getBroadcast(this, 0, playIntent, pendingIntentFlags)).build();
            nextAction = new NotificationCompat.Action.Builder(Icons.ic_widget_next, "",
                    PendingIntent.getBroadcast(this, 0, nextIntent, pendingIntentFlags)).build();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager.getNotificationChannel(channelId) == null) {
                NotificationChannel channel = new NotificationChannel(channelId,
                        "Music_fm_play", NotificationManager.IMPORTANCE_DEFAULT);
                channel.setShowBadge(false);
                channel.enableLights(false);
                channel.enableVibration(false);
                channel.setVibrationPattern(new long[]{0L});
                channel.setSound(null, null);
                notificationManager.createNotificationChannel(channel);
            }
        }
        // A new builder is made on every call because addAction appends to the builder; reusing
        // the old one would repeat the buttons each time.
        notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(Icons.ic_launcher_round)
                .setLargeIcon(albumArt)
                .setShowWhen(false)
                .setContentTitle(currentMusic.getTitle())
                .setContentText(currentMusic.getAuthor())
                .setSubText(currentMusic.getAlbum())
                .setTicker(currentMusic.getTitle())
                .setAutoCancel(false)
                .setOngoing(true)
                .setDefaults(8)
                .setVibrate(new long[]{0L})
                .setSound(null)
                .setCategory(NotificationCompat.CATEGORY_TRANSPORT)
                .setVisibility(1);
        DebugLogger.logDebug("====title=" + currentMusic.getTitle());

        notificationBuilder.setContentIntent(PendingIntent.getActivity(MusicPlaybackService.this, 0, contentIntent, pendingIntentFlags));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            notificationBuilder.setPriority(3);
        } else {
            notificationBuilder.setPriority(0);
        }
        notificationBuilder.addAction(previousAction);
        if (isPlaying()) {
            notificationBuilder.addAction(pauseAction);
        } else {
            notificationBuilder.addAction(playAction);
        }
        notificationBuilder.addAction(nextAction);
        // Compact-view indexes 0, 1 and 2 are previous, play-or-pause and next, in the order they
        // were added above. The session token links the notification to the media session.
        notificationBuilder.setStyle(new CompactActions().setShowActionsInCompactView(0, 1, 2)
                .setMediaSession(mediaSession.getSessionToken()));

        Notification notification = notificationBuilder.build();

        if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) {
            notificationManager.notify(PLAYER_NOTIFICATION_ID, notification);
        } else {
            notificationManager.notify(PLAYER_NOTIFICATION_ID, notification);
        }
    }

    /**
     * Does nothing while loading. ExoPlayer pauses and its ticks stop when it is enabled, or when
     * the entry is one ExoPlayer plays or there is no entry; with ExoPlayer off, the float player
     * is paused as well. Audio focus is left untouched, so callers that mean a user pause abandon
     * it first.
     */
    public final void pausePlayback() {
        DebugLogger.logDebug("暂停播放====");
        if (isLoading) {
            return;
        }
        try {
            if (App.getInstance().isExoPlayerEnabled()) {
                if (player != null) {
                    handler.removeCallbacks(progressRunnable);
                    player.pause();
                }
            } else {
                if ((currentMusic == null || App.getInstance().isExoPlayRes(currentMusic)) && player != null) {
                    handler.removeCallbacks(progressRunnable);
                    DebugLogger.logDebug("==remove==post==");
                    player.pause();
                }
                App.getInstance().getFloatPlayer().pauseVideo();
            }
            updateNotification();
            updateMediaState(false);
        } catch (Exception e) {
        }
    }

    /**
     * In mode 2 with no pending inserts and more than one entry, it draws a random index until it
     * differs from the current one: with 5 entries at index 3, a draw of 0.7 gives 3 and is
     * retried, and 0.2 gives 1. Mode 2 with one entry keeps the index and reloads it. Modes 0 and
     * 1, or pending inserts, step forward and use up one insert.
     */
    public final void playNext() {
        if (clearIfEmpty()) {
            return;
        }
        if (playMode != 0 && playMode != 1 && insertedCount <= 0) {
            if (playMode == 2 && playlist.size() > 1) {
                double random = Math.random();
                int size = playlist.size();
                int next;
                while (true) {
                    next = (int) (random * size);
                    if (next != currentIndex) {
                        break;
                    }
                    random = Math.random();
                    size = playlist.size();
                }
                currentIndex = next;
            }
        } else {
            currentIndex++;
            if (insertedCount > 0) {
                insertedCount = insertedCount - 1;
            }
        }
        // Stepping past the end wraps to 0, so in modes 0 and 1 the queue loops; a negative index
        // from earlier edits is raised to 0.
        if (currentIndex > playlist.size() - 1) {
            currentIndex = 0;
        }
        if (currentIndex < 0) {
            currentIndex = 0;
        }
        currentMusic = playlist.get(currentIndex);
        if (currentMusic == null) {
            return;
        }
        loadCurrentTrack();
    }

    /**
     * Chain of fallbacks after a failed or cancelled URL attempt: type 1 moves to
     * loadSongUrlAndroid, 8 to loadSongUrlIos and 9 to loadMp3Url. Type 4 ends the chain by
     * showing a toast, clearing isLoading and skipping to the next entry. Every call resets
     * requestStartTime; other types do nothing more and leave isLoading as it is.
     */
    @Override
    public void updateSongState(MusicEntity entity, int type, boolean cancelled) {
        requestStartTime = System.currentTimeMillis();
        if (type == 1) {
            if (cancelled) {
                AdEventTracker.logEvent("获取URL时长1", "H5方式取消");
            } else {
                AdEventTracker.logEvent("获取URL时长1", "H5方式失败");
            }
            presenter.loadSongUrlAndroid(true, entity);
        } else if (type == 8) {
            if (cancelled) {
                AdEventTracker.logEvent("获取URL时长1", "H5ANDROID方式取消");
            } else {
                AdEventTracker.logEvent("获取URL时长1", "H5ANDROID方式失败");
            }
            presenter.loadSongUrlIos(true, entity);
        } else if (type == 9) {
            if (cancelled) {
                AdEventTracker.logEvent("获取URL时长1", "H5IOS方式取消");
            } else {
                AdEventTracker.logEvent("获取URL时长1", "H5IOS方式失败");
            }
            presenter.loadMp3Url(true, entity);
        } else if (type == 4) {
            if (cancelled) {
                AdEventTracker.logEvent("获取URL时长1", "MP3NOW方式取消");
            } else {
                AdEventTracker.logEvent("获取URL时长1", "MP3NOW方式失败");
            }
            ToastUtils.show(getString(Strings.url_load_failed));
            isLoading = false;
            AdEventTracker.logEvent("获取URL失败", entity.getId());
            playNext();
        }
    }

    /**
     * The static helpers below give the anonymous listeners and the binder access to fields and
     * methods. Each setter returns the value it stored.
     */
    public static int setCurrentIndex(MusicPlaybackService service, int currentIndex) {
        service.currentIndex = currentIndex;
        return currentIndex;
    }

    public static void broadcastTrackChanged(MusicPlaybackService service, MusicEntity entity) {
        service.notifyTrackChanged(entity);
    }

    public static int setPlayMode(MusicPlaybackService service, int playMode) {
        service.playMode = playMode;
        return playMode;
    }

    public static AudioManager getAudioManager(MusicPlaybackService service) {
        return service.audioManager;
    }

    /**
     * Forwards to resolveStreamKeyOf; the ExoPlayer listener calls it on each item transition.
     */
    public static void insertEntityNextOf(MusicPlaybackService service, MusicEntity entity) {
        service.resolveStreamKeyOf(entity);
    }

    public static int getPlayMode(MusicPlaybackService service) {
        return service.playMode;
    }

    public static void reloadTrack(MusicPlaybackService service) {
        service.loadCurrentTrack();
    }

    /**
     * Post-increment returns the value before the step, so callers read the new mode with
     * getPlayMode and wrap values above 2 themselves.
     */
    public static int incrementPlayMode(MusicPlaybackService service) {
        return service.playMode++;
    }

    public static ExoPlayer getExoPlayer(MusicPlaybackService service) {
        return service.player;
    }

    public static void skipToPrevious(MusicPlaybackService service) {
        service.playPrevious();
    }

    public static int getInsertedCount(MusicPlaybackService service) {
        return service.insertedCount;
    }

    public static Handler getHandler(MusicPlaybackService service) {
        return service.handler;
    }

    public static void refreshMediaState(MusicPlaybackService service, boolean isReady) {
        service.updateMediaState(isReady);
    }

    public static int getCurrentIndex(MusicPlaybackService service) {
        return service.currentIndex;
    }

    public static void refreshProgress(MusicPlaybackService service, boolean noCallback) {
        service.updateProgress(noCallback);
    }

    public static PlaybackStateCompat.Builder getPlaybackState(MusicPlaybackService service) {
        return service.playbackStateBuilder;
    }

    public static float setVolume(MusicPlaybackService service, float volume) {
        service.volume = volume;
        return volume;
    }

    public static boolean setPausedByFocusLoss(MusicPlaybackService service, boolean pausedByFocusLoss) {
        service.pausedByFocusLoss = pausedByFocusLoss;
        return pausedByFocusLoss;
    }

    public static void insertEntityNext(MusicPlaybackService service, MusicEntity entity, boolean play) {
        service.addToNext(entity, play);
    }

    public static void recordDailyUsage(MusicPlaybackService service) {
        service.countOneDayUsage();
    }

    /**
     * Returns the remaining sleep-timer count, or -1 if no timer was ever set.
     */
    public static long getPendingSeek(MusicPlaybackService service) {
        return service.pendingSeek;
    }

    public static void applyPlaylist(MusicPlaybackService service, List list, int index) {
        service.setPlaylist(list, index);
    }

    public static Bitmap getAlbumArt(MusicPlaybackService service) {
        return service.albumArt;
    }

    public static void pause(MusicPlaybackService service) {
        service.pausePlayback();
    }

    public static void dispatchProgress(MusicPlaybackService service, float lastVolume, float currentVolume) {
        service.broadcastProgress(lastVolume, currentVolume);
    }

    public static boolean isBusy(MusicPlaybackService service) {
        return service.isBusy;
    }

    public static AudioManager.OnAudioFocusChangeListener getAudioFocusListener(MusicPlaybackService service) {
        return service.audioFocusListener;
    }

    public static MusicEntity setCurrentMusic(MusicPlaybackService service, MusicEntity currentMusic) {
        service.currentMusic = currentMusic;
        return currentMusic;
    }

    public static boolean isLoadingNow(MusicPlaybackService service) {
        return service.isLoading;
    }

    public static void startPlaybackNow(MusicPlaybackService service) {
        service.startPlayback();
    }

    /**
     * Returns broadcastRunnable, the sleep-timer countdown, not progressRunnable; setSleepTimer
     * relies on this to restart the countdown.
     */
    public static Runnable getProgressRunnable(MusicPlaybackService service) {
        return service.broadcastRunnable;
    }

    public static List getPlaylist(MusicPlaybackService service) {
        return service.playlist;
    }

    public static long setPendingSeek(MusicPlaybackService service, long pendingSeek) {
        service.pendingSeek = pendingSeek;
        return pendingSeek;
    }

    public static void skipToNext(MusicPlaybackService service) {
        service.playNext();
    }

    public static boolean checkPlaying(MusicPlaybackService service) {
        return service.isPlaying();
    }

    public static AlbumArtHelper getHelper(MusicPlaybackService service) {
        return service.albumArtHelper;
    }

    public static void relocateTrack(MusicPlaybackService service, int fromIndex, int newIndex) {
        service.moveTrack(fromIndex, newIndex);
    }

    public static void refreshAlbumArt(MusicPlaybackService service) {
        service.loadAlbumArt();
    }

    public static RemoteCallbackList getCallbacks(MusicPlaybackService service) {
        return service.callbacks;
    }

    public static boolean isPausedByFocusLoss(MusicPlaybackService service) {
        return service.pausedByFocusLoss;
    }

    public static MusicEntity getCurrentMusic(MusicPlaybackService service) {
        return service.currentMusic;
    }

    /**
     * Forwards to seekToPosition, which the media session, the float player and the binder all use
     * to seek.
     */
    public static void seekTo2(MusicPlaybackService service, long time) {
        service.seekToPosition(time);
    }

    public static MediaSessionCompat getMediaSession(MusicPlaybackService service) {
        return service.mediaSession;
    }

    public static Bitmap setAlbumArt(MusicPlaybackService service, Bitmap albumArt) {
        service.albumArt = albumArt;
        return albumArt;
    }

    public static Map getSourceTypes(MusicPlaybackService service) {
        return service.sourceTypes;
    }

    /**
     * Returns the count before the decrement; broadcastRunnable ignores this and reads the new
     * value through getPendingSeek.
     */
    public static long decrementPendingSeek(MusicPlaybackService service) {
        return service.pendingSeek--;
    }

    /**
     * Returns true when the queue was found empty and playback was stopped, which tells the caller
     * to skip its own action.
     */
    public static boolean tryClearIfEmpty(MusicPlaybackService service) {
        return service.clearIfEmpty();
    }

    public static void logLaunchFrom(MusicPlaybackService service) {
        service.logLaunch();
    }

    public static float getVolume(MusicPlaybackService service) {
        return service.volume;
    }

    public static void removeEntity(MusicPlaybackService service, MusicEntity entity) {
        service.removeFromPlaylist(entity);
    }
}
