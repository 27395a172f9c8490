/*
 * Mutable holder for an ad's name, label, URL, id and TrackingInfo list, filled through setters;
 * only name and items have getters.
 */
package com.solvatec.ads;

import java.util.List;

public class AdConfig {
    public String name, label;
    public String url;
    public List<TrackingInfo> items;
    public String id;

    /**
     * Keeps the caller's list itself, so later changes to that list show through items.
     */
    public void setItems(List<TrackingInfo> tracker) {
        this.items = tracker;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<TrackingInfo> getItems() {
        return items;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }
}
