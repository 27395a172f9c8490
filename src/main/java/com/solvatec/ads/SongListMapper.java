package com.solvatec.ads;

import android.text.TextUtils;

import com.library.musicplay.greendao.MusicEntity;
import com.library.musicplay.greendao.SongListEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Turns parsed YouTube items into the app's entities, with the same field pairings the screens use
 * (title holds the id of a list, description the id of a track, and so on).
 */
public class SongListMapper {

    /**
     * Playlists and albums as song lists. YouTube (web) playlists are marked YOUTUBE, every other
     * page type YOUTUBE_MUSIC.
     */
    public static List<SongListEntity> map(List<AdInfo2> items) {
        List<SongListEntity> songListEntities = new ArrayList<>();
        for (AdInfo2 item : items) {
            SongListEntity songListEntity = new SongListEntity();
            songListEntity.setId(item.getTitle());
            songListEntity.setName(item.getUrl());
            songListEntity.setLen(item.getCount());
            songListEntity.setArtist(item.getSubtitle());
            songListEntity.setArtistid(item.getAppName());
            songListEntity.setArtistType(item.getImageUrl());
            songListEntity.setType(item.getCategory());
            if (TextUtils.equals(item.getCategory(), "YT_PAGE_TYPE_PLAYLIST")) {
                songListEntity.setResFrom(ResourceSource.YOUTUBE);
            } else {
                songListEntity.setResFrom(ResourceSource.YOUTUBE_MUSIC);
            }
            songListEntity.setPic(item.getClickUrl());
            songListEntities.add(songListEntity);
        }
        return songListEntities;
    }

    /**
     * The track sections of the charts page as charts: each is named by its header and opens the
     * list its header links to. No page gives no charts.
     */
    public static List<SongListEntity> toCharts(FormResult charts) {
        List<SongListEntity> songListEntities = new ArrayList<>();
        if (charts == null) {
            return songListEntities;
        }
        for (Map.Entry<ItemHeader, List<TrackingInfo>> section : charts.getSections().entrySet()) {
            SongListEntity songListEntity = new SongListEntity();
            songListEntity.setId(section.getKey().getBrowseId());
            songListEntity.setName(section.getKey().getTitle());
            songListEntity.setLen(section.getValue().size());
            songListEntity.setType(section.getKey().getPageType());
            songListEntity.setResFrom(ResourceSource.YOUTUBE_MUSIC);
            songListEntity.setPic(section.getValue().get(0).getLink());
            songListEntities.add(songListEntity);
        }
        return songListEntities;
    }

    /**
     * Tracks as songs.
     */
    public static List<MusicEntity> toMusicEntities(List<TrackingInfo> items) {
        List<MusicEntity> musicEntities = new ArrayList<>();
        for (TrackingInfo item : items) {
            MusicEntity musicEntity = new MusicEntity();
            musicEntity.setId(item.getDescription());
            musicEntity.setTitle(item.getAuthor());
            musicEntity.setAuthor(item.getTitle());
            musicEntity.setAuthorId(item.getCategory());
            musicEntity.setAuthorType(item.getLabel());
            musicEntity.setIs_mv(item.getPriority());
            musicEntity.setTime(item.getImageUrl());
            musicEntity.setPic(item.getLink());
            musicEntities.add(musicEntity);
        }
        return musicEntities;
    }
}
