package com.solvatec.ads;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The ad and billing config handed to AdEventTracker.initialize: Unity game id, the purchasable
 * products and the ad placements.
 */
public class UserSession {

    @SerializedName("unityId")
    public String unityGameId;

    public boolean unityTestMode;

    @SerializedName("pay")
    public List<ItemInfo> products;

    @SerializedName("ads")
    public List<AdGroupConfig> groups;

    public String getUnityGameId() {
        return unityGameId;
    }

    public boolean isUnityTestMode() {
        return unityTestMode;
    }

    public List<ItemInfo> getProducts() {
        return products;
    }

    public List<AdGroupConfig> getGroups() {
        return groups;
    }
}
