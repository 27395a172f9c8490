/*
 * Gson-mapped holder for one download URL, read from and written to the JSON key d_url.
 */
package com.solvatec.ads;

import com.google.gson.annotations.SerializedName;

public class DownloadInfo {

    @SerializedName("d_url")
    public String downloadUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
