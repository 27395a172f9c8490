package com.solvatec.ads;

import com.library.musicplay.greendao.MusicEntity;
import com.library.musicplay.greendao.SongListEntity;

import java.util.List;

/**
 * View of AnalyticsTracker: a list of songs, or of song lists.
 */
public interface MusicListView2 extends AdBase {
    void onMusicListLoaded(List<MusicEntity> musicList);

    void onSongListLoaded(List<SongListEntity> songLists);
}
