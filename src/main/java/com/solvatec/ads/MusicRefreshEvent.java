package com.solvatec.ads;

/**
 * Posted when the current track or its play state changes: the id of the current track (null when
 * none) and whether it is playing. Subscribers read the id and the state under the names below.
 */
public class MusicRefreshEvent {
    public final String musicId;
    public final boolean playing;

    public MusicRefreshEvent(String musicId, boolean playing) {
        this.musicId = musicId;
        this.playing = playing;
    }

    public String getId() {
        return musicId;
    }

    public String getMusicId() {
        return musicId;
    }

    public String getPlayingId() {
        return musicId;
    }

    public String getSongId() {
        return musicId;
    }

    public String getKey() {
        return musicId;
    }

    public String getMusic() {
        return musicId;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean getState() {
        return playing;
    }

    public boolean getStatus() {
        return playing;
    }

    public boolean getValue() {
        return playing;
    }

    public boolean getData() {
        return playing;
    }
}
