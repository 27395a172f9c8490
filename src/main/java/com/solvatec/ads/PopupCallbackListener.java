/*
 * Implements MusicListPopup's PopupCallback and keeps the PlayActivity passed in at construction;
 * it declares no methods itself.
 */
package com.solvatec.ads;

import com.solvatec.solvatec.activity.PlayActivity;
import com.solvatec.solvatec.activity.popup.MusicListPopup;

public final class PopupCallbackListener implements MusicListPopup.PopupCallback {
    public final PlayActivity activity;

    public PopupCallbackListener(PlayActivity activity) {
        this.activity = activity;
    }
}
