/*
 * Receives the QQ search result for one track and, on success, starts a lyric download for the
 * returned id. A search failure sends the same track to the presenter's Kuwo fallback.
 */
package com.solvatec.ads;

import com.library.musicplay.greendao.MusicEntity;

public class LyricsFetchObserver extends CallbackObserver<LyricInfo> {
    public final MusicEntity entity;
    public final SongDetailPresenter presenter;

    public LyricsFetchObserver(SongDetailPresenter presenter, AdBase adBase, MusicEntity musicEntity) {
        super(adBase);
        this.presenter = presenter;
        this.entity = musicEntity;
    }

    @Override
    public void onNext(LyricInfo lyricInfo) {
        super.onNext(lyricInfo);
        // Stored on the presenter before subscribing so that disposeAll can also cancel this
        // download.
        this.presenter.fetchSubscription = new LyricsRetryObserver(this, this.presenter.view);
        this.presenter.loader.getQqLyrics(lyricInfo.getId()).compose(ResponseFlows.flowTransformer()).compose(((MusicPlayView) this.presenter.view).bindToLifecycle()).subscribe(this.presenter.fetchSubscription);
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
        this.presenter.searchLyrics(this.entity);
    }
}
