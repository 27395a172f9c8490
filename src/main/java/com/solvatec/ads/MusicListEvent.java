package com.solvatec.ads;

import com.library.musicplay.greendao.MusicEntity;

import java.util.List;

/**
 * Posted sticky with the songs a list screen shows, just before it opens SelectMusicActivity,
 * which picks them up when it registers.
 */
public class MusicListEvent {
    public final List<MusicEntity> musicList;

    public MusicListEvent(List<MusicEntity> musicList) {
        this.musicList = musicList;
    }

    public List<MusicEntity> getMusicList() {
        return musicList;
    }
}
