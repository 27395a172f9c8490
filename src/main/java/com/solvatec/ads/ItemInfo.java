/*
 * Gson-mapped record of one item: a count, a media id, a recommendation flag and a type code. They
 * are read from the JSON keys num, id, mrec and type, and only the getters are public besides the
 * fields.
 */
package com.solvatec.ads;

import com.google.gson.annotations.SerializedName;

public class ItemInfo {

    @SerializedName("num")
    public int count;

    @SerializedName("id")
    public String mediaId;

    @SerializedName("mrec")
    public int recommendFlag;

    @SerializedName("type")
    public int kind;

    public int getCount() {
        return count;
    }

    public String getMediaId() {
        return mediaId;
    }

    public int getKind() {
        return kind;
    }

    public int getRecommendFlag() {
        return recommendFlag;
    }
}
