/*
 * Runs a floating YouTube video player as a system overlay window that sits above other apps and
 * above this app's own screens. The constructor measures the screen and builds two sets of window
 * layout params: one for the player window floatView, and one for floatRootView, a drop target
 * added only while the small window is dragged. It then inflates the views and starts the player
 * through bindPlayer. A numeric viewState decides the layout: 0 is a full-width strip with the
 * play list, 1 is a small draggable window, 2 is the expanded window with controls, 3 is the
 * player's own full screen, and 4 hides the controls and dims the screen. Lifecycle callbacks and
 * a close-system-dialogs broadcast call restoreLayoutState, which picks state 0 or 1. Subclasses
 * supply the abstract hooks, and a FloatListener receives playback events and button actions.
 */
package com.solvatec.ads;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Insets;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.library.musicplay.MyLifecycleObserver;
import com.library.musicplay.greendao.MusicEntity;
import com.library.musicplay.play.ScreenLockView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import com.solvatec.solvatec.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;

public abstract class FloatPlayerView {

    /**
     * Current playback position in milliseconds; onCurrentSecond sets it as seconds times 1000.
     */
    public float playbackTime;
    /**
     * Video length in milliseconds, set by onVideoDuration from the player's seconds.
     */
    public float videoDuration;
    public WindowManager windowManager;
    public MusicEntity currentMusic;
    public Context appContext;
    /**
     * Layout of the floatView window; every mode method rewrites its size and position and then
     * applies it with updateViewLayout.
     */
    public final WindowManager.LayoutParams floatParams;
    /**
     * Layout of the floatRootView drop target: full width, fallbackHeight tall, placed
     * fallbackHeight above the screen bottom. It is computed once in the constructor after
     * initWindow has run, so fallbackHeight must already hold its value by then.
     */
    public final WindowManager.LayoutParams measureParams;
    public boolean isScreenOff;
    /**
     * Target position in milliseconds; while it is positive, onVideoDuration ignores durations
     * that do not match it. Each state change and each accepted duration set it to -1.
     */
    public int pendingSeek;
    public YouTubePlayer playerHandle;
    public boolean isPlaying;
    public ConstraintLayout layoutBottom;
    public ConstraintLayout layoutControls;
    public YouTubePlayerView playerView;
    public ScreenLockView floatView;
    /**
     * Player width used by enterFullscreen (state 4); topMarginSize, together with
     * statusBarHeight, gives the player's top margin in that state.
     */
    public int expandedWidth;
    public int topMarginSize;
    public View viewMask;
    /**
     * Window position saved at the end of a drag in state 1; enterSmallMode reopens the window at
     * lastX, lastY.
     */
    public int lastX;
    public int lastY;
    /**
     * Window width in state 1; in state 0, this and collapsedHeight set the player's fixed size,
     * and collapsedHeight also sets the strip's height.
     */
    public int collapsedWidth;
    public int collapsedHeight;
    public int fallbackHeight;
    /**
     * Added to the activity's getPlayerViewY when enterInApp places the strip over the activity's
     * player area.
     */
    public int playerOffsetY;
    public FloatListener callback;
    public View floatRootView;
    public boolean isLocked;
    /**
     * 0 is order, 1 is single, and any other value is random, as the icon mapping shows. It is
     * loaded from the "PLAY_MODE" preference and refreshed from the callback.
     */
    public int playMode = 0;
    /**
     * Window brightness saved on entering state 4 and restored on leaving it; a saved 0 is
     * restored as 1.0.
     */
    public float savedBrightness;
    /**
     * True after onStart or onResume and false after onStop or onPause. It chooses between in-app
     * and small layouts and sets the y and height of state 2.
     */
    public boolean isActionMode;
    public int screenWidth;
    public int screenHeight;
    /**
     * Bottom edge of the area the window may use, in pixels measured from the top of the screen.
     */
    public int usableHeight;
    public int statusBarHeight;
    public ConstraintLayout layoutFullscreenHeader;
    public View floatDragCenter;
    /**
     * 0 in-app strip, 1 small window, 2 expanded, 3 player full screen, 4 locked and dimmed, as
     * set by enterInApp, enterSmallMode, enterFullscreenHeader, enterFullscreenMode and
     * enterFullscreen.
     */
    public int viewState = 0;
    public PlayerControls controls;
    public ImageView ivLoop;
    public View viewBackground;
    public ImageView ivPlayMode, ivPlayPause, ivRotate, ivPrev, ivNext;
    public ImageView ivPlayModeToggle, ivLock, ivVideoMode, ivShare, ivFavorite, ivDownload, ivClose2, ivExpand, ivClose;
    public ImageView ivPlaylistToggle, ivPrevTrack, ivNextTrack;
    public RecyclerView rvPlaylist;
    // Text views
    public TextView tvTitle, tvAuthor, tvSubtitle, tvTitleSmall;
    public ConstraintLayout layoutPlaylist;
    /**
     * Local copy of the play list. updatePlaylist and setPlaylist replace it only when its ids
     * differ from the incoming list.
     */
    public List<MusicEntity> playlist = new ArrayList<>();

    /**
     * Steps run in a fixed order: initWindow runs before windowManager and any view exist, and
     * inflateViews must run before the play mode icon is set and before bindPlayer wires
     * listeners. Because the constructor calls abstract methods, a subclass's own field
     * initializers have not yet run during those calls.
     */
    @SuppressLint("WrongConstant")
    public FloatPlayerView(Context context) {

        DebugLogger.logDebug("====FloatStateManager=");

        MyLifecycleObserver.getInstance().addCallback(lifecycleObserver);
        appContext = BaseApplication.getInstance().getApplicationContext();
        initWindow();
        windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        // On R and later the window bounds cover the whole display. usableHeight drops only the
        // bottom system bar inset, and the top inset gives the status bar height. For example,
        // bounds of 2400 with a bottom inset of 48 give usableHeight 2352.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
            screenWidth = windowMetrics.getBounds().width();
            screenHeight = windowMetrics.getBounds().height();

            Insets systemBarsInsets = windowMetrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            usableHeight = windowMetrics.getBounds().height() - systemBarsInsets.bottom;
            statusBarHeight = systemBarsInsets.top;//状体栏高度

            Log.e("jfy", windowMetrics.getBounds().height() + "=======" + systemBarsInsets.top + "==" + systemBarsInsets.bottom + "==" + systemBarsInsets.left + "==" + systemBarsInsets.right);

        } else {

            Point screenSize = new Point();
            windowManager.getDefaultDisplay().getRealSize(screenSize);
            DisplayMetrics dm = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(dm);

            // Get the screen width and height in pixels
            screenWidth = screenSize.x;
            screenHeight = screenSize.y;
            statusBarHeight = StatusBarUtils.getStatusBarHeight(appContext);
            // Before R, the app-area height already includes the status bar, so both
            // branches measure from the top of the screen.
            usableHeight = dm.heightPixels;
            Log.e("jfy", usableHeight + "=======" + screenHeight + "==" + lastY + "==");


        }


