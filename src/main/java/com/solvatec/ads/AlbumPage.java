package com.solvatec.ads;

import java.util.List;
import java.util.Map;

/**
 * The moods-and-genres page (InnerTubeConverterFactory): per section header, its entries, each an
 * ItemHeader naming the page it opens (title, browseId, params).
 */
public class AlbumPage {
    public Map<ItemHeader, List<ItemHeader>> sections;

    public Map<ItemHeader, List<ItemHeader>> getSections() {
        return sections;
    }
}
