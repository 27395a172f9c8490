/*
 * Carries one chart category between two forms. Gson fills the four fields from the JSON keys of
 * the same names, and Android's Parcel writes and reads them as strings in a fixed order, so a
 * category can be put in a Parcel and rebuilt from it.
 */
package com.solvatec.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A leaderboard category from the backend (/Loveqw/lvhqglow), read by Gson. Its id is the atid
 * MusicRepository.getTagSongs asks for.
 */
public class SongCategory implements Parcelable {
    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    @SerializedName("alias")
    public String alias;
    @SerializedName("cover")
    public String cover;

    /**
     * Used by Gson, which then sets the fields itself.
     */
    public SongCategory() {
    }

    /**
     * Reads the strings in writeToParcel's order; reordering either side would swap fields, for
     * example title receiving the alias.
     */
    public SongCategory(Parcel in) {
        id = in.readString();
        title = in.readString();
        alias = in.readString();
        cover = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads them.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(alias);
        dest.writeString(cover);
    }

    @Override
    public int describeContents() {
        // The contents hold no file descriptors.
        return 0;
    }

    public static final Creator<SongCategory> CREATOR = new Creator<SongCategory>() {
        @Override
        public SongCategory createFromParcel(Parcel in) {
            return new SongCategory(in);
        }

        @Override
        public SongCategory[] newArray(int size) {
            return new SongCategory[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAlias() {
        return alias;
    }

    public String getCover() {
        return cover;
    }
}
