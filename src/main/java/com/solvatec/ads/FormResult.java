package com.solvatec.ads;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A YouTube Music carousel page (the charts form) as GsonConverterFactory3 parses it: track
 * sections in page order and artist sections.
 */
public class FormResult {
    public Map<ItemHeader, List<TrackingInfo>> trackingSections = new LinkedHashMap<>();
    public Map<ItemHeader, List<SongInfo>> singerSections = new HashMap<>();

    public void setTrackingSections(LinkedHashMap<ItemHeader, List<TrackingInfo>> trackingSections) {
        this.trackingSections = trackingSections;
    }

    public void setSingerSections(HashMap<ItemHeader, List<SongInfo>> singerSections) {
        this.singerSections = singerSections;
    }

    /**
     * The track sections.
     */
    public Map<ItemHeader, List<TrackingInfo>> getSections() {
        return trackingSections;
    }

    /**
     * The artist sections.
     */
    public Map<ItemHeader, List<SongInfo>> getItems() {
        return singerSections;
    }
}
