/*
 * Mutable holder for a title and a list of item groups; setItems stores the given list reference
 * as is.
 */
package com.solvatec.ads;

import java.util.List;

public class Playlist {
    
    public String title;
    public List<ItemGroup<AdInfo2>> items;

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ItemGroup<AdInfo2>> getItems() {
        return items;
    }

    public void setItems(List<ItemGroup<AdInfo2>> items) {
        this.items = items;
    }
}
