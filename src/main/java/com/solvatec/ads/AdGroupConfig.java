package com.solvatec.ads;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One placement of the ad config: its tag and the waterfall of units tried in order.
 */
public class AdGroupConfig {

    @SerializedName("tag")
    public String key;

    @SerializedName("ids")
    public List<ItemInfo> items;

    public String getKey() {
        return key;
    }

    public List<ItemInfo> getItems() {
        return items;
    }
}
