package com.solvatec.ads;

import com.library.musicplay.greendao.HistoryEntity;
import com.library.musicplay.greendao.MusicEntity;

import java.util.List;

/**
 * View of SearchPresenter: the search screen and its result pages. The paged results are null
 * when the request failed.
 */
public interface SearchResultView extends AdBase {
    void showSuggestions(List<String> suggestions);

    void showHistory(List<HistoryEntity> history);

    /** Songs from the app's backend. */
    void showSongs(List<MusicEntity> songs);

    /** The grouped results of a search, with the keyword. */
    void onSearchFeed(LoadError feed, String keyword);

    void onArtistPageLoaded(ArtistPageResult result);

    void onSongListLoaded(SearchResult result);

    void showMusicResult(MusicSearchResult result);

    /** The download flags of the shown songs were refreshed. */
    void refreshAdapter();
}
