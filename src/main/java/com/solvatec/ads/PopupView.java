/*
 * View that shows a popup's drawable as its own background: create builds and binds one,
 * refreshBackground reapplies the drawable from the kept popup, and clearPopup drops that
 * reference.
 */
package com.solvatec.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PopupView extends View {
    public razerdp.basepopup.oo0o00 popup;

    public PopupView(Context context) {
        this(context, null);
    }

    public PopupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public static PopupView create(Context context, razerdp.basepopup.oo0o00 popup) {
        PopupView view = new PopupView(context);
        view.bindPopup(context, popup);
        return view;
    }

    public final void bindPopup(Context context, razerdp.basepopup.oo0o00 popup) {
        // When BackgroundUtils.isEmpty reports the drawable empty, the view is hidden and keeps no
        // popup, so later refreshBackground calls do nothing.
        boolean notSetMargin = BackgroundUtils.isEmpty(popup.oooo0o000o00o0o());
        if (notSetMargin) {
            setVisibility(GONE);
            return;
        }
        this.popup = popup;
        setVisibility(VISIBLE);
        // Only a popup with a non-empty drawable is kept and shown.
        ViewUtils.setBackground(this, popup.oooo0o000o00o0o());
    }

    public void refreshBackground() {
        if (popup != null) {
            setBackground(popup.oooo0o000o00o0o());
        }
    }

    public void clearPopup() {
        this.popup = null;
    }
}
