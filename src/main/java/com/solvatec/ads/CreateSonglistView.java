package com.solvatec.ads;

import com.library.musicplay.greendao.SongListEntity;

/**
 * View of CreateSonglistPresenter: told about a created or a renamed song list.
 */
public interface CreateSonglistView extends AdBase {
    void showSongList(SongListEntity songList);

    void onSongListRenamed(SongListEntity songList);
}
