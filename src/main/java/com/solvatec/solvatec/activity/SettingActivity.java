/*
 * A settings screen that sends each button to an action. The actions are the DingshiActivity and
 * feedback screens, the store listing, sharing, and a version check against the upgrade code held
 * by the ad controller. The player base class passes positions to onPositionChanged, which shows
 * the formatted value only while it is positive. initPlayerPanel fills in the version label and
 * asks the presenter to refresh the player state. The presenter writes text back through
 * setMessageText. Screens are opened through startActivitySafely, so SafeDK sees each intent
 * before it starts.
 */
package com.solvatec.solvatec.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.ActivitySettingBinding;
import com.solvatec.ads.BaseApplication;
import com.solvatec.ads.BasePlayerActivity;
import com.solvatec.ads.DeviceUtils;
import com.solvatec.ads.SettingView;
import com.solvatec.ads.StoreUtil;
import com.solvatec.ads.ThemeProvider;
import com.solvatec.ads.TimeFormatter2;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

public class SettingActivity extends BasePlayerActivity<ThemeProvider> implements SettingView {

    public ActivitySettingBinding binding;
    public int clickCount;

    @Override
    public void initLayout() {
        appConfig.visitSetting(this);
    }

    @Override
    public View createContentView() {
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onPositionChanged(long position) {
        super.onPositionChanged(position);
        // timerText is checked for null, so a layout without that view skips the update.
        if (binding.timerText != null) {
            if (position > 0) {
                binding.timerText.setText(TimeFormatter2.formatDuration(position));
                binding.timerText.setVisibility(View.VISIBLE);
            }
            else {
                // A zero or negative position hides the label with INVISIBLE rather than GONE, so
                // the label keeps its space in the layout.
                binding.timerText.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void setupToolbar() {
        // All click listeners are attached here. They use binding, which createContentView
        // assigns.
        bindClickListeners();
    }

    public final void bindClickListeners() {
        binding.timerButton.setOnClickListener(this::onTimerClick);
        binding.rateButton.setOnClickListener(this::onRateClick);
        binding.exitButton.setOnClickListener(this::onExitClick);
        binding.shareButton.setOnClickListener(this::onShareClick);
        binding.versionButton.setOnClickListener(this::onVersionClick);
        binding.feedbackButton.setOnClickListener(this::onFeedbackClick);
    }

    private void onFeedbackClick(View view) {
        startActivitySafely(this, new Intent(this, SendActivity.class));
    }

    private void onShareClick(View view) {
        presenter.share();
    }

    private void onTimerClick(View view) {
        startActivitySafely(this, new Intent(this, DingshiActivity.class));
    }

    @Override
    public void initPlayerPanel() {
        // The label reads "V " followed by the version name, for example "V 1.4.2".
        binding.versionText.setText("V " + DeviceUtils.getVersionName(this));
        presenter.updatePlayerState();
    }

    private void onRateClick(View view) {
        // Opens this app's own store page, using the application context and the package name.
        StoreUtil.openStore(getApplicationContext(), getPackageName());
    }

    private void onExitClick(View view) {
        shareApp(null);
    }

    private void onVersionClick(View view) {
        // The store opens only when the upgrade code is strictly greater than the installed
        // version code. For example, an upgrade code of 12 with 12 installed shows the
        // latest-version message instead.
        if (BaseApplication.getInstance().getAdController().getUpgrade() > DeviceUtils.getVersionCode(this)) {
            StoreUtil.openStore(BaseApplication.getInstance(), getPackageName());
        }
        else {
            showMessage(getString(R.string.latest_version));
        }
        // Counted on every click, whichever branch ran.
        clickCount++;
    }

    // Starts the activity through SafeDK's ad-click tracking; a null intent is ignored.
    public static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "butterknife");
        activity.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Reports the touch to SafeDK, then returns the normal dispatch result unchanged.
        DetectTouchUtils.activityOnTouch("butterknife", me);
        return super.dispatchTouchEvent(me);
    }

    @Override
    public void setMessageText(String msg) {
        binding.messageText.setText(msg);
    }
}
