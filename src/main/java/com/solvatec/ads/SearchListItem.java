package com.solvatec.ads;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.library.musicplay.greendao.SongListEntity;

/**
 * One row of a sectioned search result: a group header (songList null) or a song list (header
 * null).
 */
public class SearchListItem implements SectionEntity {
    public ItemHeader header;
    public SongListEntity songList;

    public SearchListItem(ItemHeader header, SongListEntity songList) {
        this.header = header;
        this.songList = songList;
    }

    public ItemHeader getHeader() {
        return header;
    }

    public SongListEntity getSongList() {
        return songList;
    }

    @Override
    public boolean isHeader() {
        return songList == null;
    }
}
