package com.solvatec.ads;

import java.util.List;

/**
 * Songs and videos found by a search (InnerTubeConverterFactory), and the token of the next page.
 */
public class MusicSearchResult {
    public List<TrackingInfo> items;
    public String continuation;

    public List<TrackingInfo> getItems() {
        return items;
    }

    public String getContinuation() {
        return continuation;
    }
}
