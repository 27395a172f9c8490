/*
 * Plain data holder that Gson maps to and from JSON, binding id, lyric and name to keys of the
 * same name; all three fields are public and can be read directly.
 */
package com.solvatec.ads;

import com.google.gson.annotations.SerializedName;

public class LyricInfo  {

    @SerializedName("id")
    public String id;
    @SerializedName("lyric")
    public String lyric;
    @SerializedName("name")
    public String  name;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setLyric(String lyric) {
        this.lyric = lyric;
    }

    public String getLyric() {
        return lyric;
    }

    public void setName(String name) {
        this.name = name;
    }
}
