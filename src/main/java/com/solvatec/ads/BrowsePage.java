package com.solvatec.ads;

import java.util.List;

/**
 * Playlists and albums listed on a browse page (InnerTubeConverterFactory).
 */
public class BrowsePage {
    public List<AdInfo2> items;

    public List<AdInfo2> getItems() {
        return items;
    }
}
