/*
 * Application class that sets refresh-layout defaults, builds dependency injection, starts ads and
 * a notification service, and fetches account info. A lifecycle callback stamps backgroundTime in
 * onStop, and the next onResume compares the time away with a controller-supplied gap before
 * passing openAdContainer to AdManager5.showBanner. initCore builds the AppModule that BasePopup
 * and SearchPresenter read through getAppComponent, so it must run before they initialise.
 * initAdsUi stores the fetched FeedInfo in findResult and posts a FindSuccessEvent.
 */
package com.solvatec.solvatec.app;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.library.musicplay.MyLifecycleObserver;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.AdManager5;
import com.solvatec.ads.AppContextModule;
import com.solvatec.ads.AppModule;
import com.solvatec.ads.AppPresenter;
import com.solvatec.ads.BaseApplication;
import com.solvatec.ads.CallbackObserver;
import com.solvatec.ads.ColorResolver;
import com.solvatec.ads.DaggerAppComponent;
import com.solvatec.ads.DebugLogger;
import com.solvatec.ads.DeviceUtils;
import com.solvatec.ads.EventBusHelper;
import com.solvatec.ads.FeedInfo;
import com.solvatec.ads.FindSuccessEvent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.solvatec.ads.LifecycleTracker;
import com.solvatec.ads.MusicRepository;
import com.solvatec.ads.NotificationService;
import com.solvatec.ads.PrefsUtils;
import com.solvatec.ads.PullToLoadFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.solvatec.ads.Notice;
import com.solvatec.ads.ResponseFlows;
import com.solvatec.ads.WaveRefreshHeader;
import com.solvatec.solvatec.activity.SplashActivity;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class App extends BaseApplication<MusicRepository,AppPresenter> {
    
    
    static {
        // Registered in a static initializer so the factories are set when the class loads, before
        // layouts that rely on the defaults are built.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) ->
                createRefreshHeader(context,layout));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) ->
                createRefreshFooter(context,layout));
    }
    
    public static RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        WaveRefreshHeader header = new WaveRefreshHeader(context);
        // Both colour-scheme arguments are the same main_2 colour, and the wave effect is switched
        // off.
        header.setColorSchemes(ColorResolver.getColor(context,R.color.main_2), ColorResolver.getColor(context,R.color.main_2));
        header.setWaveEnabled(false);
        return header;
    }
    
    public static RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        return new PullToLoadFooter(context);
    }
    
    /**
     * onStop and onResume are paired through backgroundTime: onStop stamps it and preloads an open
     * ad, and onResume reads it and then resets it.
     */
    public MyLifecycleObserver.LifecycleCallback lifecycleCallback =
            new MyLifecycleObserver.LifecycleCallback() {
                @Override
                public void onResume() {
    
                    LifecycleTracker.trackResume(this);
    
                    // A backgroundTime of 0 means no onStop was recorded since the last resume.
                    // Resetting it on every exit keeps an old stamp from triggering an ad later.
                    // The splash screen and finishing or destroyed activities are also excluded.
                    if (currentActivity == null || currentActivity.isFinishing() ||
                            currentActivity.isDestroyed() ||
                            currentActivity instanceof SplashActivity ||
                            backgroundTime == 0
                    ) {
                        backgroundTime = 0L;
                        return;
                    }
                    
                    // getAdOpenTime is in seconds, and 0 falls back to 15 s. For example, 30 gives
                    // 30000 ms, so a resume after 20 s away shows nothing while one after 40 s
                    // proceeds.
                    long currentOpenAdGapInMs = (getAdController()
                            .getAdOpenTime()  * 1000L);
                    if (currentOpenAdGapInMs == 0) currentOpenAdGapInMs = 15_000L;
    
                    // Inflated once on the first qualifying resume and reused on later resumes.
                    if (openAdContainer == null) {
                        openAdContainer = (ViewGroup) LayoutInflater.from(App.this).inflate(R.layout.al, null);
                    }
                    // show the open ad only after the app stayed in background longer than the gap
                    if (System.currentTimeMillis() - backgroundTime > currentOpenAdGapInMs) {
                        // The reused container may still be attached from an earlier display, and
                        // Android rejects adding a view that already has a parent, so it is
                        // detached first.
                        FrameLayout parent = (FrameLayout) openAdContainer.getParent();
                        if (parent != null) parent.removeView(openAdContainer);
    
                        // The second argument to showBanner depends on whether an open ad is
                        // already available.
                        if (AdManager5.hasOpenAd()) {
                            AdManager5.showBanner(openAdContainer, false);
                        } else {
                            AdManager5.showBanner(openAdContainer, true);
                        }
                    }
                    backgroundTime = 0L;
                }
    
                @Override
                public void onStop() {
                    LifecycleTracker.trackStop(this);
                    // Stamping in onStop rather than onPause means only a full stop counts toward
                    // the time away.
                    backgroundTime = System.currentTimeMillis();
                    AdManager5.loadOpenAd();
                }
    
                @Override
                public void onPause() {
                    LifecycleTracker.trackPause(this);
                }
    
                @Override
                public void onStart() {
                    LifecycleTracker.trackStart(this);
                }
    
                @Override
                public void onCreate() {
                    LifecycleTracker.trackCreate(this);
                }
            };

    
    /**
     * Assigned in initCore and null before that; getAppComponent returns it as is.
     */
    public AppModule appComponent;

    
    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/solvatec/solvatec/app/App;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();
    }
    
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after the base context is attached, so classes in secondary dex files
        // can load on platforms without built-in multidex support.
        MultiDex.install(this);
    }
    
    /**
     * Runs from adRunnable; the interstitial is requested only while startedActivityCount is
     * positive.
     */
    private void showInterstitialIfStarted() {
        if (startedActivityCount > 0){
            AdManager5.showInterstitial(null);
        }
    }
    
    @Override
    public boolean shouldInitImmediately() {
        return true;
    }

    @Override
    public void initDependencies() {
    
        MyLifecycleObserver.getInstance().addCallback(lifecycleCallback);
        
        AdManager5.initAds(this);
        
        // From API 26 the service is started with startForegroundService, and any exception is
        // swallowed, so on failure the service is simply not running.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                startForegroundService(new Intent(this, NotificationService.class));
            } catch (Exception e) {
                // Ignore
            }
        } else {
            startService(new Intent(this, NotificationService.class));
        }
        
        initPresenters();
        
    }

    @Override
    public void initAdsUi() {
        // The SIM MCC is sent together with the language and country fields. An error is only
        // logged, and findResult keeps its previous value.
        String mcc = DeviceUtils.getSimMcc(this);
        repository.getAccountInfo(language,country,mcc).compose(ResponseFlows.flowTransformer())
                .compose(ResponseFlows.responseTransformer()).subscribe(new CallbackObserver<FeedInfo>(null) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
    
                DebugLogger.logDebug("===find=erorr="+e.getMessage());
    
            }
    
            @Override
            public void onNext(FeedInfo feedInfo) {
                super.onNext(feedInfo);
                // findResult is set before the event is posted, so subscribers can read it through
                // getFindResult.
                findResult = feedInfo;
                EventBusHelper.getDefault().post(new FindSuccessEvent());
    
                DebugLogger.logDebug("===find=succ=");
    
            }
        });
    }
    
    @Override
    public void initCore() {
        // LOG_DEBUG is written as false on every initialisation, overriding any stored value.
        PrefsUtils.putPref(this, "LOG_DEBUG", Boolean.FALSE);

        // The built component injects this Application, and the same instance is later handed out
        // to popups and presenters.
        appComponent = DaggerAppComponent.builder()
                .contextModule(new AppContextModule(this))
                .build();

        appComponent.inject(this);
    }
    
    public AppModule getAppComponent() {
        return appComponent;
    }
    
    public void scheduleAdRefresh() {
        // Seconds from the controller, 45 when not positive, plus one, then converted to
        // milliseconds. For example, 0 becomes 46000 ms and 30 becomes 31000 ms.
        int currentAdRefreshGapInSeconds = BaseApplication.getInstance().getAdController().getAdInterTime();
        // add default ad gap
        if (currentAdRefreshGapInSeconds <= 0) {
            currentAdRefreshGapInSeconds = 45;
        }
        currentAdRefreshGapInSeconds++;
        currentAdRefreshGapInSeconds=currentAdRefreshGapInSeconds*1000;
        // Removing pending callbacks first keeps at most one scheduled interstitial, so repeated
        // calls restart the delay instead of stacking.
        mainHandler.removeCallbacks(adRunnable);
        mainHandler.postDelayed(adRunnable, currentAdRefreshGapInSeconds);
    }
    
    @Override
    public void onAdControllerReady(Notice controller, int lastJobId) {
        super.onAdControllerReady(controller, lastJobId);
        // Only a lastJobId of 1 loads the open ad and shows the launch interstitial; other ids run
        // just the base handler.
        if (lastJobId == 1) {
            AdManager5.loadOpenAd();
            AdManager5.showInterOnLaunch(BaseApplication.getInstance());
        }
    }
    
    public Runnable adRunnable = () -> App.this.showInterstitialIfStarted();

    @Override
    public void requestAd(String currentJobId, int action, int delay) {
    
    }
    
    
    /**
     * Null until the first successful account fetch in initAdsUi.
     */
    public FeedInfo findResult;
    public FeedInfo getFindResult() {
        return findResult;
    }
}
