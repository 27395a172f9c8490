/*
 * Loads each kind of song list the details screen shows and reports it to the view. Saved lists
 * and the collect state come from database calls wrapped in one-shot observables, online playlist
 * and search pages come from the YouTube loader, and backend pages come from the repository's
 * paged calls. Every chain runs through the shared flow transformer and is bound to the view's
 * destruction. The backend pages also pass the response transformer, which unwraps the list from
 * its ApiResponse. Only the paged loads override onError, so database and collect failures never
 * call the view.
 */
package com.solvatec.ads;

import com.library.musicplay.greendao.MusicEntity;
import com.library.musicplay.greendao.SongListEntity;

import java.util.List;

/**
 * Presenter of the song list details screen: the fixed and user lists from the database, online
 * playlists and search sections from YouTube, and the backend's song pages. On an error the
 * paged lists get null, so the refresh or load-more ends.
 */
public class SonglistDetailsPresenter extends WeakViewPresenter<SonglistDetailsView, MusicRepository> {
    public SonglistDetailsPresenter(MusicRepository model, MusicApi2 loader) {
        super(model, loader);
    }

    public void loadLocalSongs(SongListEntity songListEntity) {
        // A user list is read by its database row id (get_id), not by getId.
        loadSongs(songListEntity.get_id());
    }

    public void loadCollectedSongs() {
        // The collected and recent lists are the fixed rows MusicConfig.ID_ONE and ID_THREE.
        loadSongs(MusicConfig.ID_ONE);
    }

    public void loadRecentSongs() {
        loadSongs(MusicConfig.ID_THREE);
    }

