/*
 * Presenter that fetches songs filtered by download flag from the repository and passes the list
 * to the view. Each load method wraps the filter call in a stream that emits once and completes,
 * applies the shared schedulers and view.bindUntilDestroy(), and delivers the result through a
 * CallbackObserver.
 */
package com.solvatec.ads;

import com.library.musicplay.greendao.MusicEntity;

import java.util.List;

public class SongListPresenter2 extends WeakViewPresenter<MusicListView, MusicRepository> {

    public SongListPresenter2(MusicRepository musicRepository, MusicApi2 musicApi2) {
        super(musicRepository, musicApi2);
    }

    /**
     * Loads songs through model.filterMusicByDownload(true). The view must be non-null at call time, because
     * bindUntilDestroy is called on it right away.
     */
    public void loadDownloaded() {
        ApiCall.<List<MusicEntity>>create(emitter -> {
            // The query runs when the stream is subscribed, not when create is called.
            emitter.onNext(model.filterMusicByDownload(true));
            emitter.onComplete();
        }).compose(ResponseFlows.applySchedulers())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<List<MusicEntity>>(view) {
                    @Override
                    public void onNext(List<MusicEntity> musicEntities) {
                        // super.onNext runs first; the view is then rechecked because it may have
                        // been cleared before the result arrived.
                        super.onNext(musicEntities);
                        if (SongListPresenter2.this.view == null) return;
                        SongListPresenter2.this.view.showSongs(musicEntities);
                    }
                });
    }

    /**
     * Same as loadDownloaded, except that filterMusicByDownload is called with false.
     */
    public void loadDownloading() {
        ApiCall.<List<MusicEntity>>create(emitter -> {
            emitter.onNext(model.filterMusicByDownload(false));
            emitter.onComplete();
        }).compose(ResponseFlows.applySchedulers())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<List<MusicEntity>>(view) {
                    @Override
                    public void onNext(List<MusicEntity> musicEntities) {
                        // Same ordering as in loadDownloaded: the base observer runs first, then
                        // the null check guards showSongs.
                        super.onNext(musicEntities);
                        if (SongListPresenter2.this.view == null) return;
                        SongListPresenter2.this.view.showSongs(musicEntities);
                    }
                });
    }
}
