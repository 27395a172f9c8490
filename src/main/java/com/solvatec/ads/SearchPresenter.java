/*
 * Drives the search screen. Each method builds an RxJava chain on model (local history, backend
 * songs, download flags) or on loader (YouTube suggestions and searches), runs it on the io
 * scheduler with results on the main thread, and binds it to the view's lifetime. A
 * CallbackObserver then hands the result to one view callback. The paged searches pass their
 * continuation through and go through showMusicResult or showSongListResult, which give the view
 * null on error. suggestionObserver is the only state kept between calls: onQueryChanged replaces
 * it and search disposes it.
 */
package com.solvatec.ads;

import com.library.musicplay.greendao.HistoryEntity;
import com.library.musicplay.greendao.MusicEntity;

import java.util.List;

/**
 * Presenter of the search screen and its result pages: history, suggestions, the backend's song
 * search and the YouTube / YouTube Music searches. The showLoading flags go to the observer, which
 * then shows the loading indicator. On an error the paged results get null, so the refresh or
 * load-more ends.
 */
public class SearchPresenter extends WeakViewPresenter<SearchResultView, MusicRepository> {
    /**
     * The suggestion request still running, if any; a newer query or a search drops it.
     */
    public CallbackObserver<SuggestionResult> suggestionObserver;

    /**
     * model serves history, backend songs and download flags, and loader sends the YouTube and
     * YouTube Music requests. Both go to the base class, which exposes them under these names.
     */
    public SearchPresenter(MusicRepository model, MusicApi2 loader) {
        super(model, loader);
    }

