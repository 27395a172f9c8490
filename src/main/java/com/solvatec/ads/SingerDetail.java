package com.solvatec.ads;

import java.util.List;
import java.util.Map;

/**
 * A YouTube Music artist page (InnerTubeConverterFactory): the artist's picture, the page's
 * visitorData (type; the screens open a section's "more" page with it) and the page's sections,
 * each under its header, in page order: tracks, playlists and albums (AdInfo2, mapped as
 * BrowsePage maps them), and artists.
 */
public class SingerDetail {
    public String pic;
    public String type;
    public Map<ItemHeader, List<TrackingInfo>> songs;
    public Map<ItemHeader, List<AdInfo2>> lists;
    public Map<ItemHeader, List<SongInfo>> singers;

    public String getPic() {
        return pic;
    }

    public String getType() {
        return type;
    }

    public Map<ItemHeader, List<TrackingInfo>> getSongs() {
        return songs;
    }

    public Map<ItemHeader, List<AdInfo2>> getLists() {
        return lists;
    }

    public Map<ItemHeader, List<SongInfo>> getSingers() {
        return singers;
    }
}
