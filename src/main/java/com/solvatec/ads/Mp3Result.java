package com.solvatec.ads;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the mp3 link service (MusicApi2.getMp3Link), read by Gson.
 */
public class Mp3Result {
    @SerializedName("url")
    public String url;

    /**
     * Takes the link out of the reply.
     */
    public String consume() {
        return url;
    }
}
