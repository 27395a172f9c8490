/*
 * Abstract activity base that runs a fixed sequence of subclass setup hooks, holds a presenter and
 * a player view, and keeps that view in step with a remote music player service. When the player
 * connection is made, syncPlayerState copies the service's current track, play state and progress
 * into the view, posts a MusicRefreshEvent and registers playerListener. From then on, that
 * listener's callbacks update the view and call the overridable on* hooks. The resumed flag is set
 * in onResume and cleared in onPause, and it limits play-button updates and event posts to the
 * foreground activity. onDestroy releases the callback, both service connections, the
 * ActivityStack entry, the presenter and the view binding.
 */
package com.solvatec.solvatec;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.library.musicplay.IDownloadService;
import com.library.musicplay.IMusicCallback;
import com.library.musicplay.IMusicPlayer;
import com.library.musicplay.LoadPopup;
import com.library.musicplay.greendao.DaoSession;
import com.library.musicplay.greendao.MusicEntity;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;
import com.solvatec.ads.ActivityStack;
import com.solvatec.ads.AdBase;
import com.solvatec.ads.AdEventTracker;
import com.solvatec.ads.BaseApplication;
import com.solvatec.ads.BaseView;
import com.solvatec.ads.DebugLogger;
import com.solvatec.ads.EventBusHelper;
import com.solvatec.ads.MusicRefreshEvent;
import com.solvatec.ads.PermissionRequester;
import com.solvatec.ads.PrefsUtils;
import com.solvatec.ads.StatusBarUtils;
import com.solvatec.ads.ToastUtils;
import com.solvatec.ads.WeakViewPresenter;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.List;

/**
 * Activity基类
 * 1. Presenter 持有管理
 * 2. 视图绑定管理
 * 3. 栈Activity管理
 * 4. 状态栏管理
 * 5. 音频相关配置
 */
public abstract class BaseActivity<T extends WeakViewPresenter,K extends BaseView> extends RxBaseActivity implements   AdBase  {

    /**
     * Released in onDestroy, which calls onFailed on it and then drops the reference.
     */
    public T presenter;
    /**
     * Made in onCreate right after setContentView; onDestroy skips Unbinder.EMPTY and unbinds at
     * most once, since it nulls the field.
     */
    public Unbinder unbinder;
    /**
     * The Bundle passed to onCreate, exposed through getSavedState; it is null on a fresh start.
     */
    public Bundle savedState;
    /**
     * When true, setFullScreenFlags adds SYSTEM_UI_FLAG_LIGHT_STATUS_BAR to the immersive flags.
     */
    public boolean actionBarMode = false;

    // 页面加载框
    public LoadPopup loadPopup;

    // 避免快速点击
    public static long lastClickTime;

    // 播放器相关
    public PlayerHelper playerHelper;

    /**
     * Assigned when playerConnection connects; the play methods and the player view's control
     * listeners call it directly.
     */
    public IMusicPlayer playerService;
    public IDownloadService downloadService;

    public DaoSession daoSession;
    public BaseView playerView;
    public BaseActivity currentActivity;
    /**
     * True between onResume and onPause; read through the static isResumed by the player
     * callbacks.
     */
    public boolean resumed;

