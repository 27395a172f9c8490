package com.solvatec.ads;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The tooltip window TooltipHandler shows: the text in a popup at the touch or hover point of the
 * anchor, above it when a long press (the finger) would cover it, else below.
 */
public class TooltipPopup {
    public final TextView messageView;
    public final PopupWindow popupWindow;

    public TooltipPopup(Context context) {
        this.messageView = new TextView(context);
        this.popupWindow = new PopupWindow(this.messageView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void show(View anchorView, int anchorX, int anchorY, boolean fromTouch, CharSequence tooltipText) {
        dismiss();
        this.messageView.setText(tooltipText);
        this.messageView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        int y = location[1] + anchorY;
        if (fromTouch) {
            y -= this.messageView.getMeasuredHeight();
        }
        this.popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.START, location[0] + anchorX, y);
    }

    public void dismiss() {
        if (this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }
    }
}
