package com.solvatec.ads;

import com.google.gson.annotations.SerializedName;
import com.library.musicplay.greendao.MusicEntity;
import com.library.musicplay.greendao.SongListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The home feed from the backend (/Loveqw/lfoxve): tracks, artists and albums, read by Gson.
 */
public class FeedInfo {
    @SerializedName("tracks")
    public List<MusicEntity> tracks;
    @SerializedName("playlists")
    public List<SongInfo> playlists;
    @SerializedName("albums")
    public List<SongListEntity> albums;

    /**
     * Replaces lists the reply left out with empty ones, so the adapters never get null.
     */
    public void prepare() {
        if (tracks == null) {
            tracks = new ArrayList<>();
        }
        if (playlists == null) {
            playlists = new ArrayList<>();
        }
        if (albums == null) {
            albums = new ArrayList<>();
        }
    }

    public List<MusicEntity> getTracks() {
        return tracks;
    }

    public List<SongInfo> getPlaylists() {
        return playlists;
    }

    public List<SongListEntity> getAlbums() {
        return albums;
    }
}
