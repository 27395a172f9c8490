package com.solvatec.ads;

import com.library.musicplay.greendao.MusicEntity;

import java.util.List;

/**
 * View of MusicPresenter: downloaded, downloading, recently played and local songs.
 */
public interface MusicView2 extends AdBase {
    void showMusicList(List<MusicEntity> musicList);

    /** Number of downloads that have not finished yet. */
    void setDownloadCount(int count);

    /** The download flags of the shown songs were refreshed. */
    void onDataChanged();
}
