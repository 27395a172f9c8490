package com.solvatec.ads;

import java.util.List;

/**
 * Plain mutable holder. items is null until setItems is called, and the list is stored as given,
 * not copied.
 */
public class ItemGroup<T> {
    public ItemHeader header;
    public List<T> items;
    public String title;
    /**
     * The visitorData of the page the group comes from; its "more" page is asked for with it.
     */
    public String type;

    public void setHeader(ItemHeader header) {
        this.header = header;
    }

    public ItemHeader getHeader() {
        return this.header;
    }

    public List<T> getItems() {
        return this.items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
