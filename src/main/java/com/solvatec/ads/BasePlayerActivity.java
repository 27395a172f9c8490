/*
 * Abstract base for player screens that ties the playback UI, a download quota and ad and purchase
 * callbacks together. initData binds the player and search services, initDrawer looks up the title
 * bar and player helper view, and onInitFinished registers an ad listener and a purchase listener
 * that both feed back into downloadMusic. downloadMusic keeps the chosen track in currentMusic
 * while it either spends one unit of a stored quota and queues the download or shows a reward
 * popup. A rewarded ad or successful purchase then retries with that same pending track, and both
 * listeners are removed in onDestroy.
 */
package com.solvatec.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.library.musicplay.greendao.MusicEntity;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.solvatec.activity.MainActivity;
import com.solvatec.solvatec.activity.SplashActivity;
import com.solvatec.solvatec.activity.VipActivity;
import com.solvatec.solvatec.activity.popup.RewardPopup;
import com.solvatec.solvatec.activity.popup.ToGpPopup;
import com.solvatec.solvatec.activity.view.PlayerView;
import com.solvatec.solvatec.activity.view.TitleBar;
import com.solvatec.solvatec.app.App;
import com.solvatec.solvatec.BaseActivity;
import com.solvatec.solvatec.app.SearchPresenter;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

/**
 * T is the presenter type; the view type is fixed to PlayerView.
 */
public abstract class BasePlayerActivity<T extends WeakViewPresenter> extends BaseActivity<T, PlayerView> {

    @Override
    public int getPlayerViewId() {
        return R.id.w1;
    }

    public ActivityVisitor appConfig;
    public TitleBar titleBar;