    public void loadHistory() {
        // The database read happens inside create, so it runs on the io thread chosen by
        // flowTransformer rather than on the caller's thread.
        Observables.<List<HistoryEntity>>create(emitter -> {
            emitter.onNext(model.getHistory());
            // The chain emits one list and then completes, so the observer sees a single onNext.
            emitter.onComplete();
        }).compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<List<HistoryEntity>>(view) {
                    @Override
                    public void onNext(List<HistoryEntity> historyEntities) {
                        // super.onNext runs the base observer's own handling before the view gets
                        // the list.
                        super.onNext(historyEntities);
                        view.showHistory(historyEntities);
                    }
                });
    }

    public void addHistory(String keyword) {
        Observables.<List<HistoryEntity>>create(emitter -> {
            // addHistory returns the updated list, so the view shows the new entry without a
            // second read.
            emitter.onNext(model.addHistory(keyword));
            emitter.onComplete();
        }).compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<List<HistoryEntity>>(view) {
                    @Override
                    public void onNext(List<HistoryEntity> historyEntities) {
                        super.onNext(historyEntities);
                        view.showHistory(historyEntities);
                    }
                });
    }

    public void clearHistory() {
        Observables.<List<HistoryEntity>>create(emitter -> {
            // Clearing and reading back happen in the same emission, so the view gets whatever
            // remains, which is an empty list when every entry was removed.
            model.clearHistory();
            emitter.onNext(model.getHistory());
            emitter.onComplete();
        }).compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<List<HistoryEntity>>(view) {
                    @Override
                    public void onNext(List<HistoryEntity> historyEntities) {
                        super.onNext(historyEntities);
                        view.showHistory(historyEntities);
                    }
                });
    }

    /**
     * Asks YouTube for suggestions for the typed text; an older request still running is dropped.
     */
    public void onQueryChanged(String query) {
        // Disposing the previous suggestion observer first means only the newest query's reply
        // reaches showSuggestions. For example, after typing "a" and then "ab", a pending reply
        // for "a" is dropped.
        search();
        // The field is set before subscribing, so a search call made after this line can cancel
        // this request.
        suggestionObserver = new CallbackObserver<SuggestionResult>(view) {
            @Override
            public void onNext(SuggestionResult suggestionResult) {
                super.onNext(suggestionResult);
                view.showSuggestions(suggestionResult.getData());
            }
        };
        // The last four arguments are the app's language and country code and the stored country
        // and language preferences, with Endpoints defaults. Every loader call below passes the
        // same tail.
        loader.getSearchSuggestions(query, BaseApplication.getInstance().getLanguage(), BaseApplication.getInstance().getCountryCode(), PrefsUtils.getString(BaseApplication.getInstance(), Endpoints.COUNTRY_KEY, Endpoints.COUNTRY_DEFAULT), PrefsUtils.getString(BaseApplication.getInstance(), Endpoints.LANGUAGE_KEY, Endpoints.LANGUAGE_DEFAULT))
                .compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(suggestionObserver);
    }

    /**
     * A search starts: a suggestion reply that is still on its way would show the suggestions
     * again, so it is dropped.
     */
    public void search() {
        CallbackObserver<SuggestionResult> observer = suggestionObserver;
        // The field is null before the first query, and an observer that is already disposed is
        // skipped.
        if (observer != null && !observer.isDisposed()) {
            observer.dispose();
        }
    }

    /**
     * The grouped YouTube Music results for the keyword.
     */
    public void searchAll(String keyword, boolean showLoading) {
        // The keyword goes to onSearchFeed with the result. There is no onError override here, so
        // a failure reaches only the base observer.
        loader.searchFeed(keyword, BaseApplication.getInstance().getLanguage(), BaseApplication.getInstance().getCountryCode(), PrefsUtils.getString(BaseApplication.getInstance(), Endpoints.COUNTRY_KEY, Endpoints.COUNTRY_DEFAULT), PrefsUtils.getString(BaseApplication.getInstance(), Endpoints.LANGUAGE_KEY, Endpoints.LANGUAGE_DEFAULT))
                .compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<LoadError>(view, showLoading) {
                    @Override
                    public void onNext(LoadError feed) {
                        super.onNext(feed);
                        view.onSearchFeed(feed, keyword);
                    }
                });
    }

    /**
     * Songs from the app's backend.
     */
    public void searchFreeMusic(String keyword, boolean showLoading) {
        // responseTransformer comes after flowTransformer, so unwrapping runs on the main thread.
        // A status other than 200 becomes an error whose message is the status, for example "700".
        model.getSongsByKey(keyword)
                .compose(ResponseFlows.flowTransformer())
                .compose(ResponseFlows.responseTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<List<MusicEntity>>(view, showLoading) {
                    @Override
                    public void onNext(List<MusicEntity> musicEntities) {
                        super.onNext(musicEntities);
                        view.showSongs(musicEntities);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // null tells the view the search failed, so its refresh or load-more ends.
                        view.showSongs(null);
                    }
                });
    }

    /**
     * Songs from a YouTube (WEB) search.
     */
    public void searchSongs(String keyword, String continuation, boolean showLoading) {
        // continuation is passed on unchanged, so the same method serves the first page and later
        // pages.
        showMusicResult(loader.searchWeb(keyword, continuation, BaseApplication.getInstance().getLanguage(), BaseApplication.getInstance().getCountryCode(), PrefsUtils.getString(BaseApplication.getInstance(), Endpoints.COUNTRY_KEY, Endpoints.COUNTRY_DEFAULT), PrefsUtils.getString(BaseApplication.getInstance(), Endpoints.LANGUAGE_KEY, Endpoints.LANGUAGE_DEFAULT)), showLoading);
    }

    /**
     * Playlists from a YouTube (WEB) search.
     */
    public void searchSongLists(String keyword, String continuation, boolean showLoading) {
        // loader.searchSongs returns a SearchResult of lists, so the reply goes through
        // showSongListResult rather than showMusicResult.
        showSongListResult(loader.searchSongs(keyword, continuation, BaseApplication.getInstance().getLanguage(), BaseApplication.getInstance().getCountryCode(), PrefsUtils.getString(BaseApplication.getInstance(), Endpoints.COUNTRY_KEY, Endpoints.COUNTRY_DEFAULT), PrefsUtils.getString(BaseApplication.getInstance(), Endpoints.LANGUAGE_KEY, Endpoints.LANGUAGE_DEFAULT)), showLoading);
    }

    /**
     * Songs from a YouTube Music search filtered by params.
     */
    public void searchMusicSongs(String keyword, String params, String visitorData, String continuation, boolean showLoading) {
        // params selects the YouTube Music filter, and visitorData and continuation are passed to
        // the loader as given.
        showMusicResult(loader.searchMusic(keyword, params, visitorData, continuation, BaseApplication.getInstance().getLanguage(), BaseApplication.getInstance().getCountryCode(), PrefsUtils.getString(BaseApplication.getInstance(), Endpoints.COUNTRY_KEY, Endpoints.COUNTRY_DEFAULT), PrefsUtils.getString(BaseApplication.getInstance(), Endpoints.LANGUAGE_KEY, Endpoints.LANGUAGE_DEFAULT)), showLoading);
    }

    /**
     * Playlists or albums from a YouTube Music search filtered by params.
     */
    public void searchMusicSongLists(String keyword, String params, String visitorData, String continuation, boolean showLoading) {
        showSongListResult(loader.searchMusicRaw(keyword, params, visitorData, continuation, BaseApplication.getInstance().getLanguage(), BaseApplication.getInstance().getCountryCode(), PrefsUtils.getString(BaseApplication.getInstance(), Endpoints.COUNTRY_KEY, Endpoints.COUNTRY_DEFAULT), PrefsUtils.getString(BaseApplication.getInstance(), Endpoints.LANGUAGE_KEY, Endpoints.LANGUAGE_DEFAULT)), showLoading);
    }

    /**
     * The video section of a grouped result (its params and browse id) for the keyword.
     */
    public void loadVideo(String params, String browseId, String keyword, String continuation, boolean showLoading) {
        // browseId fills the visitorData argument of searchMusicSongs.
        searchMusicSongs(keyword, params, browseId, continuation, showLoading);
    }

    /**
     * The playlist or album section of a grouped result for the keyword.
     */
    public void loadAlbum(String params, String browseId, String keyword, String continuation, boolean showLoading) {
        // As in loadVideo, browseId fills the visitorData argument.
        searchMusicSongLists(keyword, params, browseId, continuation, showLoading);
    }

    /**
     * The artist section of a grouped result for the keyword.
     */
    public void loadArtist(String params, String browseId, String keyword, String continuation, boolean showLoading) {
        // Artist pages use searchMusicWithVisitor with browseId in the same slot. On error the
        // view gets null, so its paging ends.
        loader.searchMusicWithVisitor(keyword, params, browseId, continuation, BaseApplication.getInstance().getLanguage(), BaseApplication.getInstance().getCountryCode(), PrefsUtils.getString(BaseApplication.getInstance(), Endpoints.COUNTRY_KEY, Endpoints.COUNTRY_DEFAULT), PrefsUtils.getString(BaseApplication.getInstance(), Endpoints.LANGUAGE_KEY, Endpoints.LANGUAGE_DEFAULT))
                .compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<ArtistPageResult>(view, showLoading) {
                    @Override
                    public void onNext(ArtistPageResult result) {
                        super.onNext(result);
                        view.onArtistPageLoaded(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onArtistPageLoaded(null);
                    }
                });
    }

    /**
     * Sets the download flags of the given songs from the database.
     */
    public void checkDownloadState(List<MusicEntity> musicEntities) {
        Observables.<Boolean>create(emitter -> {
            // Whatever flag updateDownloadStatus returns, the adapter is then redrawn so rows show
            // the download state the model set.
            emitter.onNext(model.updateDownloadStatus(musicEntities));
            emitter.onComplete();
        }).compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<Boolean>(view) {
                    @Override
                    public void onNext(Boolean updated) {
                        super.onNext(updated);
                        view.refreshAdapter();
                    }
                });
    }

    /**
     * Shared subscriber for every song search page. Success passes the result to showMusicResult,
     * and an error passes null.
     */
    private void showMusicResult(Observables<MusicSearchResult> results, boolean showLoading) {
        results.compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<MusicSearchResult>(view, showLoading) {
                    @Override
                    public void onNext(MusicSearchResult result) {
                        super.onNext(result);
                        view.showMusicResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showMusicResult(null);
                    }
                });
    }

    /**
     * Shared subscriber for playlist and album pages. Success passes the result to
     * onSongListLoaded, and an error passes null.
     */
    private void showSongListResult(Observables<SearchResult> results, boolean showLoading) {
        results.compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<SearchResult>(view, showLoading) {
                    @Override
                    public void onNext(SearchResult result) {
                        super.onNext(result);
                        view.onSongListLoaded(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onSongListLoaded(null);
                    }
                });
    }
}
