/*
 * Callback for song list results: a loaded list, a list filtered by a keyword, or an error.
 */
package com.solvatec.ads;

import com.library.musicplay.greendao.SongListEntity;

import java.util.List;

public interface SongListCallback extends AdBase {
    void onSongListLoaded(List<SongListEntity> songList);
    void onSongListFiltered(List<SongListEntity> songList, String keyword);

    void onError(SearchResult InnerState);

}
