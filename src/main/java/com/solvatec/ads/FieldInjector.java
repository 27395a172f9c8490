/*
 * Assigns a view and a presenter straight into a MusicPlaybackService's fields, with both tied to
 * the same view type V.
 */
package com.solvatec.ads;

public final class FieldInjector<V extends BaseView2> {

    public static <V extends BaseView2> void setItem(MusicPlaybackService<V> service, V view)
    {
        service.view = view;
    }
    public static <V extends BaseView2> void setItemList(MusicPlaybackService<V> service, SongUrlPresenter<V> presenter)
    {
        service.presenter = presenter;
    }
}
