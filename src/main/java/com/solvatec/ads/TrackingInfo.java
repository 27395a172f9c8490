/*
 * Plain mutable holder for seven text fields and an int priority, each with a getter and setter
 * that only read or assign the field, with no validation.
 */
package com.solvatec.ads;

public class TrackingInfo {
    /**
     * The fields are public, so code may bypass the accessors; strings start null and priority
     * starts at 0 until set.
     */
    public String label;
    public String link;
    public String imageUrl;
    public String title;
    public String description;
    public String category;
    public String author;
    public int priority;

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLink() {
        return link;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLabel() {
        return label;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getCategory() {
        return category;
    }

    public String getAuthor() {
        return author;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPriority() {
        return priority;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Any int is accepted, negatives included; nothing in this class orders or compares by
     * priority.
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setAuthor(String author) {
        this.author = author;
    }
}
