package com.solvatec.ads;

/**
 * View of PayPresenter: a browsed page of grouped song lists, or null when the request failed.
 */
public interface LazyFragmentListener extends AdBase {
    void onPayInfoResult(Playlist playlist);
}