    private void loadSongs(Long listId) {
        // The query runs inside the observable, once per subscription, and emits a single list
        // before completing.
        Observables.<List<MusicEntity>>create(emitter -> {
            emitter.onNext(model.queryMusicBySongListId(listId));
            emitter.onComplete();
        }).compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<List<MusicEntity>>(view) {
                    @Override
                    public void onNext(List<MusicEntity> musicEntities) {
                        super.onNext(musicEntities);
                        // There is no onError override, so if the query fails, onSongsLoaded is
                        // not called.
                        view.onSongsLoaded(musicEntities);
                    }
                });
    }

    /**
     * Shows whether the online song list is collected.
     */
    public void loadSongListDetail(SongListEntity songListEntity) {
        Observables.<Boolean>create(emitter -> {
            // The model's answer goes straight to the favourite icon; nothing here sets the icon
            // when the query fails.
            emitter.onNext(model.isInternetSongList(songListEntity));
            emitter.onComplete();
        }).compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<Boolean>(view) {
                    @Override
                    public void onNext(Boolean collected) {
                        super.onNext(collected);
                        view.setFavoriteIcon(collected);
                    }
                });
    }

    /**
     * Collects the online song list, or removes it if it is collected already.
     */
    public void toggleCollect(SongListEntity songListEntity) {
        Observables.<Boolean>create(emitter -> {
            // The model toggles the list, and its returned flag is passed on as the collected
            // state, so the icon follows the new state.
            emitter.onNext(model.toggleInternetSongList(songListEntity));
            emitter.onComplete();
        }).compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<Boolean>(view) {
                    @Override
                    public void onNext(Boolean collected) {
                        super.onNext(collected);
                        view.setFavoriteIcon(collected);
                    }
                });
    }

    /**
     * Sets the download flags of the given songs from the database.
     */
    public void syncSongStates(List<MusicEntity> musicEntities) {
        Observables.<Boolean>create(emitter -> {
            emitter.onNext(model.updateDownloadStatus(musicEntities));
            emitter.onComplete();
        }).compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<Boolean>(view) {
                    @Override
                    public void onNext(Boolean updated) {
                        super.onNext(updated);
                        // Called for any result: the returned flag is not checked before the
                        // adapter is told to redraw.
                        view.notifyAdapterChanged();
                    }
                });
    }

    /**
     * A YouTube Music playlist (music true) or a YouTube playlist; continuation continues a
     * previous page.
     */
    public void loadPlaylistPage(String browseId, String continuation, boolean music) {
        Observables<BrowseResult> page;
        // music picks the YouTube Music browse call, otherwise the YouTube web browse call. Both
        // get the same language and country code and the saved country and language settings,
        // falling back to their defaults.
        if (music) {
            page = loader.browseMusicContinuation(browseId, continuation, null, BaseApplication.getInstance().getLanguage(), BaseApplication.getInstance().getCountryCode(), PrefsUtils.getString(BaseApplication.getInstance(), Endpoints.COUNTRY_KEY, Endpoints.COUNTRY_DEFAULT), PrefsUtils.getString(BaseApplication.getInstance(), Endpoints.LANGUAGE_KEY, Endpoints.LANGUAGE_DEFAULT));
        } else {
            page = loader.browseWeb(browseId, continuation, BaseApplication.getInstance().getLanguage(), BaseApplication.getInstance().getCountryCode(), PrefsUtils.getString(BaseApplication.getInstance(), Endpoints.COUNTRY_KEY, Endpoints.COUNTRY_DEFAULT), PrefsUtils.getString(BaseApplication.getInstance(), Endpoints.LANGUAGE_KEY, Endpoints.LANGUAGE_DEFAULT));
        }
        page.compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<MusicSearchResult>(view) {
                    @Override
                    public void onNext(MusicSearchResult result) {
                        super.onNext(result);
                        view.onDataLoaded(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onDataLoaded(null);
                    }
                });
    }

    /**
     * The songs section of a YouTube Music search; continuation continues a previous page.
     */
    public void loadSourceSongs(String visitorData, String params, String keyword, String continuation, boolean showLoading) {
        // Searches keyword under params and visitorData. Of all the loads here, only this one
        // passes showLoading to the observer.
        loader.searchMusic(keyword, params, visitorData, continuation, BaseApplication.getInstance().getLanguage(), BaseApplication.getInstance().getCountryCode(), PrefsUtils.getString(BaseApplication.getInstance(), Endpoints.COUNTRY_KEY, Endpoints.COUNTRY_DEFAULT), PrefsUtils.getString(BaseApplication.getInstance(), Endpoints.LANGUAGE_KEY, Endpoints.LANGUAGE_DEFAULT))
                .compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<MusicSearchResult>(view, showLoading) {
                    @Override
                    public void onNext(MusicSearchResult result) {
                        super.onNext(result);
                        view.onDataLoaded(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onDataLoaded(null);
                    }
                });
    }

    public void loadSongListPage(SongListEntity songListEntity, int page) {
        // The song list's id is sent as the atid to getTagSongs, the same call loadCategorySongs
        // makes with a category id.
        showSongPage(model.getTagSongs(page, songListEntity.getId()));
    }

    public void loadCategorySongs(SongCategory category, int page) {
        showSongPage(model.getTagSongs(page, category.getId()));
    }

    public void loadEntitySongs(SongListEntity songListEntity, int page) {
        // Album and artist pages both go through getAlbumSongs with the given id and 0 as its last
        // argument.
        showSongPage(model.getAlbumSongs(page, songListEntity.getId(), 0));
    }

    public void loadArtistSongs(SongInfo singer, int page) {
        showSongPage(model.getAlbumSongs(page, singer.getSingerId(), 0));
    }

    public void loadNewSongs(int page) {
        // The new, free and hot pages map to getAlbumSongList, getFavoriteSongs and
        // getPlaylistSongs in turn.
        showSongPage(model.getAlbumSongList(page));
    }

    public void loadFreeSongs(int page) {
        showSongPage(model.getFavoriteSongs(page));
    }

    public void loadHotSongs(int page) {
        showSongPage(model.getPlaylistSongs(page));
    }

    private void showSongPage(Observables<ApiResponse<List<MusicEntity>>> songs) {
        // The response transformer turns each ApiResponse into its list before the view sees it.
        // Any error in the chain gives the view null instead, so a failed page still ends the
        // refresh or load-more.
        songs.compose(ResponseFlows.flowTransformer())
                .compose(ResponseFlows.responseTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<List<MusicEntity>>(view) {
                    @Override
                    public void onNext(List<MusicEntity> musicEntities) {
                        super.onNext(musicEntities);
                        view.onSongsLoaded(musicEntities);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onSongsLoaded(null);
                    }
                });
    }
}
