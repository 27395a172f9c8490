package com.solvatec.ads;

import android.content.Context;

/**
 * Receives what LocationPresenter fetches at start-up: the geo/IP page, the YouTube Music account
 * and home probes, and the server's ad controller.
 */
public interface AppConfigListener {
    Context getContext();

    void setGeoInfo(HtmlPage geoInfo);

    void setAccount(FormResult accountInfo);

    void setMusicInfo(AlbumPage musicInfo);

    void onAdControllerReady(Notice adController, int index);

    void onAdDismissed();

    void onAdClosed();

    void onNotify(String message);
}
