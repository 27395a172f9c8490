package com.solvatec.solvatec.activity.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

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

    public TextView messageView;

    @Override
    public void initViews(View view) {
        messageView = view.findViewById(R.id.tongbu_text);
    }

    @Override
    public void initData() {
        messageView.setText(R.string.tongbu_message);
    }

    @Override
    public void initListeners() {
        // No control: back and outside taps are off, and the import's end dismisses the popup.
    }
}
