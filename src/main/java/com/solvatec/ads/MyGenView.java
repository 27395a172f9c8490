package com.solvatec.ads;

import com.library.musicplay.greendao.SongListEntity;

import java.util.List;

/**
 * View of MyGenPresenter: one page of song lists.
 */
public interface MyGenView extends AdBase {
    void showSongs(List<SongListEntity> songLists);
}
