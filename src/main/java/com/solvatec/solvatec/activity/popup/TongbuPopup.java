package com.solvatec.solvatec.activity.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.LoadCallback;
import com.solvatec.solvatec.app.BasePopup;

/**
 * Modal progress shown while the library of the sister app is imported ("tongbu" = sync); the
 * activity dismisses it when the import finishes.
 */
public class TongbuPopup extends BasePopup<LoadCallback> {

    public TongbuPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setBackPressEnable(false);
        setOutSideDismiss(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_tongbu;
    }

    @Override
    public void initViews(View view) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
    }
}