        floatParams = new WindowManager.LayoutParams();
        measureParams = new WindowManager.LayoutParams();
        // Overlay windows need TYPE_APPLICATION_OVERLAY from O onward; earlier releases use
        // TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            floatParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            measureParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            floatParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            measureParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        floatParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE;

        floatParams.gravity = Gravity.TOP | Gravity.START;
        measureParams.gravity = Gravity.TOP | Gravity.START;

        // NOT_FOCUSABLE leaves key and input focus with the window underneath, and NOT_TOUCH_MODAL
        // passes touches outside this window on to windows behind it. LAYOUT_IN_SCREEN and
        // LAYOUT_NO_LIMITS let the window sit over the status bar or partly off-screen. The drop
        // target gets the same flags except KEEP_SCREEN_ON.
        floatParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        measureParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;

        // For size
        floatParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        floatParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        floatParams.format = PixelFormat.RGBA_8888;
        floatParams.y = statusBarHeight;

        measureParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        measureParams.height = fallbackHeight;
        measureParams.format = PixelFormat.RGBA_8888;
        measureParams.y = screenHeight - fallbackHeight;
        inflateViews();
        // The stored mode maps to an icon the same way updatePlayModeIcon does; any value other
        // than 0 or 1 shows the random icon.
        playMode = PrefsUtils.getInt(context, "PLAY_MODE", 0);
        if (playMode == 0) {
            ivPlayModeToggle.setImageResource(DrawableIds.play_mode_order);
        } else if (playMode == 1) {
            ivPlayModeToggle.setImageResource(DrawableIds.play_mode_single);
        } else {
            ivPlayModeToggle.setImageResource(DrawableIds.play_mode_random);
        }
        showLoading();
        bindPlayer();

    }

    /**
     * Foreground events (onStart and onResume) set isActionMode and re-choose the layout.
     * Background events (onStop and onPause) clear it and re-choose the layout unless viewState is
     * 4, so the locked state stays as it is while the app is hidden. Nothing is re-laid out
     * without a current track.
     */
    public MyLifecycleObserver.LifecycleCallback lifecycleObserver = new MyLifecycleObserver.LifecycleCallback() {
        @Override
        public void onStart() {
            LifecycleHelper.startCallback(this);
            isActionMode = true;
            if (currentMusic != null) {
                restoreLayoutState();
            }
            Log.e("jsdk", "===前台onStart");
        }

        @Override
        public void onStop() {
            LifecycleHelper.stopCallback(this);
            isActionMode = false;
            if (viewState == 4) {
                return;
            }
            if (currentMusic != null) {
                restoreLayoutState();
            }
            Log.e("jsdk", "===onAppBackground");
        }

        @Override
        public void onResume() {
            LifecycleHelper.resumeCallback(this);
            isActionMode = true;
            if (currentMusic != null) {
                restoreLayoutState();
            }
            Log.e("jsdk", "===前台onResume");
        }

        @Override
        public void onPause() {
            LifecycleHelper.pauseCallback(this);
            isActionMode = false;
            if (viewState == 4) {
                return;
            }
            if (currentMusic != null) {
                restoreLayoutState();
            }
            Log.e("jsdk", "===onPause");
        }

        @Override
        public void onDestroy() {
            LifecycleHelper.destroyCallback(this);
        }
    };

    public void setListener(FloatListener callback) {
        this.callback = callback;
    }

    public abstract void attachSurface(PlayerSurface surface);

    public abstract void showLoading();



    public View.OnClickListener onCloseClick = v -> handleClose(v);

    public View.OnClickListener onMinimizeClick = v -> handleMinimize(v);

    public View.OnClickListener onSettingsClick = v -> handleSettings(v);

    // Drags the small window; releasing it over the bottom area puts it back and notifies the callback
    public View.OnTouchListener touchListener = new View.OnTouchListener() {


        // origX and origY hold the window position at the press and are restored if the window is
        // released over the bottom area. lastRaw holds the previous pointer for move deltas,
        // downRaw holds the press point for the 50-pixel threshold, and viewAdded makes sure the
        // drop target is added only once per drag.
        public int origX, origY;
        public float lastRawX, lastRawY;
        public float downRawX, downRawY;
        public boolean wasNearBottom, viewAdded;

        @Override
        public boolean onTouch(View view, MotionEvent event) {

            // Drags work only in state 1; in every other state the event is returned unhandled, so
            // the view's own click handling still runs.
            if (viewState != 1) return false;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastRawX = event.getRawX();
                    lastRawY = event.getRawY();

                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    // 初始化记录初始位置
                    origX = floatParams.x;
                    origY = floatParams.y;
                    wasNearBottom = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (viewState == 0) {
                        viewAdded = false;
                        if (floatRootView.getParent() != null) {
                            windowManager.removeView(floatRootView);
                        }
                        if (wasNearBottom) {
                            viewMask.setVisibility(View.INVISIBLE);
                            wasNearBottom = false;
                        }

                        return false;
                    }
                    int rawX = (int) event.getRawX();
                    int rawY = (int) event.getRawY();
                    float deltaX = rawX - lastRawX;
                    float deltaY = rawY - lastRawY;
                    // 判断是否为移动操作
                    if (Math.abs(rawX - downRawX) < 50 && Math.abs(rawY - downRawY) < 50) {
                        return false; // 不处理
                    }
                    // 更新位置
                    floatParams.x += deltaX;
                    floatParams.y += deltaY;

                    // 第一次拖动时才显示 floatRootView
                    if (!viewAdded) {
                        viewAdded = true;
                        try {
                            if (floatRootView.getParent() == null) {
                                windowManager.addView(floatRootView, measureParams);
                            }
                        } catch (Exception e) {
                        }
                    }

                    // 防止越界
                    if (floatParams.x < 0) floatParams.x = 0;
                    if (floatParams.x + floatParams.width > screenWidth)
                        floatParams.x = screenWidth - floatParams.width;
                    if (floatParams.y < statusBarHeight) floatParams.y = statusBarHeight;
                    if (floatParams.y + floatParams.height > usableHeight)
                        floatParams.y = usableHeight - floatParams.height;


                    // The full display height is read again on each move, so a rotation during a
                    // drag is taken into account.
                    int currentScreenHeight = 0;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        currentScreenHeight = windowManager.getCurrentWindowMetrics().getBounds().height();
                    } else {
                        Point realSize = new Point();
                        windowManager.getDefaultDisplay().getRealSize(realSize);
                        currentScreenHeight = realSize.y;
                    }

                    // The window is over the bottom area once its top, plus its own height, plus
                    // the drop target's height reaches the display height. With a height of 2400,
                    // a window 300 tall and a drop target 200 tall, that happens from y 1900
                    // onward, and the mask is shown as a cue.
                    if (floatParams.y + floatView.getHeight() + floatRootView.getHeight() >= currentScreenHeight) {
                        wasNearBottom = true;
                        viewMask.setVisibility(View.VISIBLE);
                    } else {
                        wasNearBottom = false;
                        viewMask.setVisibility(View.INVISIBLE);
                    }

                    windowManager.updateViewLayout(floatView, floatParams);

                    // 更新上次触摸坐标
                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();
                    break;

                // Release and cancel always take the drop target away, so it never stays on screen
                // after a gesture.
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:


                    if (viewState == 0) {
                        viewAdded = false;
                        if (floatRootView.getParent() != null) {
                            windowManager.removeView(floatRootView);
                        }
                        if (wasNearBottom) {
                            viewMask.setVisibility(View.INVISIBLE);
                            wasNearBottom = false;
                        }
                    } else {
                        viewAdded = false;
                        if (floatRootView.getParent() != null) {
                            windowManager.removeView(floatRootView);
                        }
                        // When released over the bottom area, the window's start position is put
                        // back into floatParams, but lastX and lastY are left unchanged and no
                        // updateViewLayout is called in this branch.
                        if (wasNearBottom) {
                            viewMask.setVisibility(View.INVISIBLE);
                            floatParams.x = origX;
                            floatParams.y = origY;
                            if (callback != null) {
                                callback.onRequestRotate(-1);
                            }
                        } else {
                            // The last delta since the previous move is applied, and the result is
                            // saved as lastX and lastY so that enterSmallMode reopens the window
                            // there.
                            floatParams.x += event.getRawX() - lastRawX;
                            floatParams.y += event.getRawY() - lastRawY;
                            lastX = floatParams.x;
                            lastY = floatParams.y;
                            windowManager.updateViewLayout(floatView, floatParams);
                        }
                        // After a real drag the release is consumed, so the view's own touch
                        // handling never sees it and ivExpand fires no click. A release within the
                        // 50-pixel box falls through as unhandled and the tap still counts as a
                        // click.
                        if (Math.abs(event.getRawX() - downRawX) >= 50 || Math.abs(event.getRawY() - downRawY) >= 50) {
                            return true;
                        }
                    }


            }
            return false;

        }
    };


    /**
     * The click does not change the mode itself; it only re-reads it through updatePlayModeIcon.
     */
    private void onPlayModeClick(View v) {
        updatePlayModeIcon();

    }

    /**
     * When a callback is set its getPlayMode wins; otherwise the stored field is used, so the icon
     * reflects whatever mode the callback now reports.
     */
    public final void updatePlayModeIcon() {
        if (callback != null) {
            playMode = callback.getPlayMode();
        }

        if (playMode == 0) {
            ivPlayModeToggle.setImageResource(DrawableIds.play_mode_order);
        } else if (playMode == 1) {
            ivPlayModeToggle.setImageResource(DrawableIds.play_mode_single);
        } else {
            ivPlayModeToggle.setImageResource(DrawableIds.play_mode_random);
        }
    }

    /**
     * Progress tracking is started only while the app is in the background; the layout is then
     * chosen afresh.
     */
    private void onActionToggleClick(View v) {
        if (!isActionMode) {
            startProgressTracking();
        }
        restoreLayoutState();
    }

    private void onRotateClick(View v) {
        if (callback != null) {
            callback.onRequestRotate(-1);
        }
    }

    private void onFullscreenClick(View v) {
        enterFullscreen();
    }

    private void handleClose(View v) {
        if (callback != null) {
            callback.onClose();
        }
    }

    private void onRestoreClick(View v) {
        restoreLayoutState();
    }


    /**
     * Expanding is allowed only from the in-app strip or the small window.
     */
    private void onExpandClick(View v) {
        if (viewState == 1 || viewState == 0) {
            enterFullscreenHeader();
        }
    }

    private void onLayoutClick(View v) {
        if (viewState == 1 || viewState == 0) {
            enterFullscreenHeader();
        }
    }

    /**
     * Only tracks with is_mv equal to 1 open externally. The track id is put into a YouTube watch
     * address and opened from the application context, which requires FLAG_ACTIVITY_NEW_TASK; the
     * window layout is then re-chosen.
     */
    private void onBackgroundClick(View v) {
        if (currentMusic == null || currentMusic.getIs_mv() != 1) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + currentMusic.getId() + "#t=0"));
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(BaseApplication.getInstance(), i);
        restoreLayoutState();
    }

    private void handleMinimize(View v) {
        if (callback != null) {
            callback.onMinimize();
        }
    }

    private void handleSettings(View v) {
        if (callback != null) {
            callback.onSettings();
        }
    }

    /**
     * Shows the current track's info through showMusicInfo and then calls onShareLoaded with true;
     * nothing happens without a track.
     */
    private void onVideoModeClick(View v) {
        if (currentMusic == null) return;
        showMusicInfo(currentMusic);
        onShareLoaded(true);
    }

    /**
     * Synchronized on this instance, and it acts only while floatView is detached. The receiver is
     * registered only together with a successful addView, which pairs it with the unregister in
     * reset. viewState is set before enterInApp or enterSmallMode runs, so their checks for state
     * 3 and 4 do not fire. Any exception is dropped, and floatView stays detached if addView
     * itself threw.
     */
    public final void showWindow() {

        synchronized (FloatPlayerView.this) {

            if (floatView.getParent() == null) {
                try {
                    windowManager.addView(floatView, floatParams);
                    IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                    appContext.registerReceiver(screenReceiver, filter);
                    if (isActionMode && BaseApplication.getInstance().getCurrentActivity() != null
                            && BaseApplication.getInstance().getCurrentActivity() instanceof BaseActivity
                            && BaseApplication.getInstance().getCurrentBaseActivity() != null
                            && BaseApplication.getInstance().getCurrentBaseActivity().isPlayerBound()) {
                        viewState = 0;
                        enterInApp();

                        // enterInApp runs again 300 ms later, reading the activity's
                        // getPlayerViewY a second time.
                        floatView.postDelayed(this::enterInAppDelayed, 300);

                    } else {
                        viewState = 1;
                        enterSmallMode();
                    }
                } catch (Exception ignored) {

                }
            }

        }


    }

    /**
     * Emits one value, the result of checkDownloaded for currentMusic, then completes.
     * currentMusic is read when the source runs, not when the load was requested.
     */
    private void emitFavoriteState(ObservableEmitter<Boolean> emitter) throws Exception {

        Boolean response = BaseApplication.getInstance().getView().checkDownloaded(currentMusic);
        emitter.onNext(response);
        emitter.onComplete();
    }

    /**
     * Emits the result of isInFavorite for currentMusic, then completes.
     */
    private void emitShareState(ObservableEmitter<Boolean> emitter) throws Exception {
        Boolean response = BaseApplication.getInstance().getView().isInFavorite(currentMusic);
        emitter.onNext(response);
        emitter.onComplete();
    }

    /**
     * Emits the result of toggleFavorite for currentMusic, then completes; each subscription
     * therefore flips the stored favourite once.
     */
    private void emitLikeState(ObservableEmitter<Boolean> emitter) throws Exception {
        Boolean response = BaseApplication.getInstance().getView().toggleFavorite(currentMusic);
        emitter.onNext(response);
        emitter.onComplete();
    }

    /**
     * controls(0) turns off the embedded player's own controls, and a PlayerControls view is used
     * in their place.
     */
    public final void bindPlayer() {

        IFramePlayerOptions options = new IFramePlayerOptions.Builder()
                .controls(0)
                .build();

        // Until onReady runs, playerHandle and controls are null; methods that use them check
        // playerHandle first.
        playerView.initialize(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer handle) {

                ivExpand.setVisibility(View.INVISIBLE);
                playerHandle = handle;
                playerView.setSystemUiVisibility(View.INVISIBLE);
                controls = new PlayerControls(playerView, handle);
                playerView.setCustomPlayerUi(controls.getRootView());
                controls.showUi(false);
                controls.setTitleVisible(false);
                controls.setMenuVisible(false);
                attachSurface(controls);
                // The controls' full-screen button goes to onNextClick and its expand button goes
                // to onPrevClick.
                controls.setFullscreenClickListener(v -> onNextClick(v));
                controls.setExpandClickListener(v -> onPrevClick(v));
                controls.setDragTouchListener(touchListener);

                if (playerView.isFullScreen()) {
                    controls.setFullscreenState(true);
                    controls.setFullscreenInsets(true);
                    controls.setFullscreenIcon(true);
                } else {
                    controls.setFullscreenState(false);
                    controls.setFullscreenIcon(false);
                    controls.setFullscreenInsets(false);
                }

                // A track set before the player was ready could not be loaded, because setPlaylist
                // showed ivExpand instead. Here it is loaded again. Since the list passed in is
                // the field's own list, the id comparison finds no difference, and only the track
                // load and labels are done.
                if (floatView.getParent() == null) return;
                if (currentMusic != null) {
                    setPlaylist(playlistOf(FloatPlayerView.this), currentMusic);
                }
            }

            // From state 3 it goes back to state 2; from any other state it enters the player's
            // full screen (state 3).
            private void onNextClick(View v) {
                if (viewState == 3) {
                    resumeFullscreen(FloatPlayerView.this);
                } else {
                    enterFullscreenMode();
                }
            }

            private void onPrevClick(View v) {
                int visMode = viewState;

                if (visMode == 1 || visMode == 0) {
                    resumeFullscreen(FloatPlayerView.this);
                }
            }


            @Override
            public void onCurrentSecond(@NonNull YouTubePlayer handle, float second) {
                super.onCurrentSecond(handle, second);
                // A running video is paused whenever the window is not attached, so it never plays
                // unseen.
                if (floatView.getParent() == null) {
                    pauseVideo();
                    return;
                }
                playbackTime = second * 1000f;

                if (callback != null) {
                    callback.onSeekProgress(playbackTime, videoDuration);
                }

            }

            @Override
            public void onError(@NonNull YouTubePlayer handle, @NonNull PlayerError error) {
                super.onError(handle, error);
            }

            @Override
            public void onVideoDuration(@NonNull YouTubePlayer handle, float duration) {
                super.onVideoDuration(handle, duration);

                // With a pending seek, the whole seconds of the target must equal the whole
                // seconds of the duration. For example, pendingSeek 215000 gives 215, so a
                // duration of 215.6 passes and 180.2 is ignored.
                if (pendingSeek > 0) {
                    if (pendingSeek / 1000 != (int) duration) {
                        return;
                    }
                }
                pendingSeek = -1;
                videoDuration = duration * 1000;
                if (callback != null) {
                    callback.onPlaybackTime(videoDuration);
                    callback.onSeekProgress(playbackTime, videoDuration);
                }
                onSeek(playbackTime, duration * 1000);

            }

            @Override
            public void onStateChange(YouTubePlayer playerHandle, PlayerState state) {
                super.onStateChange(playerHandle, state);


                // Buffering counts as playing. Cued and unknown states leave isPlaying as it was.
                if (state == PlayerState.ENDED) {
                    isPlaying = false;
                } else if (state == PlayerState.PAUSED) {
                    isPlaying = false;
                } else if (state == PlayerState.PLAYING) {
                    isPlaying = true;
                } else if (state == PlayerState.UNSTARTED) {
                    isPlaying = false;
                } else if (state == PlayerState.BUFFERING) {
                    isPlaying = true;
                }

                DebugLogger.logDebug("===onStateChange===" + state);
                pendingSeek = -1;

                if (floatView.getParent() == null) {
                    pauseVideo();
                    return;
                }
                // When isExoPlayRes reports true for the current track, the YouTube player's state
                // changes do not touch the play button or the callback.
                if (BaseApplication.getInstance().isExoPlayRes(currentMusic)) return;
                if (state == PlayerState.PLAYING) {
                    setPlayingState(true);
                    if (callback != null) {
                        callback.onPlayingChanged(true);
                    }

                } else if (state == PlayerState.ENDED) {
                    if (callback != null) {
                        callback.onPlaybackEnded();
                    }
                } else if (state == PlayerState.PAUSED) {
                    setPlayingState(false);
                    DebugLogger.logDebug("====yt==paused=");

                    if (callback != null) {
                        callback.onPlayingChanged(false);
                    }
                }
            }
        }, options);
        // playerHandle is assigned in onReady just before controls, so the null check also covers
        // controls not yet existing.
        playerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerExitFullScreen() {
                if (viewState == 2) {
                    setPlayerVisible(FloatPlayerView.this, false);
                }
                if (playerHandle == null) return;
                controls.setFullscreenState(false);
                controls.setFullscreenIcon(false);
                controls.setFullscreenInsets(false);
            }

            @Override
            public void onYouTubePlayerEnterFullScreen() {
                setPlayerVisible(FloatPlayerView.this, true);
                if (playerHandle == null) return;
                controls.setFullscreenState(true);
                controls.setFullscreenIcon(true);
                controls.setFullscreenInsets(true);
            }
        });

        // Each button does what its view is: play/pause, previous and next go to the service, the
        // lock enters state 4, close clears the play list, the heart toggles the favourite, share
        // and download act on the current track, the list button goes back to the window that
        // shows the play list.
        layoutPlaylist.setOnClickListener(v -> onLayoutClick(v));
        viewBackground.setOnClickListener(v -> onBackgroundClick(v));
        ivPlayMode.setOnClickListener(v -> onPlayModeClick(v));
        ivRotate.setOnClickListener(v -> onActionToggleClick(v));
        ivPlayPause.setOnClickListener(onSettingsClick);
        ivClose2.setOnClickListener(v -> onClose2Click(v));
        ivNext.setOnClickListener(onCloseClick);
        ivVideoMode.setOnClickListener(v -> onVideoModeClick(v));
        ivLock.setOnClickListener(v -> onFullscreenClick(v));
        ivPlayModeToggle.setOnClickListener(v -> onPlayModeClick(v));

        // floatView's scroll listener leads to enterFullscreenHeader, which in state 4 turns
        // scrolling back off and restores the controls and brightness.
        floatView.setScrollListener(this::enterFullscreenHeader);
        // ivNextTrack and ivNext call onClose; ivPrevTrack and ivPrev call onMinimize. ivClose
        // requests rotation, and ivPlaylistToggle re-chooses the layout.
        ivNextTrack.setOnClickListener(onCloseClick);
        ivPrevTrack.setOnClickListener(onMinimizeClick);

        ivPrev.setOnClickListener(onMinimizeClick);
        ivClose.setOnClickListener(v -> onRotateClick(v));
        ivPlaylistToggle.setOnClickListener(v -> onRestoreClick(v));
        ivShare.setOnClickListener(v -> onShareOrDownloadClick(v));
        ivFavorite.setOnClickListener(v -> onLikeClick(v));
        ivDownload.setOnClickListener(v -> onShareOrDownloadClick(v));
        // ivExpand has both the drag listener and a click listener; the drag listener consumes
        // releases after a real drag, so the click fires only for taps.
        ivExpand.setOnTouchListener(touchListener);
        ivExpand.setOnClickListener(v -> onExpandClick(v));


    }

    private void onShareOrDownloadClick(View v) {
        // They go through the screen in front, as the app's other share and download buttons do.
        if (currentMusic != null && BaseApplication.getInstance().getCurrentActivity() instanceof BasePlayerActivity) {
            BasePlayerActivity activity = (BasePlayerActivity) BaseApplication.getInstance().getCurrentActivity();
            // The two buttons are told apart by view identity; with no track, or with a front
            // activity that is not a BasePlayerActivity, nothing happens.
            if (v == ivShare) {
                activity.shareApp(currentMusic.getId());
            } else {
                activity.downloadMusic(currentMusic);
            }
        }
    }

    private void onClose2Click(View v) {
        seekToPending();
    }

    private void onLikeClick(View v) {
        loadLikeState();
    }

    /**
     * Toggles the stored favourite and passes the new value to onFavoriteLoaded; does nothing
     * without a track.
     */
    public final void loadLikeState() {
        if (currentMusic == null) return;
        ApiCall.<Boolean>create(emitter -> {
            emitLikeState(emitter);
        }).compose(ResponseFlows.flowTransformer()).subscribe(new CallbackObserver<Boolean>(null) {
            @Override
            public void onNext(Boolean resp) {
                super.onNext(resp);
                onFavoriteLoaded(resp);
            }
        });
    }

    /**
     * position is in milliseconds; a totalDuration of -1 is replaced by the current playbackTime.
     * The YouTube player seeks in whole seconds, so position 65432 seeks to 65. onSeek runs for
     * every track, whichever player plays it.
     */
    public void updateProgress(long position, long durationMillis, long totalDuration) {
        if (totalDuration == -1) {
            totalDuration = (long) playbackTime;
        }
        if (currentMusic == null) return;
        if (!BaseApplication.getInstance().isExoPlayRes(currentMusic)) {
            if (playerHandle != null) {
                playerHandle.seekTo(position / 1000);
            }
        }
        onSeek(position, totalDuration);

    }

    /**
     * The local list is replaced only when the sizes differ or any index holds a different id, so
     * a reorder also counts as a change. For example, ids [a,b] against [b,a] differ at index 0
     * and replace the list, while identical ids leave the adapter untouched.
     */
    public void updatePlaylist(List<MusicEntity> items) {
        int oldSize = playlist.size();
        if (oldSize == items.size()) {
            for (int i = 0; i < oldSize; i++) {
                if (!TextUtils.equals(playlist.get(i).getId(), items.get(i).getId())) {
                    playlist.clear();
                    playlist.addAll(items);
                    setPlaylistItems(items);
                    break;
                }
            }
        } else {
            playlist.clear();
            playlist.addAll(items);
            setPlaylistItems(items);
        }

        rvPlaylist.scrollToPosition(items.indexOf(currentMusic));
    }

    /**
     * refreshWindow runs first, so the window is attached and laid out before any track is loaded.
     * currentMusic is updated only after the list comparison and scroll.
     */
    public void setPlaylist(List<MusicEntity> items, MusicEntity current) {
        refreshWindow();
        int oldSize = playlist.size();
        if (oldSize == items.size()) {
            for (int i = 0; i < oldSize; i++) {
                if (!TextUtils.equals(playlist.get(i).getId(), items.get(i).getId())) {

                    playlist.clear();
                    playlist.addAll(items);
                    setPlaylistItems(items);
                    break;
                }
            }
        } else {
            playlist.clear();
            playlist.addAll(items);
            setPlaylistItems(items);

        }
        rvPlaylist.scrollToPosition(items.indexOf(current));
        currentMusic = current;


        if (current != null) {

            // A YouTube track is loaded from 0 and played if the player is ready; otherwise
            // ivExpand stays visible until onReady loads it. A track played elsewhere pauses the
            // YouTube player and keeps ivExpand shown.
            if (!BaseApplication.getInstance().isExoPlayRes(current)) {
                if (playerHandle != null) {
                    playerHandle.loadVideo(current.getId(), 0);
                    playerHandle.play();
                    isPlaying = true;
                    ivExpand.setVisibility(View.INVISIBLE);
                } else {
                    ivExpand.setVisibility(View.VISIBLE);
                }

            } else {
                if (playerHandle != null) {
                    playerHandle.pause();
                    isPlaying = false;
                }

                updateFavoriteSelection(current);
                ivExpand.setVisibility(View.VISIBLE);


            }
            loadLike(current.getId(), true);
            tvTitle.setText(current.getTitle());
            tvTitleSmall.setText(current.getTitle());
            tvSubtitle.setText(current.getTitle());
            tvAuthor.setText(current.getAuthor());
            bindEntity(current);

            // The video mode button is shown only when getMediaType is 3 or more and the track is
            // not local.
            if (BaseApplication.getInstance().getAdController().getMediaType() < 3) {
                ivVideoMode.setVisibility(View.GONE);
            } else {
                if (current.getIsLocalMusic()) {
                    ivVideoMode.setVisibility(View.GONE);
                } else {
                    ivVideoMode.setVisibility(View.VISIBLE);
                }
            }


            loadShareState();
            loadFavoriteState();


        }
    }

    /**
     * currentMusic is cleared first, so pauseVideo pauses the YouTube player regardless of the
     * track's player. The receiver is unregistered only while the window is attached, matching its
     * registration in showWindow.
     */
    public void reset() {

        currentMusic = null;
        playlist.clear();

        if (floatView != null && floatView.getParent() != null) {

            pauseVideo();
            if (playerHandle != null) {
                playerHandle.loadVideo("null", 0);
            }
            appContext.unregisterReceiver(screenReceiver);
            windowManager.removeView(floatView);
        }
    }

    /**
     * The play button is always set to paused; the YouTube player is paused when there is no track
     * or when the track is not one that isExoPlayRes reports true for.
     */
    public void pauseVideo() {
        DebugLogger.logDebug("===pauseVideo=");
        setPlayingState(false);
        if (currentMusic == null || !BaseApplication.getInstance().isExoPlayRes(currentMusic)) {
            if (playerHandle != null) {
                DebugLogger.logDebug("===pauseVideo 1=");
                playerHandle.pause();
                isPlaying = false;
            }
        }


    }


    public abstract void onFavoriteLoaded(Boolean resp);

    public boolean isPlaying() {
        return isPlaying;
    }

    public abstract void setPlayingState(boolean setPlaying);



    public void refreshWindow() {
        showWindow();
    }


    /**
     * For a YouTube track the player resumes; for any other track the YouTube player is paused if
     * it was marked as playing, so it does not play alongside.
     */
    public void play(MusicEntity current) {
        DebugLogger.logDebug("===startVideo=");

        setPlayingState(true);
        if (!BaseApplication.getInstance().isExoPlayRes(current)) {
            if (playerHandle != null) {
                playerHandle.play();
                isPlaying = true;
            }
        } else if (isPlaying()) {
            if (playerHandle != null) {
                playerHandle.pause();
                isPlaying = false;
            }
        }
    }

    /**
     * True only in state 2 while attached; state 3 returns false.
     */
    public boolean isInFullscreen() {

        ViewParent vp = floatView.getParent();
        if (vp == null) return false;
        return viewState == 2;
    }

    /**
     * Width and height take the screen height and width, swapped, as measured at construction, so
     * 1080 by 2400 gives a window 2400 wide and 1080 high. From P onward, SHORT_EDGES lets the
     * window extend into a display cutout.
     */
    public void enterFullscreenMode() {
        playerView.enterFullScreen();
        viewState = 3;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            floatParams.layoutInDisplayCutoutMode = android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        floatParams.x = 0;
        floatParams.y = 0;
        floatParams.width = screenHeight;
        floatParams.height = screenWidth;
        windowManager.updateViewLayout(floatView, floatParams);
        layoutBottom.setVisibility(View.GONE);
        layoutControls.setVisibility(View.GONE);


    }

    /**
     * Locked state 4: the controls and bottom bars are hidden and the header is shown. The player
     * gets a top margin of topMarginSize plus statusBarHeight and a width of expandedWidth. The
     * current brightness is saved, and the window is dimmed to 0.01.
     */
    public final void enterFullscreen() {
        viewState = 4;
        if (controls != null) {
            controls.showUi(false);
        }
        isLocked = true;
        floatView.setCanScroll(true);
        layoutBottom.setVisibility(View.GONE);
        layoutControls.setVisibility(View.GONE);
        layoutFullscreenHeader.setVisibility(View.VISIBLE);
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) playerView.getLayoutParams();
        params.topMargin = topMarginSize + statusBarHeight;
        params.width = expandedWidth;
        playerView.setLayoutParams(params);
        savedBrightness = floatParams.screenBrightness;
        floatParams.screenBrightness = 0.01F;
        windowManager.updateViewLayout(floatView, floatParams);
    }

    /**
     * Nothing happens while detached or in state 4; coming from state 3, the player first leaves
     * full screen.
     */
    public void enterSmallMode() {
        if (floatView.getParent() == null) return;
        if (viewState == 3) {
            playerView.exitFullScreen();
        } else if (viewState == 4) {
            return;
        }

        if (controls != null) {
            controls.showUi(false);
        }
        layoutBottom.setVisibility(View.GONE);
        layoutControls.setVisibility(View.GONE);
        viewState = 1;
        layoutPlaylist.setVisibility(View.GONE);
        // A width of 0 with endToEnd 0 (the parent id) makes the player stretch across the window.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) playerView.getLayoutParams();
        params.width = 0;
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        params.endToEnd = 0;
        playerView.setLayoutParams(params);


        floatParams.width = collapsedWidth;
        floatParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        floatParams.x = lastX;
        floatParams.y = lastY;
        windowManager.updateViewLayout(floatView, floatParams);

        DebugLogger.logDebug("===entersmall===");

    }

    /**
     * Nothing happens while detached or in state 4. Any drop target left from a drag is removed
     * along with its mask.
     */
    public void enterInApp() {
        //float 存在于父视图中才允许操作
        if (floatView.getParent() == null) return;
        if (viewState == 4) return;
        if (floatRootView.getParent() != null) {
            windowManager.removeView(floatRootView);
            viewMask.setVisibility(View.INVISIBLE);
        }
        if (!isActionMode) {
            startProgressTracking();
        }

        if (controls != null) {
            controls.showUi(false);

        }
        layoutBottom.setVisibility(View.GONE);
        layoutControls.setVisibility(View.GONE);
        viewState = 0;
        // endToEnd -1 unsets the end constraint, so the player keeps its fixed collapsedWidth and
        // the play list fills the rest of the strip.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) playerView.getLayoutParams();
        params.width = collapsedWidth;
        params.height = collapsedHeight;
        params.endToEnd = -1;
        playerView.setLayoutParams(params);


        layoutPlaylist.setVisibility(View.VISIBLE);
        floatParams.width = screenWidth;
        floatParams.height = collapsedHeight;
        floatParams.x = 0;



        // When the activity reports a player y of 0, the strip docks at the bottom: at
        // screenHeight, or at usableHeight when IS_ACTION_BAR is false, minus collapsedHeight.
        // With usableHeight 2352 and collapsedHeight 200, y is 2152. With no current base
        // activity, y keeps its previous value.
        if (BaseApplication.getInstance().getCurrentBaseActivity() != null) {
            int templateHeight = BaseApplication.getInstance().getCurrentBaseActivity().getPlayerViewY();
            if (templateHeight == 0) {
                if (PrefsUtils.getBoolean(appContext, "IS_ACTION_BAR", false)) {
                    floatParams.y = screenHeight - collapsedHeight;
                } else {
                    floatParams.y = usableHeight - collapsedHeight;

                }
            } else {

                floatParams.y = templateHeight + playerOffsetY;

            }
        }


        windowManager.updateViewLayout(floatView, floatParams);
        DebugLogger.logDebug("===enterinapp===");
    }

    public void requestRotate() {
        if (callback != null) {
            callback.onRequestRotate(-1);
        }
    }

    /**
     * Loads the result of checkDownloaded through emitFavoriteState and passes it to
     * onShareLoaded.
     */
    public final void loadFavoriteState() {
        if (currentMusic == null) return;
        ApiCall.<Boolean>create(emitter -> {
            emitFavoriteState(emitter);
        }).compose(ResponseFlows.flowTransformer()).subscribe(new CallbackObserver<Boolean>(null) {
            @Override
            public void onNext(Boolean resp) {
                super.onNext(resp);
                onShareLoaded(resp);
            }
        });
    }

    /**
     * Loads the result of isInFavorite through emitShareState and passes it to onFavoriteLoaded.
     */
    public final void loadShareState() {
        if (currentMusic == null) return;
        ApiCall.<Boolean>create(emitter -> {
            emitShareState(emitter);
        }).compose(ResponseFlows.flowTransformer()).subscribe(new CallbackObserver<Boolean>(null) {
            @Override
            public void onNext(Boolean resp) {
                super.onNext(resp);
                onFavoriteLoaded(resp);
            }
        });
    }

    /**
     * Puts the window into state 2. Coming from state 3, the player leaves full screen; coming
     * from state 4, scrolling is turned off, the bars come back and the saved brightness is put
     * into floatParams, to be applied by the updateViewLayout below.
     */
    public final void enterFullscreenHeader() {
        if (controls != null) {
            controls.showUi(true);
        }

        if (viewState == 3) {
            playerView.exitFullScreen();

        } else if (viewState == 4) {
            floatView.setCanScroll(false);


            layoutBottom.setVisibility(View.VISIBLE);
            layoutControls.setVisibility(View.VISIBLE);
            layoutFullscreenHeader.setVisibility(View.GONE);
            if (savedBrightness == 0f) {
                savedBrightness = 1.0f;
            }
            floatParams.screenBrightness = savedBrightness;
        }
        // Rotate buttons are only shown when coming from the small window
        if (viewState == 1) {
            ivRotate.setVisibility(View.VISIBLE);
            ivPlayPause.setVisibility(View.VISIBLE);

        } else {
            ivRotate.setVisibility(View.INVISIBLE);
            ivPlayPause.setVisibility(View.GONE);

        }

        viewState = 2;
        layoutPlaylist.setVisibility(View.GONE);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) playerView.getLayoutParams();
        // topMargin 0 undoes the margin set for state 4, and width 0 with endToEnd 0 stretches the
        // player across the window.
        params.topMargin = 0;
        params.width = 0;
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        params.endToEnd = 0;
        playerView.setLayoutParams(params);
        Log.e("jfyv", "======start==");

        floatParams.width = screenWidth;
        floatParams.x = 0;
        // In the background the window starts below the status bar and its height is usableHeight
        // minus statusBarHeight, so its bottom edge stays at usableHeight. For example, with
        // usableHeight 2352 and statusBarHeight 80, y is 80 and the height is 2272.
        floatParams.y = isActionMode ? 0 : statusBarHeight;


            if (isActionMode) {

                if (!PrefsUtils.getBoolean(appContext, "IS_ACTION_BAR", false)) {
                    floatParams.height = usableHeight;

                } else {
                    floatParams.height = screenHeight;

                }
                floatDragCenter.setVisibility(View.VISIBLE);
            } else {
                floatDragCenter.setVisibility(View.GONE);
                floatParams.height = usableHeight - statusBarHeight;
            }

        windowManager.updateViewLayout(floatView, floatParams);


        layoutBottom.setVisibility(View.VISIBLE);
        layoutControls.setVisibility(View.VISIBLE);
        loadShareState();
        loadFavoriteState();


    }


    /**
     * Runs on the close-system-dialogs broadcast: state 3 goes back to 2 and state 2 re-chooses
     * between in-app and small; other states are left as they are.
     */
    public void onScreenChanged() {

        if (viewState == 3) {
            enterFullscreenHeader();

        } else if (viewState == 2) {

            restoreLayoutState();

        }
    }

    /**
     * In-app needs the app in front, a BaseActivity with its player bound, and a getPosition of 0;
     * anything else gives the small window. showWindow checks the same conditions except the
     * position.
     */
    public void restoreLayoutState() {
        if (isActionMode && BaseApplication.getInstance().getCurrentActivity() != null
                && BaseApplication.getInstance().getCurrentActivity() instanceof BaseActivity
                && BaseApplication.getInstance().getCurrentBaseActivity() != null
                && BaseApplication.getInstance().getCurrentBaseActivity().isPlayerBound()
                && BaseApplication.getInstance().getPosition() == 0) {
            enterInApp();
        } else {
            enterSmallMode();
        }
    }

    private void enterInAppDelayed() {
        enterInApp();

    }

    public final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        public final String reasonKey = "reason";
        public final String homeKeyValue = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any close-system-dialogs broadcast clears isScreenOff and re-checks the layout; the
            // reason extra is not read.
            if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                isScreenOff = false;
                onScreenChanged();
            }
        }
    };

    private void onPlayModeClick2Restore(View view) {
        restoreLayoutState();
    }

    /**
     * These static helpers let the anonymous player listeners reach instance methods and the list.
     */
    public static void resumeFullscreen(FloatPlayerView view) {
        view.enterFullscreenHeader();
    }

    public static void setPlayerVisible(FloatPlayerView view, boolean visible) {
        view.applyPlayerVisible(visible);
    }

    /**
     * Returns the live list, not a copy, so changes by the caller alter playlist itself.
     */
    public static List playlistOf(FloatPlayerView view) {
        return view.playlist;
    }

    /**
     * A null intent is ignored. Otherwise the intent is logged and passed to
     * BrandSafetyUtils.detectAdClick before the application context starts it.
     */
    public static void startActivitySafely(Application application, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Application;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "butterknife");
        application.startActivity(intent);
    }

    public abstract void bindEntity(MusicEntity entity);

    public abstract void loadLike(String id, boolean isLike);

    public abstract void showMusicInfo(MusicEntity entity);

    public final void applyPlayerVisible(boolean visible) {
    }

    public abstract void updateFavoriteSelection(MusicEntity entity);

    public abstract void setPlaylistItems(List<MusicEntity> items);

    /**
     * Both values are in milliseconds, as passed from onVideoDuration and updateProgress.
     */
    public abstract void onSeek(float seek, float total);

    /**
     * Runs from the constructor before windowManager, the screen sizes and any view exist.
     */
    public abstract void initWindow();

    public abstract void onShareLoaded(Boolean isShare);

    public abstract void seekToPending();

    /**
     * Called from onActionToggleClick and enterInApp only while isActionMode is false.
     */
    public abstract void startProgressTracking();


    /**
     * This class calls onPlaybackTime and onSeekProgress with milliseconds, onPlayingChanged and
     * onPlaybackEnded from player state changes, getPlayMode for the icon, and onSettings,
     * onMinimize, onClose and onRequestRotate from buttons and drags. onRequestRotate is always
     * called with -1 here.
     */
    public interface FloatListener {
        void onPlaybackTime(float time);

        void onPlayingChanged(boolean isPlaying);

        void onSeekProgress(float v, float startPosition);

        void onSettings();

        void onResize(int width, int height);

        void onPlaybackEnded();

        int getPlayMode();

        void onTrackSelected(MusicEntity entity);

        void onMinimize();

        void onSpeedChanged(float speed);

        void onClose();

        void onRequestRotate(int direction);
    }

    /**
     * Both layouts are inflated with no parent because each becomes the root of its own overlay
     * window. floatRootView is the drop target added during drags, and every other view is looked
     * up inside floatView.
     */
    public void inflateViews() {

        LayoutInflater inflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        floatView = (ScreenLockView) inflater.inflate(LayoutIds.layout_float_player, null);
        floatRootView = inflater.inflate(LayoutIds.layout_float_remove, null);
        playerView = floatView.findViewById(ViewIds.youtube_player_view);
        viewMask = floatView.findViewById(ViewIds.mask_layout);

        layoutBottom = floatView.findViewById(ViewIds.layout_bottom);
        layoutControls = floatView.findViewById(ViewIds.layout_controls);
        layoutFullscreenHeader = floatView.findViewById(ViewIds.layout_fullscreen_header);
        floatDragCenter = floatView.findViewById(ViewIds.float_drag_center);
        DeviceUtils.showWithHeight(appContext, floatDragCenter);


        ivPlayMode = floatView.findViewById(ViewIds.iv_play_mode);
        ivRotate = floatView.findViewById(ViewIds.iv_rotate);
        ivPlayPause = floatView.findViewById(ViewIds.iv_play_pause);
        ivClose2 = floatView.findViewById(ViewIds.iv_close2);
        viewBackground = floatView.findViewById(ViewIds.background_click_area);
        ivLock = floatView.findViewById(ViewIds.iv_lock);
        ivVideoMode = floatView.findViewById(ViewIds.iv_video_mode);
        ivNext = floatView.findViewById(ViewIds.iv_next);
        rvPlaylist = floatView.findViewById(ViewIds.rv_playlist);
        layoutPlaylist = floatView.findViewById(ViewIds.layout_playlist);
        ivNextTrack = floatView.findViewById(ViewIds.iv_next_track);
        ivPrevTrack = floatView.findViewById(ViewIds.iv_prev_track);
        ivPlayModeToggle = floatView.findViewById(ViewIds.iv_play_mode_toggle);
        ivClose = floatView.findViewById(ViewIds.iv_close);
        ivPlaylistToggle = floatView.findViewById(ViewIds.iv_playlist_toggle);
        ivPrev = floatView.findViewById(ViewIds.iv_prev);
        ivShare = floatView.findViewById(ViewIds.iv_share);
        ivFavorite = floatView.findViewById(ViewIds.iv_favorite);
        ivDownload = floatView.findViewById(ViewIds.iv_download);
        ivExpand = floatView.findViewById(ViewIds.iv_expand);

        tvTitle = floatView.findViewById(ViewIds.tv_title);
        tvTitleSmall = floatView.findViewById(ViewIds.tv_title_small);
        tvSubtitle = floatView.findViewById(ViewIds.tv_subtitle);
        ivLoop = floatView.findViewById(ViewIds.iv_loop);
        tvAuthor = floatView.findViewById(ViewIds.tv_author);


    }

}
