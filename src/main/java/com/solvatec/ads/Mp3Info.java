/*
 * Gson model holding one URL, read from and written to the JSON key mp3.
 */
package com.solvatec.ads;

import com.google.gson.annotations.SerializedName;

public class Mp3Info {

    @SerializedName("mp3")
    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String str) {
        this.url = str;
    }
}
