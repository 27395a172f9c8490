/*
 * Shows an about-and-settings screen whose rows each open a page, a screen or a store listing, or
 * hand an action to the presenter. The view binding inflated in createContentView is shared by
 * every click handler, the countdown label and the title, so those can only run after inflation.
 * Web pages go to WebActivity with a title under INTENT_KEY and an address under INTENT_KEY2, and
 * each startActivity call here passes through safedkStartActivity, which reports the intent before
 * starting it.
 */
package com.solvatec.ads;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.solvatec.activity.DingshiActivity;
import com.solvatec.solvatec.activity.SendActivity;
import com.solvatec.solvatec.activity.VipActivity;
import com.solvatec.solvatec.activity.WebActivity;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

public class AboutFragment extends BasePlayFragment<ThemeProvider> implements AboutView {
    public AboutFragmentBinding binding;

    /**
     * Creates the fragment with an empty argument bundle; nothing in this class reads arguments
     * back.
     */
    public static AboutFragment newInstance() {
        Bundle args = new Bundle();
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void onPolicyClick(View v) {
        safedkStartActivity(this, new Intent(requireContext(), WebActivity.class)
                .putExtra("INTENT_KEY", getString(R.string.mine_policy))
                .putExtra("INTENT_KEY2", "https://app.example"));
    }

    @Override
    public void setupViews(View root) {
        // Every listener is set on a binding field, so this must run after createContentView has
        // assigned binding.
        bindClickListeners();
    }

    @Override
    public View createContentView(LayoutInflater inflater,  ViewGroup container) {
        // attachToRoot is false because the fragment manager attaches the returned root itself;
        // the binding is kept so later handlers can reach the rows.
        binding = AboutFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        component.inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the VIP row when the ad controller's media type is below 3 or VIP is active.
        // Nothing in this class makes the row visible again, so once hidden it stays hidden for
        // this view. The check runs on each resume, so a change made while another screen was open
        // is picked up.
        if (BaseApplication.getInstance().getAdController().getMediaType() < 3 || AdManager5.isVipActive()) {
            binding.vipItem.setVisibility(View.GONE);
        }
    }

    /**
     * Returns early when the fragment is not attached, so the view is left untouched. For example,
     * 90000 ms shows the duration formatted by TimeFormatter2 and makes the label visible, while 0
     * or a negative value hides the label.
     */
    public void updateAdCountdown(long milliseconds) {
        // Check if the fragment is added to its activity
        if (!isAdded()) {
            return;
        }

        TextView countdownTextView = binding.countdownText;
        if (countdownTextView != null) {
            if (milliseconds > 0) {
                countdownTextView.setText(TimeFormatter2.formatDuration(milliseconds));
                binding.countdownText.setVisibility(View.VISIBLE);
            } else {
                countdownTextView.setVisibility(View.INVISIBLE); // Use INVISIBLE to keep layout space
            }
        }
    }

    private void onCopyrightClick(View v) {
        safedkStartActivity(this, new Intent(requireContext(), WebActivity.class)
                .putExtra("INTENT_KEY", getString(R.string.mine_banquan))
                .putExtra("INTENT_KEY2", "https://app.example/copyright.html"));
    }

    @Override
    public void setMessageText(String title) {
        binding.titleText.setText(title);
    }

    public final void bindClickListeners() {
        binding.timerItem.setOnClickListener(this::onTimerClick);
        binding.copyrightItem.setOnClickListener(this::onCopyrightClick);
        binding.termsItem.setOnClickListener(this::onTermsClick);
        binding.policyItem.setOnClickListener(this::onPolicyClick);
        binding.shareItem.setOnClickListener(this::onDrawerToggleClick);
        binding.cacheItem.setOnClickListener(this::onCacheClick);
        binding.rateItem.setOnClickListener(this::onRateClick);
        binding.versionItem.setOnClickListener(this::onVersionClick);
        binding.feedbackItem.setOnClickListener(this::onFeedbackClick);
        binding.vipItem.setOnClickListener(this::onVipClick);
    }

    @Override
    public void loadData() {
        binding.versionText.setText("V " + DeviceUtils.getVersionName(requireContext()));
        presenter.updatePlayerState();
    }

    private void onRateClick(View button) {
        StoreUtil.openAppInStore(BaseApplication.getInstance(), requireContext().getPackageName());
    }

    private void onCacheClick(View button) {
        presenter.share();
    }

    private void onVersionClick(View button) {
        // Compares the ad controller's upgrade value with the installed version code. An upgrade
        // value of 42 against an installed 40 opens the store listing, while 40 against 40 shows
        // the latest-version message. clickCount grows on every press either way.
        if (BaseApplication.getInstance().getAdController().getUpgrade() > DeviceUtils.getVersionCode(requireContext())) {
            StoreUtil.openAppInStore(BaseApplication.getInstance(), requireContext().getPackageName());
        } else {
            showMessage(getString(R.string.latest_version));
        }
        clickCount++;
    }

    public int clickCount;

    private void onTermsClick(View v) {
        safedkStartActivity(this, new Intent(requireContext(), WebActivity.class)
                .putExtra("INTENT_KEY", getString(R.string.mine_terms))
                .putExtra("INTENT_KEY2", "https://app.example/terms.html"));
    }

    private void onFeedbackClick(View v) {
        safedkStartActivity(this, new Intent(requireContext(), SendActivity.class));
    }

    private void onTimerClick(View v) {
        safedkStartActivity(this, new Intent(requireContext(), DingshiActivity.class));
    }

    private void onVipClick(View v) {
        safedkStartActivity(this, new Intent(requireContext(), VipActivity.class));
    }

    /**
     * Casts the hosting context to BasePlayerActivity, so any other host throws
     * ClassCastException.
     */
    private void onDrawerToggleClick(View button) {
        ((BasePlayerActivity) requireContext()).shareApp(null);
    }

    // Logs and reports the intent to the ad brand-safety tracker before starting it.
    public static void safedkStartActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "butterknife");
        fragment.startActivity(intent);
    }
}
