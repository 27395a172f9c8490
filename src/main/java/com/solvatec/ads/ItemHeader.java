package com.solvatec.ads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The header of one section of a YouTube Music page: its title and, when the section links to a
 * page of its own, that page's browseId, params and pageType. Passed between screens as a
 * Parcelable.
 */
public class ItemHeader implements Parcelable {
    public String title;
    public String browseId;
    public String params;
    public String pageType;

    public ItemHeader() {
    }

    public ItemHeader(Parcel in) {
        title = in.readString();
        browseId = in.readString();
        params = in.readString();
        pageType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads them.
        dest.writeString(title);
        dest.writeString(browseId);
        dest.writeString(params);
        dest.writeString(pageType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ItemHeader> CREATOR = new Creator<ItemHeader>() {
        @Override
        public ItemHeader createFromParcel(Parcel in) {
            return new ItemHeader(in);
        }

        @Override
        public ItemHeader[] newArray(int size) {
            return new ItemHeader[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrowseId() {
        return browseId;
    }

    public void setBrowseId(String browseId) {
        this.browseId = browseId;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }
}
