package com.solvatec.ads;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;

/**
 * Kuwo replies, read by Gson. The search reply (abslist) gives the song id; the lyric reply
 * (data.lrclist) gives timed lines, returned as LRC text.
 */
public class LyricInfo2 {
    @SerializedName("abslist")
    public List<Song> songs;
    @SerializedName("data")
    public Data data;

    /**
     * The first hit's numeric id ("MUSIC_123" gives "123"), or null without hits.
     */
    public String getId() {
        if (songs == null || songs.isEmpty() || songs.get(0).musicRid == null) {
            return null;
        }
        return songs.get(0).musicRid.replace("MUSIC_", "");
    }

    /**
     * One "[mm:ss.xx]text" line per lyric line, or null without lyrics.
     */
    public String getLyric() {
        if (data == null || data.lines == null || data.lines.isEmpty()) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (Line line : data.lines) {
            double seconds;
            try {
                seconds = Double.parseDouble(line.time);
            } catch (Exception e) {
                seconds = 0;
            }
            int minutes = (int) (seconds / 60);
            builder.append(String.format(Locale.US, "[%02d:%05.2f]", minutes, seconds - minutes * 60))
                    .append(line.text == null ? "" : line.text).append('\n');
        }
        return builder.toString();
    }

    public static class Song {
        @SerializedName("MUSICRID")
        public String musicRid;
    }

    public static class Data {
        @SerializedName("lrclist")
        public List<Line> lines;
    }

    public static class Line {
        @SerializedName("lineLyric")
        public String text;
        @SerializedName("time")
        public String time;
    }
}
