/*
 * Shows a centered loading popup with the popup_load layout that back presses and outside taps do
 * not dismiss, and whose init hooks do nothing.
 */
package com.library.musicplay;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import com.solvatec.ads.ColorIds;
import com.solvatec.ads.ColorResolver;
import com.solvatec.ads.LayoutIds;

public class LoadPopup extends AbsBasePopup {

    public LoadPopup(Context context) {
        super(context);

        setPopupGravity(Gravity.CENTER);
        setBackPressEnable(false);
        setOutSideDismiss(false);
        setBackgroundColor(ColorResolver.getColor(context, ColorIds.popup_background));
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.popup_load;
    }

    @Override
    public void initViews(View root) {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initWidgets() {
    }

    /**
     * On back release the hosting Activity handles back itself, so the screen can be left while
     * the popup stays up; this method returns false in every case.
     */
    @Override
    public boolean onDispatchKeyEvent(KeyEvent event) {
        if (context instanceof Activity) {

            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                switch (event.getAction()) {
                    case KeyEvent.ACTION_UP:
                        ((Activity) context).onBackPressed();
                        break;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
