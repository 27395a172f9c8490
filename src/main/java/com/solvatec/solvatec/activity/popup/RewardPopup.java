/*
 * Centered dialog that reports which of its two buttons was tapped to the listener given at
 * construction and then closes. Its message is rebuilt from the ad controller's reward count each
 * time it is shown. It also acts as a CreateSonglistView whose two callbacks simply close it.
 */
package com.solvatec.solvatec.activity.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.musicplay.greendao.SongListEntity;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.BaseApplication;
import com.solvatec.ads.CreateSonglistPresenter;
import com.solvatec.ads.CreateSonglistView;
import com.solvatec.solvatec.app.BasePopup;

public class RewardPopup extends BasePopup<CreateSonglistPresenter> implements CreateSonglistView {

    @BindView(R.id.a38)
    public TextView mTvName;

    public interface OnResultListener {
        void onResult(boolean confirm);
    }

    public OnResultListener listener;

    public RewardPopup(Context context, OnResultListener listener) {
        super(context);
        this.listener = listener;
        setPopupGravity(Gravity.CENTER);
        // Back press is disabled, so the dialog closes only through a button or one of the view
        // callbacks below.
        setBackPressEnable(false);
    }

    /**
     * a3i reports true (buy VIP) and a2j false (watch the rewarded ad); a38 holds the message.
     */
    @OnClick({R.id.a3i, R.id.a2j})
    public void clickView(View view) {
        switch (view.getId()) {

            case R.id.a3i:
                if (listener != null) {
                    listener.onResult(true);
                }
                break;
            case R.id.a2j:
                if (listener != null) {
                    listener.onResult(false);
                }
                break;
        }
        // Closes after every tap routed here, whether or not a listener was set.
        dismiss();
    }

    @Override
    public void show() {
        // The message is filled right before showing so that it carries the current reward count.
        mTvName.setText(context.getString(R.string.download_ad_msg, BaseApplication.getInstance().getAdController().getRewardCount()));
        super.show();
    }

    @Override
    public void onSongListRenamed(SongListEntity songListEntity) {
        dismiss();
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

    /**
     * Calling show again refills the message with the latest reward count.
     */
    public void refresh(){
        show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.gw;
    }

    @Override
    public void showSongList(SongListEntity songListEntity) {
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
