/*
 * Carries the text, links, image address and count of one ad; because every field is public,
 * callers can read or write it directly as well as through the accessors, which only return or
 * store the same reference.
 */
package com.solvatec.ads;

/**
 * Plain holder for the fields of one ad. Strings start as null and count as 0, and no setter
 * checks its input.
 */
public class AdInfo2 {
    /**
     * Each string field has a getter and setter pair that touch nothing else, so setting one field
     * never changes another, for example setting url leaves clickUrl as it was.
     */
    public String category;
    public String url;
    public String clickUrl;
    public String title;
    public String subtitle;
    public String appName;
    public String description;
    public String imageUrl;
    /**
     * Unlike the strings, count is a primitive and can never be null, so getCount always returns a
     * number.
     */
    public int count;

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAppName() {
        return this.appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getDescription() {
        return this.description;
    }
    public String getClickUrl() {
        return this.clickUrl;
    }
    public String getCategory() {
        return this.category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return this.count;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle() { return this.subtitle; }
}