    /**
     * Receives purchase outcomes once initDownloadListener registers it; it acts only while a
     * track is pending in currentMusic and always returns false.
     */
    public PurchaseListener playbackListener = new PurchaseListener() {
        @Override
        public void onReady() {

        }

        @Override
        public boolean onPurchaseResult(boolean v_ok, int errcode, boolean isUserHuaBao, String id, String purcharsetype, String token, int count, long timestamp) {

            MusicEntity temp = getCurrentMusic(BasePlayerActivity.this);
            if (temp != null) {
                if (v_ok) {
                    refreshTitleBar();
                    try {
                        // If the lookup or call throws, the exception is swallowed so the rest of
                        // the success path still runs.
                        findViewById(R.id.nu).setVisibility(View.GONE);
                    } catch (Exception e) {
                    }
                    // Retries the pending track; downloadMusic runs its quota check again rather
                    // than downloading directly.
                    downloadMusic(getCurrentMusic(BasePlayerActivity.this));
                    AdManager5.putStringPref("内付", "播放页弹窗付费成功");
                } else {
                    if (isUserHuaBao) {
                        safedkStartActivity(BasePlayerActivity.this, new Intent(BasePlayerActivity.this, VipActivity.class));
                        AdManager5.putStringPref("内付", "播放页弹窗付费取消");
                    }
                    // A failed or cancelled purchase drops the pending track, so a later ad result
                    // in onShowResult finds null and downloads nothing.
                    setCurrentMusic(BasePlayerActivity.this, null);
                }
            }
            return false;
        }

        // Behaves like the outer safedkStartActivity; calls made inside this listener resolve to
        // this copy.
        public static void safedkStartActivity(Activity activity, Intent intent) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
            if (intent == null) {
                return;
            }
            BrandSafetyUtils.detectAdClick(intent, "butterknife");
            activity.startActivity(intent);
        }
    };

    /**
     * 分享app
     */
    public void shareApp(String strting) {

        // The shared text is the share_msg string, a CRLF, then the store page for this app's own
        // package name.
        String url = "https://play.google.com/store/apps/details?id=" + this.getPackageName();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_msg) + "\r\n" + url);
        // Wrapping in a chooser lets the user pick the target app each time.
        safedkStartActivity(this, Intent.createChooser(sendIntent, this.getString(R.string.share)));
    }

    @Override
    public void onBackAfterExit() {
        // Main and splash screens are excluded from preloading a full-screen ad when leaving a
        // screen.
        if (!(this instanceof MainActivity || this instanceof SplashActivity)) {
            AdManager5.loadFullAd(false);
        }
    }

    @Override
    public void initData() {
        // BIND_AUTO_CREATE creates each service if it is not running; the connection objects
        // decide when the service references become usable.
        bindService(new Intent(this, LauncherService.class), playerConnection, Context.BIND_AUTO_CREATE);//绑定播放服务
        bindService(new Intent(this, SearchPresenter.class), downloadConnection, Context.BIND_AUTO_CREATE);//绑定搜索服务
    }

    @Override
    public void updatePlayButton(boolean isPlaying) {
        if (null != titleBar) {
            titleBar.setStarVisible(isPlaying);
        }
    }

    @Override
    public void initEvents() {
        if (null != titleBar) {
            // Banner mode 1 always resets the stars; mode 2 picks at random, since
            // (int)(Math.random() * 2) is 0 or 1 with equal odds, 0 resetting the stars and 1
            // playing the helper animation; any other mode leaves the bar unchanged.
            if (BaseApplication.getInstance().getAdController().getAdBanner() == 1) {
                titleBar.resetStars();
            } else if (BaseApplication.getInstance().getAdController().getAdBanner() == 2) {
                if ((int) (Math.random() * 2) == 0) {
                    titleBar.resetStars();
                } else {
                    if (null != playerHelper) {
                        playerHelper.playAnimation();
                    }
                }
            }
        }
    }

    @Override
    public void initDrawer() {
        try {
            // Each lookup is wrapped separately so that if one throws, for example on a view of
            // another type, the other still runs and the failed field keeps its previous value.
            titleBar = findViewById(com.ironsource.sdk.mediation.R.id.toolbar);
        } catch (Exception e) {
        }
        try {
            playerHelper = findViewById(R.id.eg);
        } catch (Exception e) {
        }
    }


    @Override
    public void onInitFinished() {
        super.onInitFinished();
        // Listeners are registered only after the base initialization has finished.
        initDownloadListener();
    }

    public AdEventListener downloadListener;

    public final void initDownloadListener() {
        AdEventTracker.addAdListener(downloadListener = new AdEventListener() {
            @Override
            public void onRewardShown(String adId) {

            }

            @Override
            public void onShowCount(String adId, int msg) {

            }

            @Override
            public void onAdLoaded(String adId) {

            }

            @Override
            public void onShowResult(String adId, boolean isSuc) {
                // Only a successful show with a pending track counts as a reward.
                if (isSuc && getCurrentMusic(BasePlayerActivity.this) != null) {
                    showMessage(getString(R.string.ad_rarned, BaseApplication.getInstance().getAdController().getRewardCount()));
                    // The stored count defaults to 20 when unset; e.g. a stored 0 plus a reward
                    // count of 3 saves 3, and downloadMusic then spends one, leaving 2.
                    int leftDownloadCount = PrefsUtils.getInt(BaseApplication.getInstance(), "DOWNLOAD_COUNT", 20) + BaseApplication.getInstance().getAdController().getRewardCount();
                    PrefsUtils.putInt(BaseApplication.getInstance(), "DOWNLOAD_COUNT", leftDownloadCount);
                    downloadMusic(getCurrentMusic(BasePlayerActivity.this));
                }
            }

            @Override
            public void onInterstitialLoaded(String adId, boolean isSuc) {

            }

            @Override
            public void onAdRewarded(String adId, boolean isShow) {

            }

            @Override
            public void onViewAdShown(String adId) {

            }

            @Override
            public void onFullAdLoaded(String adId) {

            }

            @Override
            public void onAdClosed(String adId) {

            }

            @Override
            public void onRewardLoaded(String adId, boolean isRewared) {

            }
        });
        // The purchase listener is registered alongside the ad listener so both are removed
        // together in onDestroy.
        AdEventTracker.addPurchaseListener(playbackListener);
    }

    public MusicEntity currentMusic;

    /**
     * Static accessors over the instance field; passing null clears the pending track.
     */
    public static MusicEntity setCurrentMusic(BasePlayerActivity activity, MusicEntity temp) {
        activity.currentMusic = temp;
        return temp;
    }

    public static MusicEntity getCurrentMusic(BasePlayerActivity activity) {
        return activity.currentMusic;
    }

    /**
     * A null entry is ignored; otherwise the entry becomes the pending track before the quota
     * decision.
     */
    public void downloadMusic(MusicEntity entry) {
        if (null == entry) {
            return;
        }
        currentMusic = entry;
        int leftDownloadCount = PrefsUtils.getInt(BasePlayerActivity.this, "DOWNLOAD_COUNT", 20);
        // Downloads proceed if VIP is active, quota remains, or the reward or download-limit
        // switch is 0; only with VIP off, quota at 0 or below and both switches non-zero does the
        // reward popup appear.
        if (AdManager5.isVipActive() || leftDownloadCount > 0 || BaseApplication.getInstance().getAdController().getAdReward() == 0 || BaseApplication.getInstance().getAdController().getDownloadLimitSwitch() == 0) {
            // Quota is spent only when limits apply; e.g. a count of 3 with both switches on is
            // saved as 2, while VIP users or disabled switches keep the count unchanged.
            if (!AdManager5.isVipActive() && BaseApplication.getInstance().getAdController().getAdReward() != 0 && BaseApplication.getInstance().getAdController().getDownloadLimitSwitch() != 0) {
                PrefsUtils.putInt(BasePlayerActivity.this, "DOWNLOAD_COUNT", --leftDownloadCount);
            }
            try {
                downloadService.addDownload(entry);
                showMessage(getString(R.string.download_toast));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            currentMusic = null;
            // The rating popup appears after each download until the RATINGGO flag is stored as
            // true.
            if (!PrefsUtils.getBoolean(BasePlayerActivity.this, "RATINGGO", false)) {
                new ToGpPopup(BasePlayerActivity.this).show();
            }
        } else {
            // currentMusic stays set here so a later ad reward or purchase can retry the same
            // track.
            new RewardPopup(BasePlayerActivity.this, b -> onRewardPopupResult(b)).show();
        }

    }

    /**
     * true logs a click preference and takes the paid route through showVipOrAd with code 3; false
     * shows a rewarded ad whose outcome arrives in onShowResult.
     */
    private void onRewardPopupResult(boolean b) {
        if (b) {
            AdManager5.putStringPref("内付", "播放页弹窗付费点击");
            AdManager5.showVipOrAd(this, 3);
        } else {
            AdManager5.showRewardAd();
        }
    }

    @Override
    public void onDestroy() {
        // Listeners are removed before super so the registries stop calling into this activity
        // once it is destroyed.
        AdEventTracker.removeAdListener(downloadListener);
        AdEventTracker.removePurchaseListener(playbackListener);
        super.onDestroy();
    }

    public void refreshTitleBar() {
        if (null != titleBar) {
            // Only banner mode 1 animates the title bar after a purchase.
            if (BaseApplication.getInstance().getAdController().getAdBanner() == 1) {
                titleBar.startAnimation();
            }
        }
    }

    @Override
    public void initWindow() {
        // FLAG_SECURE blocks screenshots and display on non-secure outputs for every screen built
        // on this class.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

    }

    @Override
    public void initPresenter() {
        // The cast requires the application object to be an App instance, otherwise it throws
        // ClassCastException.
        appConfig = DaggerActivityVisitor.builder().appComponent(((App) BaseApplication.getInstance()).getAppComponent()).build();

    }

    @Override
    public void initBottomBar() {
        // Same exclusion as onBackAfterExit: splash and main screens skip the full-screen ad
        // preload.
        if (!(this instanceof SplashActivity || this instanceof MainActivity)) {
            AdManager5.loadFullAd(false);
        }
    }

    /**
     * Logs the call, ignores a null intent, reports the intent to BrandSafetyUtils.detectAdClick
     * under the tag used throughout this class, then starts it.
     */
    public static void safedkStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "butterknife");
        activity.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch is passed to DetectTouchUtils before normal dispatch, whose result is
        // returned unchanged.
        DetectTouchUtils.activityOnTouch("butterknife", ev);
        return super.dispatchTouchEvent(ev);
    }
}
