package com.solvatec.ads;

/**
 * Presenter of the sleep timer screen. The timer itself runs in the playback service, so the
 * screen calls nothing here.
 */
public class TimedPresenter extends WeakViewPresenter<AdBase, MusicRepository> {
    public TimedPresenter(MusicRepository model, MusicApi2 loader) {
        super(model, loader);
    }
}
