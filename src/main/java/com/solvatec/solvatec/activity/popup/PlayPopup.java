/*
 * Centered confirmation dialog with a native ad view; it reports a yes or no answer to its
 * listener and then closes.
 */
package com.solvatec.solvatec.activity.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.BaseApplication;
import com.solvatec.solvatec.ads.NativeView;
import com.solvatec.solvatec.app.BasePopup;

public class PlayPopup extends BasePopup {

    @BindView(R.id.w8)
    public NativeView nativeView;
    /**
     * Set through setListener; it may stay null, in which case answers are dropped.
     */
    public OnResultListener listener;

    public interface OnResultListener {
        void onResult(boolean confirm);
    }

    public PlayPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setBackPressEnable(true);
        setOutSideTouchable(true);
    }

    /**
     * a3k reports true and a2b false. Every tap routed here closes the dialog afterwards, and a
     * missing listener only skips the report.
     */
    @OnClick({R.id.a3k, R.id.a2b})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.a3k:
                if (listener != null) listener.onResult(true);
                break;
            case R.id.a2b:
                if (listener != null) listener.onResult(false);
                break;
        }
        dismiss();
    }

    @Override
    public void show() {
        // The ad view is refreshed before showing only when the ad controller's search native
        // setting is 1. Otherwise the dialog shows whatever the ad view already holds.
        if (BaseApplication.getInstance().getAdController().getSearchNative() == 1) {
            nativeView.refreshAd();
        }
        super.show();
    }

    @Override
    public void initViews(View v) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.h3;
    }

    public void setListener(OnResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
