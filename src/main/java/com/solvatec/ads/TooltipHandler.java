/*
 * Shows a tooltip popup for a view on long click, or after the pointer hovers without moving
 * beyond a slop for one long-press timeout. Two statics track at most one handler showing a popup
 * and one waiting to show, so starting a new one cancels or hides the previous. Hover movement
 * calls setPendingHandler, which posts hideRunnable; that runs show(false), which posts
 * cancelRunnable to hide the popup after a timeout. Hover exit, detach from the window and a new
 * tooltip all end in hide.
 */
package com.solvatec.ads;

import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewConfigurationCompat;

public class TooltipHandler implements View.OnLongClickListener, View.OnHoverListener, View.OnAttachStateChangeListener {
    /**
     * Handler whose popup is showing now, or null.
     */
    public static TooltipHandler sActiveHandler;
    /**
     * Handler with a delayed show posted and not yet run, or null.
     */
    public static TooltipHandler sPendingHandler;
    public final View anchorView;
    public int anchorX;
    public int anchorY;
    public boolean fromLongPress;
    public final int hoverSlop;
    /**
     * Despite its name, this runs showDelayed, so posting it shows the hover tooltip after the
     * delay.
     */
    public final Runnable hideRunnable = () -> {
        TooltipHandler.this.showDelayed();
    };

    public final Runnable cancelRunnable = this::hide;
    public boolean suppressMove;
    public TooltipPopup tooltipPopup;
    public final CharSequence tooltipText;

    public static void setTooltipText(View view, CharSequence tooltipText) {
        // A delayed show for the same view is cancelled before the text changes.
        if (sPendingHandler != null && sPendingHandler.anchorView == view) {
            setPendingHandler(null);
        }
        // Empty or null text removes the tooltip: the view's popup is hidden if showing, and the
        // long-click and hover listeners are cleared.
        if (TextUtils.isEmpty(tooltipText)) {
            if (sActiveHandler != null && sActiveHandler.anchorView == view) {
                sActiveHandler.hide();
            }
            view.setOnLongClickListener(null);
            view.setLongClickable(false);
            view.setOnHoverListener(null);
            return;
        }
        // The new handler installs itself as the view's listeners, which keep it alive; no
        // reference is kept here.
        new TooltipHandler(view, tooltipText);
    }

    public TooltipHandler(View view, CharSequence text) {
        this.anchorView = view;
        this.tooltipText = text;
        this.hoverSlop = ViewConfigurationCompat.getScaledHoverSlop(ViewConfiguration.get(this.anchorView.getContext()));
        // Starting marked as moved makes the first hover move count as movement and schedule a
        // show.
        markMoved();
        this.anchorView.setOnLongClickListener(this);
        this.anchorView.setOnHoverListener(this);
    }

    @Override
    public boolean onLongClick(View v) {
        // Long-press tooltips anchor at the view's center; a 200 by 80 view gives (100, 40).
        this.anchorX = v.getWidth() / 2;
        this.anchorY = v.getHeight() / 2;
        show(true);
        return true;
    }

    @Override
    public boolean onHover(View v, MotionEvent event) {
        // Hover is ignored while a long-press popup is showing, and also while touch exploration
        // is on.
        if (this.tooltipPopup == null || !this.fromLongPress) {
            AccessibilityManager manager = (AccessibilityManager) this.anchorView.getContext().getSystemService("accessibility");
            if (!manager.isEnabled() || !manager.isTouchExplorationEnabled()) {
                switch (event.getAction()) {
                    // ACTION_HOVER_MOVE: schedules a show only for an enabled view with no popup,
                    // and only when the pointer moved beyond the slop.
                    case 7:
                        if (this.anchorView.isEnabled() && this.tooltipPopup == null && hasMovedBeyondSlop(event)) {
                            setPendingHandler(this);
                        }
                        break;
                    // ACTION_HOVER_EXIT: marks moved so the next entry reschedules, and hides.
                    case 10:
                        markMoved();
                        hide();
                        break;
                }
            }
            // False in every branch, so the hover event still reaches the view.
            return false;
        }
        return false;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        hide();
    }

    public void show(boolean fromLongClick) {
        // Detached views show nothing.
        if (ViewCompat.isAttachedToWindow(this.anchorView)) {
            setPendingHandler(null);
            if (sActiveHandler != null) {
                sActiveHandler.hide();
            }
            sActiveHandler = this;
            this.fromLongPress = fromLongClick;
            this.tooltipPopup = new TooltipPopup(this.anchorView.getContext());
            this.tooltipPopup.show(this.anchorView, this.anchorX, this.anchorY, this.fromLongPress, this.tooltipText);
            this.anchorView.addOnAttachStateChangeListener(this);
            long timeout;
            // Long-press popups hide after 2500 ms; hover popups wait 3000 or 15000 ms minus the
            // long-press timeout, depending on bit 1 of the window's system UI visibility. With a
            // 500 ms long-press timeout, that is 2500 ms or 14500 ms.
            if (this.fromLongPress) {
                timeout = 2500;
            } else {
                if ((ViewCompat.getWindowSystemUiVisibility(this.anchorView) & 1) == 1) {
                    timeout = 3000 - ((long) ViewConfiguration.getLongPressTimeout());
                } else {
                    timeout = 15000 - ((long) ViewConfiguration.getLongPressTimeout());
                }
            }
            // Any earlier hide timer is removed so only this one runs.
            this.anchorView.removeCallbacks(this.cancelRunnable);
            this.anchorView.postDelayed(this.cancelRunnable, timeout);
        }
    }

    public void hide() {
        // Only the active handler clears the static field and dismisses; an inactive handler just
        // cancels its pending show and timer.
        if (sActiveHandler == this) {
            sActiveHandler = null;
            if (this.tooltipPopup != null) {
                this.tooltipPopup.dismiss();
                this.tooltipPopup = null;
                markMoved();
                this.anchorView.removeOnAttachStateChangeListener(this);
            } else {
                Log.e("TooltipCompatHandler", "sActiveHandler.mPopup == null");
            }
        }
        if (sPendingHandler == this) {
            setPendingHandler(null);
        }
        this.anchorView.removeCallbacks(this.cancelRunnable);
    }

    public static void setPendingHandler(TooltipHandler handler) {
        // The previous handler's delayed show is cancelled first, so at most one is ever posted;
        // null just cancels.
        if (sPendingHandler != null) {
            sPendingHandler.cancelScheduledShow();
        }
        sPendingHandler = handler;
        if (sPendingHandler != null) {
            sPendingHandler.scheduleShow();
        }
    }

    public final void scheduleShow() {
        this.anchorView.postDelayed(this.hideRunnable, (long) ViewConfiguration.getLongPressTimeout());
    }

    public final void cancelScheduledShow() {
        this.anchorView.removeCallbacks(this.hideRunnable);
    }

    private void showDelayed() {
        show(false);
    }

    public final void markMoved() {
        this.suppressMove = true;
    }

    public final boolean hasMovedBeyondSlop(MotionEvent event) {
        int newAnchorX = (int) event.getX();
        int newAnchorY = (int) event.getY();
        // With hoverSlop 8 and anchor (100, 40), a move to (105, 44) stays inside and returns
        // false, while (110, 40) is beyond it and becomes the new anchor. A set suppressMove
        // forces true once.
        if (this.suppressMove || Math.abs(newAnchorX - this.anchorX) > this.hoverSlop || Math.abs(newAnchorY - this.anchorY) > this.hoverSlop) {
            this.anchorX = newAnchorX;
            this.anchorY = newAnchorY;
            this.suppressMove = false;
            return true;
        }
        return false;
    }
}
