package com.solvatec.ads;

import java.util.List;

/**
 * Artists listed on a search or browse page (InnerTubeConverterFactory), and the token of the next
 * page.
 */
public class ArtistPageResult {
    public List<SongInfo> items;
    public String nextPageToken;

    public List<SongInfo> getItems() {
        return items;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }
}
