package com.solvatec.ads;

import com.library.musicplay.greendao.MusicEntity;

import java.util.List;

/**
 * View of SongListPresenter2: the downloaded and downloading lists.
 */
public interface MusicListView extends AdBase {
    void showSongs(List<MusicEntity> songs);
}
