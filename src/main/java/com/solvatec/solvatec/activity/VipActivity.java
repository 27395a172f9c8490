/*
 * Shows three purchase plans, keeps the chosen one in selectedPlan and starts a purchase for it
 * through AdManager5. setupToolbar fills the price labels, defaults the choice to plan three and
 * paints it. Only then does it wire the clicks and register paymentListener with AdManager5. Each
 * plan click rewrites selectedPlan and repaints all rows, and the pay button hands the current
 * value to AdManager5.showVipOrAd. Several steps store string prefs through
 * AdManager5.putStringPref as markers of what the user saw or did.
 */
package com.solvatec.solvatec.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.ActivityVipBinding;
import com.solvatec.ads.AdManager5;
import com.solvatec.ads.BasePlayerActivity;
import com.solvatec.ads.DeviceUtils;
import com.solvatec.ads.PurchaseListener;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

public class VipActivity extends BasePlayerActivity {
    /**
     * Set in createContentView; every view-touching method here reads views through it, so none of
     * them can run before inflation.
     */
    public ActivityVipBinding binding;
    /**
     * Plan number 1, 2 or 3 handed to showVipOrAd. It starts at 0 until setupToolbar sets 3, and
     * updatePlanSelection paints nothing for a value outside 1 to 3.
     */
    public int selectedPlan;
    public PurchaseListener paymentListener = new PurchaseListener() {
        @Override
        public void onReady() {

        }

        // On success this shows a message and closes the screen. Both branches return false, so
        // the screen keeps hearing results until onDestroy removes the listener.
        // onBackPressed does not end this method, so the success marker below is still written
        // after the close starts.
        @Override
        public boolean onPurchaseResult(boolean success, int status, boolean unbound, String message, String errorCode, String purchaseToken, int type, long timestamp) {
            if(success) {
                showMessage(getString(R.string.vip_success));
                onBackPressed();

                AdManager5.putStringPref("内付","付费选择页付费成功");

            } else {

                // Any result with success false, errors included, stores this same marker; status,
                // errorCode and message are not read.
                AdManager5.putStringPref("内付","付费选择页付费取消");

            }
            return false;
        }

    };
    /**
     * Opens WebActivity with the terms title under INTENT_KEY and the page address under
     * INTENT_KEY2; openPolicy sends the same two extras.
     */
    private void openTerms(View view) {
        safedkStartActivity(this, new Intent(VipActivity.this, WebActivity.class).putExtra("INTENT_KEY",getString(R.string.mine_terms)).putExtra("INTENT_KEY2","https://app-site.example/terms.html"));
    }

    private void onPayClick(View view) {

        // The click marker is stored before the purchase starts, so it is kept even if showVipOrAd
        // throws or the purchase is cancelled.
        AdManager5.putStringPref("内付","付费选择页付费点击");

        AdManager5.showVipOrAd(VipActivity.this,selectedPlan);
    }

    /**
     * Plan handlers only change selectedPlan and repaint; nothing is bought until the pay button
     * is pressed.
     */
    private void onPlanThreeClick(View view) {
       selectedPlan=3;
        updatePlanSelection();
    }

    private void onPlanOneClick(View view) {
        selectedPlan=1;
        updatePlanSelection();
    }

    private void openPolicy(View view) {
        safedkStartActivity(this, new Intent(VipActivity.this, WebActivity.class).putExtra("INTENT_KEY",getString(R.string.mine_policy)).putExtra("INTENT_KEY2","https://app-site.example"));
    }

    private void onPlanTwoClick(View view) {
        selectedPlan=2;
        updatePlanSelection();
    }

    @Override
    public View createContentView() {
        binding = ActivityVipBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initPlayerPanel() {

    }

    /**
     * Called from setupToolbar after the first paint. It also registers paymentListener, so
     * purchase results reach this screen only from this point on.
     */
    public final void bindClickListeners() {
        binding.planOne.setOnClickListener(v -> onPlanOneClick(v));
        binding.planTwo.setOnClickListener(v -> onPlanTwoClick(v));
        binding.planThree.setOnClickListener(v -> onPlanThreeClick(v));
        AdManager5.addPayCallback(paymentListener);

        binding.payButton.setOnClickListener(v -> onPayClick(v));


        binding.termsText.setOnClickListener(v -> openTerms(v));
        binding.policyText.setOnClickListener(v -> openPolicy(v));
        binding.backButton.setOnClickListener(v -> onBackClick(v));
    }



    @Override
    public void initDrawer() {

    }

    @Override
    public void initLayout() {
    }

    @Override
    public void onDestroy() {
        AdManager5.setPayCallback(paymentListener);
        super.onDestroy();


    }

    @Override
    public void setupToolbar() {
        DeviceUtils.showWithHeight(this,binding.toolbar);
        selectedPlan=3;
        // Plan one's label doubles as the check for loaded prices: an empty or null name stores
        // the no-price marker, any other the has-price marker. Plans two and three are not
        // checked.
        String midTitleText = AdManager5.getPlacementName(1);
        if(TextUtils.isEmpty(midTitleText)){
            AdManager5.putStringPref("vip页面","无价格");
        }else {
            AdManager5.putStringPref("vip页面","有价格");}
        binding.priceOne.setText(midTitleText);
        binding.priceTwo.setText(AdManager5.getPlacementName(2));
        binding.priceThree.setText(AdManager5.getPlacementName(3));
      updatePlanSelection();
        bindClickListeners();
    }

    /**
     * Gives the chosen row the rx background and its check yb, and clears the other two rows with
     * their checks set to yc. With selectedPlan 2, only planTwo gets rx and only checkTwo gets yb.
     */
    public final void updatePlanSelection() {
        switch (selectedPlan) {
            case 1:
                binding.planOne.setBackgroundResource(R.drawable.rx);
                binding.planTwo.setBackground(null);
                binding.planThree.setBackground(null);
                binding.checkOne.setImageResource(R.drawable.yb);
                binding.checkTwo.setImageResource(R.drawable.yc);
                binding.checkThree.setImageResource(R.drawable.yc);
                break;
            case 2:
                binding.planOne.setBackground(null);
                binding.planTwo.setBackgroundResource(R.drawable.rx);
                binding.planThree.setBackground(null);
                binding.checkOne.setImageResource(R.drawable.yc);
                binding.checkTwo.setImageResource(R.drawable.yb);
                binding.checkThree.setImageResource(R.drawable.yc);
                break;
            case 3:
                binding.planOne.setBackground(null);
                binding.planTwo.setBackground(null);
                binding.planThree.setBackgroundResource(R.drawable.rx);
                binding.checkOne.setImageResource(R.drawable.yc);
                binding.checkTwo.setImageResource(R.drawable.yc);
                binding.checkThree.setImageResource(R.drawable.yb);
                break;

        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    // Reports the intent to SafeDK before starting the activity
    public static void safedkStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        // A null intent is logged but starts nothing.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "butterknife");
        activity.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Each touch is reported before normal dispatch, and the base class's result is returned
        // unchanged.
        DetectTouchUtils.activityOnTouch("butterknife", me);
        return super.dispatchTouchEvent(me);
    }
}
