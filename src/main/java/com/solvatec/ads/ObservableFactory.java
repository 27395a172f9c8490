/*
 * Builds a SongUrlPresenter bound to the given view and music API; the factory keeps no state.
 */
package com.solvatec.ads;

public final class ObservableFactory<T extends BaseView2> implements PresenterFactory {
    public static <T extends BaseView2> SongUrlPresenter<T> create(T baseView, MusicApi2 musicApi) {
        return new SongUrlPresenter<>(baseView, musicApi);
    }
}
