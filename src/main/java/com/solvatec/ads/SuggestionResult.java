/*
 * Holds a list of strings that Gson maps to and from the JSON field "data".
 */
package com.solvatec.ads;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SuggestionResult {
    @SerializedName("data")
    public List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
