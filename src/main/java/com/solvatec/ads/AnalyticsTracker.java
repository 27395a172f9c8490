/*
 * Loads music lists from the repository for its view: each load wraps one repository query in an
 * observable that emits a single list and completes, applies ResponseFlows' transformer and the
 * view's bindUntilDestroy so the stream ends with the view, and hands the list to a view callback
 * through a CallbackObserver. Both loads share only the model and view fields inherited from
 * WeakViewPresenter.
 */
package com.solvatec.ads;

import com.library.musicplay.greendao.MusicEntity;
import com.library.musicplay.greendao.SongListEntity;

import java.util.List;

/**
 * Presenter of MusicListFragment (the favourites, MusicConfig.ID_ONE) and SonglistFragment (the
 * collected playlists).
 */
public class AnalyticsTracker extends WeakViewPresenter<MusicListView2, MusicRepository> {
    public AnalyticsTracker(MusicRepository model, MusicApi2 loader) {
        super(model, loader);
    }

    public void loadMusicList() {
        Observables.<List<MusicEntity>>create(emitter -> {
            // Exactly one list is emitted before completion, so the onNext below runs at most once
            // per call.
            emitter.onNext(model.queryMusicBySongListId(MusicConfig.ID_ONE));
            emitter.onComplete();
        }).compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<List<MusicEntity>>(view) {
                    @Override
                    public void onNext(List<MusicEntity> musicEntities) {
                        // super.onNext runs first so CallbackObserver's own handling happens
                        // before the view receives the list.
                        super.onNext(musicEntities);
                        view.onMusicListLoaded(musicEntities);
                    }
                });
    }

    /**
     * The collected (online) playlists, in their stored order.
     */
    public void loadSongLists() {
        Observables.<List<SongListEntity>>create(emitter -> {
            emitter.onNext(model.fixInternetSongLists());
            emitter.onComplete();
        }).compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<List<SongListEntity>>(view) {
                    @Override
                    public void onNext(List<SongListEntity> songLists) {
                        // As in loadMusicList, the base handling runs before onSongListLoaded gets
                        // the lists.
                        super.onNext(songLists);
                        view.onSongListLoaded(songLists);
                    }
                });
    }
}
