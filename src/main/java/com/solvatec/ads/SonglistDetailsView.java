package com.solvatec.ads;

import com.library.musicplay.greendao.MusicEntity;

import java.util.List;

/**
 * View of SonglistDetailsPresenter, the song list details screen.
 */
public interface SonglistDetailsView extends AdBase {
    /** A page of a token-paged list; null when the request failed. */
    void onDataLoaded(MusicSearchResult page);

    void onSongsLoaded(List<MusicEntity> songs);

    void onSongsPageLoaded(List<MusicEntity> songs, String nextPageToken);

    /** The download flags of the shown songs were refreshed. */
    void notifyAdapterChanged();

    /** Whether the online song list is collected. */
    void setFavoriteIcon(boolean collected);
}
