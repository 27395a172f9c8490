/*
 * Runs the launch screen: it shows a launch interstitial, records a launch one day and six days
 * after install (each only once), asks for location permission, and then waits for either an ad or
 * a timeout before opening MainActivity. Two flags link the ad callbacks and the countdown.
 * startCountdown sets launchStarted and a filled interstitial sets adReady, and whichever happens
 * second triggers AdManager5.showBanner. If no ad has filled four seconds after the countdown
 * starts, the timer opens MainActivity; otherwise onViewAdShown does. The ad listener is added in
 * initPlayerPanel and removed both when leaving for MainActivity and in onDestroy.
 */
package com.solvatec.solvatec.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ironsource.sdk.mediation.R;
import com.solvatec.ads.ActivitySplashBinding;
import com.solvatec.ads.AdEventListener;
import com.solvatec.ads.AdEventTracker;
import com.solvatec.ads.AdManager5;
import com.solvatec.ads.BaseApplication;
import com.solvatec.ads.BasePlayerActivity;
import com.solvatec.ads.CallbackObserver;
import com.solvatec.ads.DebugLogger;
import com.solvatec.ads.InstallTimeProvider;
import com.solvatec.ads.Observables;
import com.solvatec.ads.PermissionRequester;
import com.solvatec.ads.PrefsUtils;
import com.solvatec.ads.ResponseFlows;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends BasePlayerActivity {
    public ActivitySplashBinding binding;

    /**
     * Set once startCountdown runs, so an ad that fills later can be shown at once.
     */
    public boolean launchStarted;
    /**
     * Set when an interstitial fills with ads enabled; it stops the countdown from opening
     * MainActivity itself.
     */
    public boolean adReady;
    public AdEventListener adListener = new AdEventListener() {
        @Override
        public void onRewardLoaded(String placement, boolean filled) {
        }

        @Override
        public void onInterstitialLoaded(String placement, boolean fill) {
            // With either switch at 0, adReady stays false and the countdown opens MainActivity
            // after its delay.
            if (BaseApplication.getInstance().getAdController().getAdOpen() == 0) {
                return;
            }
            if (BaseApplication.getInstance().getAdController().getAdsSwitch() == 0) {
                return;
            }
            // If the countdown has not started yet, startCountdown makes the show call instead.
            if (fill) {
                adReady = true;
                if (launchStarted) {
                    AdManager5.showBanner(null, false);
                }
            }
        }

        @Override
        public void onAdRewarded(String placement, boolean fill) {

        }

        @Override
        public void onRewardShown(String placement) {

        }

        @Override
        public void onShowCount(String placement, int i) {

        }

        @Override
        public void onViewAdShown(String placement) {
            // This is the ad path into MainActivity; the timer skips its own call when adReady is
            // set.
            openMainActivity();
        }

        @Override
        public void onFullAdLoaded(String placement) {

        }

        @Override
        public void onShowResult(String placement, boolean fill) {
        }

        @Override
        public void onAdLoaded(String placement) {

        }

        @Override
        public void onAdClosed(String placement) {

        }
    };

    @Override
    public View createContentView() {
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void setupToolbar() {

    }

    @Override
    public void initLayout() {

    }

    /**
     * Counts calendar days, not 24-hour spans, so an install late one evening checked early the
     * next morning gives 1. In the same year, day 105 minus day 100 gives 5.
     */
    public int getDaysSinceInstall() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));
        Calendar installCal = Calendar.getInstance();
        installCal.setTime(new Date(InstallTimeProvider.getInstallTime(this)));
        if (installCal.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
            return calendar.get(Calendar.DAY_OF_YEAR) - installCal.get(Calendar.DAY_OF_YEAR);
        }
        // Installed in an earlier year: days left in that year plus days elapsed this year
        Calendar yearEndCal = Calendar.getInstance();
        yearEndCal.clear();
        yearEndCal.set(Calendar.YEAR, installCal.get(Calendar.YEAR));
        // The cleared calendar sits on the first day of the install year, and rolling it back one
        // day wraps to that year's last day without changing the year, so DAY_OF_YEAR gives 365 or
        // 366. An install on day 360 of a 365-day year, checked on day 3, gives 3 + 365 - 360 = 8.
        yearEndCal.roll(Calendar.DAY_OF_YEAR, -1);
        int daysInYear = yearEndCal.get(Calendar.DAY_OF_YEAR);
        return calendar.get(Calendar.DAY_OF_YEAR) + daysInYear - installCal.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public void initPlayerPanel() {
        AdManager5.showInterOnLaunch(this);
        // The pref flag makes this record happen once, and the day count is only computed while
        // the flag is unset. Calendar.MONTH counts from 0, hence the +1 in the stored date.
        if (!PrefsUtils.getBoolean(this, "SECONDARY", false) && getDaysSinceInstall() == 1) {
            Calendar calendar = Calendar.getInstance();
            AdManager5.putStringPref(
                    "次日启动",
                    calendar.get(Calendar.YEAR) + "-" + (1 + calendar.get(Calendar.MONTH)) + "-" +
                            calendar.get(Calendar.DAY_OF_MONTH));
            PrefsUtils.put(this, "SECONDARY", true);
        }
        // Same once-only record for a launch exactly six days after install.
        if (!PrefsUtils.getBoolean(this, "WEEKDARY", false) && getDaysSinceInstall() == 6) {
            Calendar calendar = Calendar.getInstance();
            AdManager5.putStringPref(
                    "七日启动",
                    calendar.get(Calendar.YEAR) + "-" + (1 + calendar.get(Calendar.MONTH)) + "-" +
                            calendar.get(Calendar.DAY_OF_MONTH));
            PrefsUtils.put(this, "WEEKDARY", true);
        }
        AdEventTracker.addAdListener(adListener);
        AdManager5.loadOpenAd();
        // Runtime permission requests exist from API 23; older devices go straight to the
        // countdown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new PermissionRequester(this).requestPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    .onResult(granted -> onPermissionRequested(granted));
        } else {
            startCountdown();
        }
    }

    public final void openMainActivity() {
        // Removed first so later ad callbacks no longer reach this activity.
        AdEventTracker.removeAdListener(adListener);
        Intent intent = new Intent(this, MainActivity.class);
        safedkStartActivity(this, intent);
        // finish keeps the splash screen out of the back stack.
        finish();
    }

    @Override
    public void onDestroy() {
        // Also covers leaving without openMainActivity, such as pressing back during the
        // countdown.
        AdEventTracker.removeAdListener(adListener);
        super.onDestroy();
    }

    /**
     * Reached once the permission step ends, whatever its outcome, or directly below API 23.
     */
    public final void startCountdown() {
        launchStarted = true;
        // Covers an interstitial that filled before the countdown began.
        if (adReady) {
            AdManager5.showBanner(null, false);
        }
        BaseApplication.getInstance().initLocale();
        // Emits one value after four seconds; if the ad has filled by then, MainActivity waits for
        // onViewAdShown instead.
        Observables.just("")
                .delay(4L, TimeUnit.SECONDS)
                .compose(ResponseFlows.flowTransformer())
                .compose(bindUntilDestroy())
                .subscribe(new CallbackObserver<String>(null) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        if (!adReady) {
                            openMainActivity();
                        }
                    }
                });
    }

    /**
     * Denials are counted across launches in PREMISS_DIALOG: the first two show an explanation
     * dialog, and from the third on the countdown starts at once. Dismissing the dialog, including
     * through OK, asks again, and that second answer always proceeds.
     */
    private void onPermissionRequested(Boolean granted) throws Throwable {
        if (granted) {
            DebugLogger.logDebug("req======a+" + granted);
            startCountdown();
        } else {
            DebugLogger.logDebug("req===1===a+" + granted);
            int count = PrefsUtils.getInt(this, "PREMISS_DIALOG", 0);
            count++;
            PrefsUtils.put(this, "PREMISS_DIALOG", count);
            if (count > 2) {
                startCountdown();
            } else {
                DebugLogger.logDebug("req===2===a+" + granted);
                new AlertDialog.Builder(this)
                        .setTitle(R.string.app_name)
                        .setMessage(com.mobiletools.online.offline.mp3.music.player.R.string.premiss_msg)
                        .setPositiveButton(R.string.ok, (dialog, which) -> {

                        })
                        .setOnDismissListener(dialog -> {
                            new PermissionRequester(this).requestPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION)
                                    .onResult(granted1 -> onPermissionResult(granted1));
                        })
                        .create()
                        .show();
            }
        }
    }

    private void onPermissionResult(Boolean granted) throws Throwable {
        DebugLogger.logDebug("req======a+" + granted);
        startCountdown();
    }

    /**
     * A null intent starts nothing; otherwise the intent is passed to BrandSafetyUtils before
     * startActivity.
     */
    public static void safedkStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "butterknife");
        activity.startActivity(intent);
    }

    // Lets the SafeDK SDK observe touches on this activity
    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        DetectTouchUtils.activityOnTouch("butterknife", me);
        return super.dispatchTouchEvent(me);
    }

}
