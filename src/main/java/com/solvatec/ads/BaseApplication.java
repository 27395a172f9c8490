/*
 * Application base that, only in the main process, holds the injected presenter and DAO session,
 * tracks activities through lifecycle callbacks, seeds default song lists on first launch and
 * keeps the ad switches and a region flag. Subclasses supply initCore, initDependencies and
 * initAdsUi: onCreate calls initCore, then initAppLifecycle, which calls initDependencies before
 * sending three ad-count requests. Each reply can switch off one ad kind, both in the three
 * enabled flags and on the Notice controller if one exists, so controllers built later by
 * getAdController or received by onAdControllerReady get the same switches. The YOUTUBE_MUSIC_HEI
 * preference is written by setAccount and setMusicInfo and read by isRegionBlocked.
 */
package com.solvatec.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Insets;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.support.multidex.MultiDex;

import com.google.firebase.messaging.FirebaseMessaging;
import com.library.musicplay.greendao.DaoSession;
import com.library.musicplay.greendao.MusicEntity;
import com.library.musicplay.greendao.SongListEntity;
import com.library.musicplay.greendao.SongListEntityDao;
import com.solvatec.solvatec.BaseActivity;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public abstract class BaseApplication<V extends BaseView2, F extends FloatPlayerView> extends ApplicationBase implements AppConfigListener {


    /**
     * Set in onCreate only after the main-process check, so getInstance returns null in any other
     * process of the app.
     */
    @SuppressLint("StaticFieldLeak")
    public static BaseApplication instance;
    public LocationPresenter<V> presenter;
    public DaoSession daoSession;
    public HtmlPage geoInfo;

    /**
     * Started minus stopped activities, changed only by the lifecycle callbacks.
     */
    public int startedActivityCount;
    public TelephonyManager telephonyManager;
    /**
     * Defaults until initLocale, getCountry or getLanguage replace them; replacements are stored
     * in lower case.
     */
    public String language = "ja", country = "jp";
    /**
     * Kept at 0 or above by setPosition.
     */
    public int position = 0;
    /**
     * Built lazily by getAdController or replaced in onAdControllerReady; requestAd zeroes an ad
     * kind on it only when it already exists.
     */
    public Notice adController;
    /**
     * Created minus destroyed activities; reaching 0 in onActivityDestroyed clears both
     * current-activity references.
     */
    public int activityCount;
    public AlbumPage musicInfo;
    public FormResult account;
    public WindowManager windowManager;
    public Handler mainHandler;
    public Activity currentActivity;
    public BaseActivity currentBaseActivity;

    public ViewGroup rootView;
    /**
     * Returned by getFloatPlayer; the resume callback and setPosition call restoreLayoutState on
     * it whenever media type is not 4, so it must be set before then.
     */
    public F playerFragment;

    public MusicApi2 config;
    public V view;
    public long timestamp;

    /**
     * All start true; a requestAd reply other than 1 turns one off for the rest of the process,
     * and every controller built or received afterwards gets that kind set to 0.
     */
    public boolean nativeEnabled = true, fullEnabled = true, bannerEnabled = true;

    /** When the app last went to the background; 0 while it is in front. */
    public long backgroundTime;
    /** The open-ad container, inflated on first use. */
    public ViewGroup openAdContainer;
    /** The model with the backend calls, injected with the rest. */
    public V repository;


    /**
     * Asks the presenter for remote config and geo data; getCountryCode prefers the geoInfo stored
     * through setGeoInfo over the network country.
     */
    public void initPresenters() {
        presenter.fetchConfig();
        presenter.fetchGeoInfo();
    }

    /**
     * Being final, subclasses change this sequence only through initDependencies, which runs
     * before the callbacks are registered and before the handler, ad requests and presenter saves.
     */
    public final void initAppLifecycle() {
        initDependencies();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                DebugLogger.logDebug("app=====onActivityCreated=");

                activityCount++;

            }

            @Override
            public void onActivityStarted(Activity activity) {

                DebugLogger.logDebug("app=====onActivityStarted=" + activity);
                startedActivityCount++;
                currentActivity = activity;
                if (activity instanceof BaseActivity) {
                    currentBaseActivity = (BaseActivity) activity;
                }

            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
                if (activity instanceof BaseActivity) {
                    currentBaseActivity = (BaseActivity) activity;
                }
                // Outside media type 4 the float player is used, so its saved layout is restored
                // each time an activity comes to the front.
                if (!isAdsEnabled()) {
                    getFloatPlayer().restoreLayoutState();
                }
                DebugLogger.logDebug("===onresume==" + activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                DebugLogger.logDebug("app=====onActivityStopped=" + activity);
                startedActivityCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {

                // 退出应用
                if (--activityCount == 0) {
                    // The predecrement means the last destroyed activity brings the count to 0,
                    // after which getCurrentActivity and getCurrentBaseActivity return null.
                    currentActivity = null;
                    currentBaseActivity = null;

                }
            }

        });
        mainHandler = new Handler(Looper.getMainLooper());
        // requestAd does nothing while view is null, so view must be set by this point for these
        // three requests to go out; each sends isDefault 0 and adId 2.
        requestAd("Banner", 0, 2);
        requestAd("full", 0, 2);
        requestAd("native", 0, 2);
        presenter.saveLanguageSetting();
        presenter.saveYoutubeVersion();


    }

    /**
     * Runs first inside initAppLifecycle, before the callbacks are registered and the ad requests
     * sent.
     */
    public abstract void initDependencies();


    @Override
    public void setAccount(FormResult accountInfo) {
        this.account = accountInfo;
        // Stores true when accountInfo is null or has no items and no sections, false otherwise;
        // e.g. 0 items and 2 sections stores false. isRegionBlocked treats true as blocked, and
        // the event is posted after every write.
        if (account != null && account.getItems().size() == 0 && account.getSections().size() == 0) {
            PrefsUtils.putValue(getInstance(), "YOUTUBE_MUSIC_HEI", true);
        } else if (account == null) {
            PrefsUtils.putValue(getInstance(), "YOUTUBE_MUSIC_HEI", true);
        } else {
            PrefsUtils.putValue(getInstance(), "YOUTUBE_MUSIC_HEI", false);
        }
        EventBusHelper.getInstance().post(new MusicAvailabilityEvent());

    }

    public void initLocale() {
        Locale local;
        // From Android N the first entry of the default locale list is used; older versions read
        // Locale.getDefault().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            local = LocaleList.getDefault().get(0);
        } else {
            local = Locale.getDefault();
        }
        language = local.getLanguage().toLowerCase();
        country = local.getCountry().toLowerCase();
        // refreshData runs only after both fields have been replaced.
        presenter.refreshData();
    }


    public String getCountryCode() {

        if (telephonyManager == null)
            telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Starts from the network country, which geoInfo overrides whenever it has a non-null
        // country code.
        String countryCode = telephonyManager.getNetworkCountryIso();
        if (geoInfo != null) {
            if (geoInfo.getCountryCode() != null) {
                countryCode = geoInfo.getCountryCode();
            }

        }
        // Empty or CN in any case falls back to JP; e.g. network "cn" with no geo data returns
        // "JP", while a geo code "us" returns "US".
        if (TextUtils.isEmpty(countryCode) || TextUtils.equals(countryCode.toUpperCase(), "CN")) {
            countryCode = "JP";
        }
        DebugLogger.logDebug("======ip=====" + countryCode);
        return countryCode.toUpperCase();
    }

    @SuppressLint("ObsoleteSdkInt")
    public int getScreenWidth() {

        if (windowManager == null)
            windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        int width;
        // API 30 and above measure the current window's bounds; older versions read the display's
        // real size.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
            width = windowMetrics.getBounds().width();
        } else {
            Point size = new Point();
            windowManager.getDefaultDisplay().getRealSize(size);
            width = size.x;
        }
        return width;


    }


    @Override
    public void setMusicInfo(AlbumPage musicInfo) {
        this.musicInfo = musicInfo;
        // Same flag rule as setAccount, but "empty" means no sections. A non-null musicInfo with
        // null sections takes the final branch and stores false.
        if (this.musicInfo != null && this.musicInfo.getSections() != null && this.musicInfo.getSections().size() == 0) {
            PrefsUtils.putValue(getInstance(), "YOUTUBE_MUSIC_HEI", true);
        } else if (this.musicInfo == null) {
            PrefsUtils.putValue(getInstance(), "YOUTUBE_MUSIC_HEI", true);
        } else {
            PrefsUtils.putValue(getInstance(), "YOUTUBE_MUSIC_HEI", false);
        }
        EventBusHelper.getInstance().post(new MusicAvailabilityEvent());


    }


    public boolean isExoPlayRes(MusicEntity data) {
        // && binds tighter than ||, so three cases return true: an item with is_mv 0 whose pic is
        // empty or lacks the host text, a local item, or a downloaded item whose file at MUSIC_DIR
        // plus id exists.
        return (data.getIs_mv() == 0 && (TextUtils.isEmpty(data.getPic()) || !data.getPic().contains("i.ytimg.com"))) || data.getIsLocalMusic() ||

                data.getIsDownloadSuccess() && new File(MusicConfig.MUSIC_DIR + data.getId()).exists();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Continues only in the main process, whose name equals the package; when getProcessName
        // finds no entry it returns null and this returns early too.
        if (!getPackageName().equals(getProcessName(this, android.os.Process.myPid()))) {
            return;
        }
        // Set before initCore and initAppLifecycle, so getInstance already returns this app while
        // they run.
        instance = this;
        initCore();
        // presenter may still be null after initCore, so the attach is guarded.
        if (presenter != null) {
            presenter.attachView(this);
        }
        // Stored before any height lookup, because getScreenHeight reads IS_ACTION_BAR to decide
        // whether to subtract the bottom inset.
        PrefsUtils.putValue(this, "IS_ACTION_BAR", DeviceUtils.hasNavigationBar(this));
        initAppLifecycle();
        // First launch creates the five fixed song lists by id; insertOrReplace keeps a repeated
        // run from adding duplicate rows. Setting UPDATE_RECENT_VIDEO here makes the next block
        // skip on this same run.
        if (!PrefsUtils.getBoolean(this, "FIRST_LUNCH", false)) {
            SongListEntityDao dao = daoSession.getSongListEntityDao();
            SongListEntity localSongList = new SongListEntity();
            localSongList.set_id(MusicConfig.ID_ONE);
            SongListEntity likeSongList = new SongListEntity();
            likeSongList.set_id(MusicConfig.ID_TWO);
            SongListEntity historySongList = new SongListEntity();
            historySongList.set_id(MusicConfig.ID_THREE);
            SongListEntity downloadSongList = new SongListEntity();
            downloadSongList.set_id(MusicConfig.ID_FOUR);
            SongListEntity recentVideoList = new SongListEntity();
            recentVideoList.set_id(MusicConfig.ID_1005);

            dao.insertOrReplace(localSongList);
            dao.insertOrReplace(likeSongList);
            dao.insertOrReplace(historySongList);
            dao.insertOrReplace(downloadSongList);
            dao.insertOrReplace(recentVideoList);
            Calendar c = Calendar.getInstance();
            // Calendar months start at 0, hence the +1; e.g. month index 2 is logged as 3, with no
            // zero padding.
            AdEventTracker.logEvent("新用户安装", c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DATE));
            PrefsUtils.putValue(this, "INSTALL_TIME", System.currentTimeMillis());
            PrefsUtils.putValue(this, "FIRST_LUNCH", true);
            PrefsUtils.putValue(this, "UPDATE_RECENT_VIDEO", true);
        }
        // When FIRST_LUNCH is already set but UPDATE_RECENT_VIDEO is not, only the recent-video
        // list is added, once.
        if (!PrefsUtils.getBoolean(this, "UPDATE_RECENT_VIDEO", false)) {
            SongListEntityDao dao = daoSession.getSongListEntityDao();
            SongListEntity recentVideoList = new SongListEntity();
            recentVideoList.set_id(MusicConfig.ID_1005);
            dao.insertOrReplace(recentVideoList);
            PrefsUtils.putValue(this, "UPDATE_RECENT_VIDEO", true);
        }

    }

    /**
     * Called from onCreate after instance is set and before the presenter attach and
     * initAppLifecycle.
     */
    public abstract void initCore();


    /**
     * Scans the running processes for pid; returns null when the list is null or has no match.
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;

    }


    public Notice getAdController() {
        if (adController == null) {

            // With MUMA set, the controller is Notice(4, 1) and the three switches always apply;
            // the topic subscription, ja, ko or en by language, is made once and marked by
            // FIREBASE_SUB1.
            if (PrefsUtils.getBoolean(this, "MUMA", false)) {
                adController = new Notice(4, 1);
                if (!bannerEnabled) {
                    adController.setAdBanner(0);
                }
                if (!fullEnabled) {
                    adController.setAdInter(0);
                }
                if (!nativeEnabled) {
                    adController.setAdNative(0);
                }
                if (!PrefsUtils.getBoolean(this, "FIREBASE_SUB1", false)) {
                    if (TextUtils.equals(language, "ja")) {
                        FirebaseMessaging.getInstance().subscribeToTopic("open_download_ja");
                    } else if (TextUtils.equals(language, "ko")) {
                        FirebaseMessaging.getInstance().subscribeToTopic("open_download_ko");
                    } else {
                        FirebaseMessaging.getInstance().subscribeToTopic("open_download_en");
                    }

                    PrefsUtils.putValue(this, "FIREBASE_SUB1", true);
                }
            } else {
                // Otherwise RES_TYPE, default 1, drives both arguments: 1 gives Notice(1, 0) with
                // the switches left alone, 3 gives Notice(3, 1) with them applied.
                int resType = PrefsUtils.getInt(this, "RES_TYPE", 1);
                adController = new Notice(resType, resType > 1 ? 1 : 0);
                if (resType > 1) {
                    if (!bannerEnabled) {
                        adController.setAdBanner(0);
                    }
                    if (!fullEnabled) {
                        adController.setAdInter(0);
                    }
                    if (!nativeEnabled) {
                        adController.setAdNative(0);
                    }
                }

            }

        }
        return adController;
    }


    /**
     * Refills language and country only when country is empty, e.g. after initLocale read a locale
     * with no country.
     */
    public String getCountry() {
        if (TextUtils.isEmpty(country)) {
            Locale local;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                local = LocaleList.getDefault().get(0);
            } else {
                local = Locale.getDefault();
            }
            language = local.getLanguage().toLowerCase();
            country = local.getCountry().toLowerCase();
        }
        return country;
    }

    public boolean isRegionBlocked() {
        // Blocked when the flag is set; otherwise when getCountryCode is in the controller's comma
        // list, KR if that list is empty, compared untrimmed; otherwise unless getSytm returns 1.
        // E.g. list "KR,US" with code US gives true.
        if (PrefsUtils.getBoolean(BaseApplication.getInstance(), "YOUTUBE_MUSIC_HEI", false))
            return true;
        String ytmusDisableCountry = BaseApplication.getInstance().getAdController().getYtmusDisableCountry();
        if (TextUtils.isEmpty(ytmusDisableCountry)) {
            ytmusDisableCountry = "KR";
        }
        if (Arrays.asList(ytmusDisableCountry.split(",")).contains(BaseApplication.getInstance().getCountryCode())) {
            return true;
        } else {
            return BaseApplication.getInstance().getAdController().getSytm() != 1;
        }
    }

    /**
     * Same lazy refill as getCountry, triggered by language being empty.
     */
    public String getLanguage() {
        if (TextUtils.isEmpty(language)) {
            Locale local;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                local = LocaleList.getDefault().get(0);
            } else {
                local = Locale.getDefault();
            }
            language = local.getLanguage().toLowerCase();
            country = local.getCountry().toLowerCase();
        }
        return language;
    }

    /**
     * Clamps negatives to 0, e.g. -3 stores 0, then restores the float player layout unless media
     * type is 4.
     */
    public void setPosition(int position) {
        this.position = position;
        if (this.position < 0) {
            this.position = 0;
        }
        if (!isAdsEnabled()) {
            getFloatPlayer().restoreLayoutState();
        }
    }


    @SuppressLint("ObsoleteSdkInt")
    public int getScreenHeight() {
        if (windowManager == null) {
            windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        }
        int height;
        // The bottom system-bar inset is subtracted unless IS_ACTION_BAR was stored true, e.g.
        // bounds 2400 and inset 48 give 2352; below API 30 the real display height is returned as
        // is.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
            Insets insets = windowMetrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            if (PrefsUtils.getBoolean(this, "IS_ACTION_BAR", false))
                height = windowMetrics.getBounds().height();
            else
                height = windowMetrics.getBounds().height() - insets.bottom;
        } else {
            Point size = new Point();
            windowManager.getDefaultDisplay().getRealSize(size);
            height = size.y;
        }
        return height;

    }


    public void requestAd(final String adType, int isDefault, int adId) {

        DebugLogger.logDebug(adType + "------saveip==1=" + isDefault);
        if (view != null) {

            view.requestCount(adType, DeviceUtils.getAndroidId(), isDefault, adId)
                    .compose(ResponseFlows.flowTransformer())
                    .compose(ResponseFlows.responseTransformer())
                    .subscribe(new CallbackObserver<Integer>(null) {
                        @Override
                        public void onNext(Integer integer) {
                            super.onNext(integer);
                            DebugLogger.logDebug("------saveip=2==" + integer);

                            // Any reply other than 1 disables that kind; adType is lowercased, so
                            // "Banner" matches, and unknown type names change nothing.
                            if (integer != 1) {
                                switch (adType.toLowerCase()) {
                                    case "banner":
                                        bannerEnabled = false;
                                        if (adController != null) {
                                            adController.setAdBanner(0);
                                        }
                                        break;
                                    case "full":
                                        fullEnabled = false;
                                        if (adController != null) {
                                            adController.setAdInter(0);
                                        }
                                        break;
                                    case "native":

                                        nativeEnabled = false;
                                        if (adController != null) {
                                            adController.setAdNative(0);
                                        }
                                        break;
                                }

                            }
                        }
                    });
        }

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onAdDismissed() {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdControllerReady(Notice adController, int index) {

        if (!bannerEnabled) {
            adController.setAdBanner(0);
        }
        if (!fullEnabled) {
            adController.setAdInter(0);
        }
        if (!nativeEnabled) {
            adController.setAdNative(0);
        }
        BaseApplication.getInstance().adController = adController;
        EventBusHelper.getInstance().post(new AdConfigChangedEvent());
        initAdsUi();

    }

    @Override
    public void onNotify(String message) {
    }


    /**
     * Called last in onAdControllerReady, after the new controller is stored and announced.
     */
    public abstract void initAdsUi();

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public F getFloatPlayer() {
        return playerFragment;
    }

    public BaseActivity getCurrentBaseActivity() {
        return currentBaseActivity;
    }

    /**
     * Returns the instance set in onCreate, or null before that or outside the main process.
     */
    public static synchronized BaseApplication getInstance() {
        return instance;
    }


    @Override
    public void setGeoInfo(HtmlPage geoInfo) {
        this.geoInfo = geoInfo;
    }


    /**
     * True when the controller's media type is 4; calling it builds the controller through
     * getAdController if none exists yet.
     */
    public boolean isAdsEnabled() {
        return getAdController().getMediaType() == 4;
    }

    /**
     * Media type 4 plays everything through ExoPlayer; the other types play YouTube items in the
     * float player.
     */
    public boolean isExoPlayerEnabled() {
        return isAdsEnabled();
    }

    /**
     * The float player window is not used while ExoPlayer plays everything.
     */
    public boolean isFloatingDisabled() {
        return isExoPlayerEnabled();
    }

    public AlbumPage getMusicInfo() {
        return musicInfo;
    }


    public void seekTo(long position) {
        // Passes position straight to the presenter, which must be set.
        presenter.loadAfterDelay(position);
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }


    public int getPosition() {
        return position;
    }


    public V getView() {
        return view;
    }


    public FormResult getUserInfo() {
        return account;
    }

    /**
     * MultiDex.install runs right after the base context is attached, before onCreate.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

}
