/*
 * Popup with a name label and an ok label. The ok tap opens this app's store page unless
 * forceUpdate is set, and every tap routed to clickView closes it.
 */
package com.solvatec.solvatec.activity.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.StoreUtil;
import com.solvatec.solvatec.app.BasePopup;

public class UpdatePopup extends BasePopup {
    @BindView(R.id.a38)
    public TextView mTvName;
    @BindView(R.id.a3i)
    public TextView mTvOk;
    public boolean forceUpdate;


    @OnClick
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.a3i:
                // With forceUpdate true, the ok tap only dismisses; the store page opens only when
                // it is false.
                if (!forceUpdate) {
                    StoreUtil.openStore(getContext().getApplicationContext(), getContext().getPackageName());
                }
			// Ok falls through into default, which only breaks, so both the ok view and the close
			// view end at dismiss.
			default:
				break;
		}
		dismiss();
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

    @Override
    public int getLayoutId() {
        return R.layout.h6;
    }

    protected UpdatePopup() {
        super(null);
    }
}