    // 播放服务连接
    public ServiceConnection playerConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // syncPlayerState runs at once, so the view shows the service's state before the first
            // callback arrives.
            playerService = IMusicPlayer.Stub.asInterface(service);
            syncPlayerState();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the callback registration is dropped; playerService keeps its old reference.
            unregisterPlayerListener();
        }
    };

    // 下载服务连接
    public ServiceConnection downloadConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            downloadService = IDownloadService.Stub.asInterface(service);
            // Hook for subclasses to act once downloadService is set; empty here.
            onPlayerReady();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Matching hook for losing the download service; empty here.
            onPlaybackIdle();
        }
    };

    // 播放监听器
    public IMusicCallback playerListener = new IMusicCallback.Stub() {

        @Override
        public void onProgress(long currentPosition, long bufferedPos, long totalDuration) throws RemoteException {
            // playerView stays null when the layout has no view with getPlayerViewId, because
            // setupPlayerView swallows the failed lookup.
            if (playerView != null) {
                playerView.setProgress(currentPosition, bufferedPos, totalDuration);
            }
            onProgressUpdate(currentPosition, bufferedPos, totalDuration);
        }

        @Override
        public void onPlayStateChanged(boolean isPlaying) throws RemoteException {
            if (playerView != null) {
                playerView.setPlayStatus(isPlaying);
            }
            onPlayStatusChanged(isPlaying);
            // Each activity registers its own listener, so this check lets only the resumed one
            // post the refresh event and touch its play button.
            if (isResumed(BaseActivity.this)) {
                MusicEntity musicEntity = playerService.getCurrentMusic();
                if (musicEntity != null) {
                    EventBusHelper.getInstance().post(new MusicRefreshEvent(playerService.getCurrentMusic().getId(),playerService.isPlaying()));
                    // Applies only when the ad controller's media type is at most 2. The button
                    // gets true when isExoPlayRes accepts the current track or playback stopped: a
                    // paused track always gives true, a playing one only if isExoPlayRes accepts
                    // it.
                    if (BaseApplication.getInstance().getAdController().getMediaType() <= 2)
                        updatePlayButton(BaseApplication.getInstance().isExoPlayRes(playerService.getCurrentMusic()) || !isPlaying);
                } else {
                    // With no current track the event carries a null id and not-playing, and the
                    // button is set to true.
                    EventBusHelper.getInstance().post(new MusicRefreshEvent(null,false));
                    if (BaseApplication.getInstance().getAdController().getMediaType() <= 2)
                        updatePlayButton(true);
                }
            }
        }

        @Override
        public void onMusicChanged(MusicEntity musicEntity) throws RemoteException {
            if (playerView != null) {
                // The view receives the entity even when it is null; only the code after the
                // return needs a track.
                playerView.setPlayResoues(musicEntity);
            }
            if (musicEntity == null) {
                return;
            }
            if (isResumed(BaseActivity.this)) {
                if (BaseApplication.getInstance().getAdController().getMediaType() <= 2)
                    updatePlayButton(BaseApplication.getInstance().isExoPlayRes(musicEntity));
                DebugLogger.logDebug("===refreshUIResouse===" + musicEntity.getTitle());
            }
            // Runs whether or not the activity is resumed, unlike the button update above.
            onPlayResourceChanged(musicEntity);
        }

        @Override
        public void onPositionUpdate(long position) throws RemoteException {
            onPositionChanged(position);
        }

        @Override
        public void onModeChanged(int mode) throws RemoteException {
            onPlayModeChanged(mode);
        }


    };

    public static boolean isResumed(BaseActivity activity) {
        return activity.resumed;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With FLAG_ACTIVITY_BROUGHT_TO_FRONT on the launching intent, this instance finishes and
        // returns before any setup, so it never joins ActivityStack and has no view binding.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // Window features must be requested before setContentView, so initWindow runs first.
        initWindow();
        setContentView(createContentView());
        savedState = savedInstanceState;
        currentActivity = this;
        // Binding after setContentView lets ButterKnife find the inflated views.
        unbinder = ButterKnife.bind(this);

        // Removed again in onDestroy.
        ActivityStack.getInstance().addActivity(this);

        // shouldBindPlayer returns true unless overridden, so by default the status bar gets
        // AppColors.primary with light mode off.
        if (shouldBindPlayer()) {
            applyLayoutOption(AppColors.primary);
        }
        // initPresenter builds the injector that initLayout uses to inject the presenter, and
        // initDrawer looks up the title bar and banner views that initLayout may use.
        initPresenter();
        initDrawer();
        initLayout();
        setupToolbar();

        // Only a presenter assigned by a subclass before this point is attached.
        if (presenter != null) {
            presenter.onLoaded(this);
        }

        // These steps run after the init hooks above; setupPlayerView looks up getPlayerViewId in
        // the content view set earlier.
        setupPlayerView();
        initBottomBar();
        initEvents();
        initData();
        initPlayerPanel();

        // With the IS_ACTION_BAR preference on, the immersive flags and their listener are applied
        // here and again on every onResume.
        if (PrefsUtils.getBoolean(this, "IS_ACTION_BAR", false)) {
            setupSystemUiListener();
        }
        onInitFinished();
    }

    /**
     * Runs once at the end of onCreate, after every other setup step.
     */
    public void onInitFinished() {
    }

    public abstract void initWindow();

    /**
     * Called from onBackPressed after super.onBackPressed, only when the floating player is not
     * full screen.
     */
    public abstract void onBackAfterExit();

    @Override
    public void onResume() {
        super.onResume();
        AdEventTracker.onActivityStarted(this);
        // Set after the ad tracker call; cleared in onPause, which makes the player callbacks skip
        // UI updates.
        resumed = true;
        if (PrefsUtils.getBoolean(this, "IS_ACTION_BAR", false)) {
            setupSystemUiListener();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AdEventTracker.onActivityStopped(this);
        resumed = false;
    }

    @Override
    public void onDestroy() {
        // 解除注册，防止内存泄露
        try {
            if (playerService != null) {
                playerService.unregisterCallback(playerListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 解绑定播放服务
        try {
            // unbindService throws IllegalArgumentException for a connection that is not bound, as
            // after the early finish in onCreate; each step has its own catch so the later
            // teardown still runs.
            unbindService(playerConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 解绑定下载服务
        try {
            unbindService(downloadConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (loadPopup != null && loadPopup.isShowing()) {
            loadPopup.dismiss();
        }
        ActivityStack.getInstance().removeActivity(this);

        if (presenter != null) {
            presenter.onFailed();
            presenter = null;
        }

        // Unbinder.EMPTY carries no bindings, so it is skipped.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
            unbinder = null;
        }
        // Runs after all of this class's own teardown.
        super.onDestroy();

    }

    @Override
    public void showLoading() {
        if(loadPopup == null){
            loadPopup = new LoadPopup(this);
        }
        // loadingShown is set before show, so if show throws the popup still counts as shown and
        // later calls do nothing until hideLoading clears the flag.
        if (!loadPopup.isShowing() && !loadingShown) {
            try {
                Log.e("jfydoalog","==show=");
                loadingShown = true;
                loadPopup.show();
            }catch (Exception ignored){

            }
        }
    }
    /**
     * Tracks pairing of showLoading and hideLoading apart from the popup's own isShowing.
     */
    public boolean loadingShown;
    @Override
    public void hideLoading() {
        if (loadPopup != null && loadingShown) {
            try {
                Log.e("jfydoalog","==dis="+loadingShown);
                // Dismissal is posted to the UI thread so hideLoading can be called from a
                // background thread; when called off that thread, the flag is cleared before the
                // dismiss actually runs.
                this.runOnUiThread(this::dismissPopup);
                loadingShown = false;
            }catch (Exception ignored){

            }
        }
    }
    private void dismissPopup() {
        loadPopup.dismiss();
    }

    @Override
    public void showMessage(String msg) {
        // Null or empty messages are ignored, because TextUtils.isEmpty covers both.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }

    // 公共方法
    /**
     * 获取当前上下文环境
     */
    @Override
    public Context getContext() {
        return this;
    }

    public void playEntity(MusicEntity musicEntity, boolean autoCover) {
        // On API 33 and up it asks for POST_NOTIFICATIONS without waiting for the answer; playback
        // below goes ahead either way.
        if (Build.VERSION.SDK_INT >= 33) {
            new PermissionRequester(this).request(Manifest.permission.POST_NOTIFICATIONS).subscribe(granted -> onPlayEntityPermissionGranted(granted));
        }
        // Unless floating is disabled, on API 23 and up without overlay permission it opens the
        // overlay settings screen for this package with request code 0 and does not play; nothing
        // here retries after the grant. In every other case the entity goes straight to
        // playerService.
        if (!BaseApplication.getInstance().isFloatingDisabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    startActivityForResultSafely(this,new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 0);
                } else {
                    try {
                        playerService.play(musicEntity, autoCover);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    playerService.play(musicEntity, autoCover);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                playerService.play(musicEntity, autoCover);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void onPlayPermissionGranted(Boolean p0) throws Throwable {

    }

    public static void onPlayEntityPermissionGranted(Boolean p0) throws Throwable {

    }

    /**
     * Same notification and overlay gating as playEntity, then resList and startIndex are handed
     * to the service.
     */
    public void playList(List<MusicEntity> resList, int startIndex) {
        if (Build.VERSION.SDK_INT >= 33) {
            new PermissionRequester(this).request(Manifest.permission.POST_NOTIFICATIONS).subscribe(granted -> onPlayPermissionGranted(granted));
        }
        if (!BaseApplication.getInstance().isFloatingDisabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    startActivityForResultSafely(this,new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 0);
                } else {
                    try {
                        playerService.playList(resList, startIndex);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    playerService.playList(resList, startIndex);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                playerService.playList(resList, startIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Re-applies the full flag set on every change, whatever visibility bits were reported.
     */
    private void onSystemUiVisibilityChanged(Window window,int visibility){
        this.setFullScreenFlags(window);
    }

    /**
     * Applies the flags once, then again on each reported visibility change, so bars that reappear
     * are hidden again.
     */
    public void setupSystemUiListener() {
        // 获取当前的 Window
        Window window = getWindow();

        this.setFullScreenFlags(window);

// 直接给 window.getDecorView() 设置监听器
        window.getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> onSystemUiVisibilityChanged(window, visibility));

    }

    public void setFullScreenFlags(Window window) {
        // The LAYOUT flags let content draw behind the status and navigation bars, HIDE_NAVIGATION
        // hides the navigation bar, and the IMMERSIVE flags keep it hidden until the user swipes.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // Only actionBarMode changes the result: the LAYOUT_STABLE added in the other branch is
        // already in flags.
        if (actionBarMode) {
            flags = (flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            flags = (flags | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * Logs the call, returns without starting anything on a null intent, reports the intent to
     * BrandSafetyUtils.detectAdClick, then starts it for a result with the given request code.
     */
    public static void startActivityForResultSafely(ComponentActivity p0,Intent p1,int p2) {
        Logger.d(
                "SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (p1 == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(p1, "butterknife");
        p0.startActivityForResult(p1, p2);
    }

    @Override
    public void onBackPressed() {
        // When the floating player is enabled and full screen, back only restores its layout and
        // the activity stays; otherwise normal back handling runs and then onBackAfterExit.
        if(!BaseApplication.getInstance().isFloatingDisabled() && BaseApplication.getInstance().getFloatPlayer().isInFullscreen()){
            BaseApplication.getInstance().getFloatPlayer().restoreLayoutState();
        }else {
            super.onBackPressed();
            onBackAfterExit();
        }
    }

    public void setupPlayerView(){
        // A missing view makes findViewById return null and setClickListener throw; the empty
        // catch then leaves playerView null and the activity with no player controls.
        try {
            playerView = findViewById (getPlayerViewId());
            playerView.setClickListener(new BaseView.ControlListener() {
                @Override
                public void onNextClick() {
                    try {
                        playerService.next();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPlayClick() {
                    try {
                        playerService.isPaused();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            });
            // Layout changes of the player view are forwarded to onLayoutChanged.
            playerView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> onLayoutChanged(v, left,  top,  right,  bottom,  oldLeft,  oldTop,  oldRight,  oldBottom));
        }catch (Exception e){
        }
    }

    private void onLayoutChanged(View v,int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // While floating is enabled and this activity is resumed, a vertical move of the player
        // view makes the floating player restore its layout. For example, top going from 1800 to
        // 1650 triggers it, but a change to left only does not.
        if(!BaseApplication.getInstance().isFloatingDisabled()){
            if(resumed){
                if(top!=oldTop){
                    BaseApplication.getInstance().getFloatPlayer().restoreLayoutState();
                }
            }
        }
        DebugLogger.logDebug((top!=oldTop)+"=====addOnLayoutChangeListener===="+getClass().getSimpleName());
    }

    /**
     * 初始化Toolbar
     */
    public abstract void setupToolbar();

    /**
     * 初始化界面
     */
    public abstract void initLayout();

    /**
     * 初始化底部bar
     */
    public abstract void initBottomBar();

    /**
     * 初始化侧边栏
     */
    public abstract void initDrawer();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 初始化事件
     */
    public abstract void initEvents();

    /**
     * 初始化播放器面板
     */
    public abstract void initPlayerPanel();

    /**
     * 初始化Presenter
     */
    public abstract void initPresenter();

    /**
     * 获取页面主布局
     */
    public abstract View createContentView();

    /**
     * 更新播放按钮状态
     */
    public abstract void updatePlayButton(boolean state);


    // 播放服务相关
    public boolean shouldBindPlayer() {
        return true;
    }

    /**
     * Returns the screen y of the player view's top edge, or 0 with no player view, which looks
     * the same as a view at the very top.
     */
    public int getPlayerViewY(){
        if(playerView != null){
            int[] location = new int[2];
            playerView.getLocationOnScreen(location);
            return location[1];
        }
        return 0;
    }

    @Override
    public <V> LifecycleTransformer<V> bindUntilDestroy() {
        // Streams composed with this transformer end at the activity's DESTROY lifecycle event.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }
    // 播放服务生命周期回调
    public void onPlayerReady() {

    }

    public void onPlaybackIdle() {

    }

    public abstract int getPlayerViewId();

    public Bundle getSavedState() {
        return savedState;
    }

    public boolean isPlayerBound() {
        // True only if the player view was found; it says nothing about the service connection.
        return playerView != null;
    }

    public boolean handleDispatchTouchEvent(MotionEvent ev) {
        // A down event within 200 ms of the last accepted one is consumed and never reaches the
        // views; the other events of that gesture still pass through.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isFastClick()){
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Logger.d("ButterKnife|SafeDK: Execution> Lcom/solvatec/solvatec/d8w;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
        // Every touch is reported to DetectTouchUtils before the fast-click filter runs.
        DetectTouchUtils.activityOnTouch("butterknife", ev);
        return handleDispatchTouchEvent(ev);
    }

    /**
     * lastClickTime is static, so one 200 ms window is shared by all activities and callers.
     * Example: accepted at t=1000, a call at 1150 gives 150, which counts as fast and leaves the
     * time at 1000; a call at 1250 gives 250, not fast, and the time becomes 1250. A duration of 0
     * or less is not fast and also resets the time.
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        long duration = currentTime - lastClickTime;
        if (0 < duration && duration < 200) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    // 播放器同步与监听器注册
    public void syncPlayerState() {

        // The snapshot is pushed before registering the callback, so the view and subscribers
        // start from current state. A RemoteException on any read skips the registration.
        try {
            MusicEntity musicEntity = playerService.getCurrentMusic();
            if (playerView != null) {
                playerView.setPlayResoues(musicEntity);
                playerView.setPlayStatus(playerService.isPlaying());
                playerView.setProgress(playerService.getCurrentPosition(), playerService.getBufferedPosition(), playerService.getDuration());
            }
            if (musicEntity != null) {
                EventBusHelper.getInstance().post(new MusicRefreshEvent(musicEntity.getId(), playerService.isPlaying()));
            } else {
                EventBusHelper.getInstance().post(new MusicRefreshEvent(null, false));
            }
            playerService.registerCallback(playerListener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void unregisterPlayerListener() {
        try {
            // Does nothing when playerService is null; any failure is printed and ignored.
            if (playerService != null) {
                playerService.unregisterCallback(playerListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 播放事件回调
    public void onProgressUpdate(long currentPos, long bufferedPos, long totalDuration) {

    }

    public void onPlayStatusChanged(boolean isPlaying) {

    }

    public void onPlayResourceChanged(MusicEntity musicEntity) {

    }

    public void onPositionChanged(long position) {

    }

    public void onPlayModeChanged(int mode) {

    }

    public void applyLayoutOption(int option) {
        // Colors the status bar with option, then turns light mode off; onCreate calls it with
        // AppColors.primary.
        StatusBarHelper.with(this).setColor(option).apply();
        StatusBarUtils.setLightMode(this,false);
    }
}
