/*
 * Loads lists of songs and counts for a MusicView2 and hands them to it. Most methods wrap one
 * synchronous MusicRepository call in an Observable that emits its result once and then completes;
 * loadPage uses the repository's own stream instead. Every chain passes through
 * ResponseFlows.flowTransformer and view.bindUntilDestroy before a CallbackObserver, whose
 * super.onNext runs before the view is updated.
 */
package com.solvatec.ads;

import com.library.musicplay.greendao.MusicEntity;

import java.util.List;

/**
 * Presenter of the song list screens: downloaded or downloading songs, recent plays, favourites,
 * songs on the device, and the backend's paged songs.
 */
public class MusicPresenter extends WeakViewPresenter<MusicView2, MusicRepository> {
    public MusicPresenter(MusicRepository model, MusicApi2 loader) {
        super(model, loader);
    }

    /**
     * Tells the view how many downloads have not finished.
     */
    public void refreshDownloadedFiles() {
        Observables.<Integer>create(emitter -> {
            // The count is the size of the unfinished-download list, so an empty list reports 0.
            emitter.onNext(model.filterMusicByDownload(false).size());
            emitter.onComplete();
        }).compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<Integer>(view) {
                    @Override
                    public void onNext(Integer count) {
                        super.onNext(count);
                        view.setDownloadCount(count);
                    }
                });
    }

    /**
     * True loads the finished downloads, false the unfinished ones.
     */
    public void loadDownloads(boolean isDownloadSuccess) {
        Observables.<List<MusicEntity>>create(emitter -> {
            emitter.onNext(model.filterMusicByDownload(isDownloadSuccess));
            emitter.onComplete();
        }).compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<List<MusicEntity>>(view) {
                    @Override
                    public void onNext(List<MusicEntity> musicEntities) {
                        super.onNext(musicEntities);
                        view.showMusicList(musicEntities);
                    }
                });
    }

    /**
     * Recent plays and all songs are read from the song lists with fixed ids from MusicConfig:
     * ID_THREE here and ID_ONE in loadAll. Both go through loadSongList.
     */
    public void loadRecent() {
        loadSongList(MusicConfig.ID_THREE);
    }

    public void loadAll() {
        loadSongList(MusicConfig.ID_ONE);
    }

    private void loadSongList(Long listId) {
        Observables.<List<MusicEntity>>create(emitter -> {
            emitter.onNext(model.queryMusicBySongListId(listId));
            emitter.onComplete();
        }).compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<List<MusicEntity>>(view) {
                    @Override
                    public void onNext(List<MusicEntity> musicEntities) {
                        super.onNext(musicEntities);
                        view.showMusicList(musicEntities);
                    }
                });
    }

    public void loadLocalMusic() {
        Observables.<List<MusicEntity>>create(emitter -> {
            // The repository gets the application instance as its context, not the view.
            emitter.onNext(model.queryLocalMusic(BaseApplication.getInstance()));
            emitter.onComplete();
        }).compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<List<MusicEntity>>(view) {
                    @Override
                    public void onNext(List<MusicEntity> musicEntities) {
                        super.onNext(musicEntities);
                        view.showMusicList(musicEntities);
                    }
                });
    }

    public void loadPage(int page) {
        // Unlike the other loads, this stream also passes responseTransformer, which yields the
        // List<MusicEntity> that the observer takes.
        model.getPlaylistSongs(page)
                .compose(ResponseFlows.flowTransformer())
                .compose(ResponseFlows.responseTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<List<MusicEntity>>(view) {
                    @Override
                    public void onNext(List<MusicEntity> musicEntities) {
                        super.onNext(musicEntities);
                        view.showMusicList(musicEntities);
                    }
                });
    }

    /**
     * Sets the download flags of the given songs from the database.
     */
    public void setSongs(List<MusicEntity> musicEntities) {
        Observables.<Boolean>create(emitter -> {
            emitter.onNext(model.updateDownloadStatus(musicEntities));
            emitter.onComplete();
        }).compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<Boolean>(view) {
                    @Override
                    public void onNext(Boolean updated) {
                        super.onNext(updated);
                        // onDataChanged is called whether updateDownloadStatus returned true or
                        // false.
                        view.onDataChanged();
                    }
                });
    }
}
