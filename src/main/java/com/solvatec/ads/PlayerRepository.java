/*
 * Loads the data for the library tab from the presenter's model and hands each result to the
 * matching SongListView callback. Every refresh method follows the same pattern. An Observable
 * queries the model when subscribed, emits that single result and completes. The result then
 * passes through ResponseFlows' shared transformer and the view's bindUntilDestroy, and a
 * CallbackObserver passes the value on after its own handling. The five refreshes are independent
 * and can run in any order, and each one queries the model again on every call.
 */
package com.solvatec.ads;

import com.library.musicplay.greendao.MusicEntity;
import com.library.musicplay.greendao.SongListEntity;

import java.util.List;

/**
 * Presenter of the library tab: the user's song lists and the three fixed lists.
 */
public class PlayerRepository extends WeakViewPresenter<SongListView, MusicRepository> {
    public PlayerRepository(MusicRepository model, MusicApi2 loader) {
        super(model, loader);
    }

    /**
     * The song lists the user created.
     */
    public void refreshCreated() {
        // The query runs inside create, so it happens on subscription rather than when this chain
        // is built, and an exception thrown by it reaches the observer as an error instead of
        // escaping from this method.
        Observables.<List<SongListEntity>>create(emitter -> {
            emitter.onNext(model.getLocalSongLists());
            emitter.onComplete();
        }).compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<List<SongListEntity>>(view) {
                    @Override
                    public void onNext(List<SongListEntity> songListEntities) {
                        // super.onNext runs first, so CallbackObserver finishes its own handling
                        // before the view is updated.
                        super.onNext(songListEntities);
                        view.onCreateSonglistsLoaded(songListEntities);
                    }
                });
    }

    /**
     * The online song lists the user collected.
     */
    public void refreshCollected() {
        Observables.<List<SongListEntity>>create(emitter -> {
            // Same pattern as refreshCreated, but the collected lists come from
            // fixInternetSongLists.
            emitter.onNext(model.fixInternetSongLists());
            emitter.onComplete();
        }).compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<List<SongListEntity>>(view) {
                    @Override
                    public void onNext(List<SongListEntity> songListEntities) {
                        super.onNext(songListEntities);
                        view.onCollectedSonglistsLoaded(songListEntities);
                    }
                });
    }

    public void refreshDownloads() {
        Observables.<List<MusicEntity>>create(emitter -> {
            // Only downloaded songs are loaded (filter set to true), and they go to
            // updateCreatedHeader.
            emitter.onNext(model.filterMusicByDownload(true));
            emitter.onComplete();
        }).compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<List<MusicEntity>>(view) {
                    @Override
                    public void onNext(List<MusicEntity> musicEntities) {
                        super.onNext(musicEntities);
                        view.updateCreatedHeader(musicEntities);
                    }
                });
    }

    public void refreshFavorites() {
        Observables.<List<MusicEntity>>create(emitter -> {
            // The favourites list (MusicConfig.ID_ONE) is loaded and goes to
            // updateCollectedHeader.
            emitter.onNext(model.queryMusicBySongListId(MusicConfig.ID_ONE));
            emitter.onComplete();
        }).compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<List<MusicEntity>>(view) {
                    @Override
                    public void onNext(List<MusicEntity> musicEntities) {
                        super.onNext(musicEntities);
                        view.updateCollectedHeader(musicEntities);
                    }
                });
    }

    public void refreshRecents() {
        Observables.<List<MusicEntity>>create(emitter -> {
            // Recent plays (MusicConfig.ID_THREE) set the collected cover instead of a header.
            emitter.onNext(model.queryMusicBySongListId(MusicConfig.ID_THREE));
            emitter.onComplete();
        }).compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<List<MusicEntity>>(view) {
                    @Override
                    public void onNext(List<MusicEntity> musicEntities) {
                        super.onNext(musicEntities);
                        view.updateCollectedCover(musicEntities);
                    }
                });
    }
}
