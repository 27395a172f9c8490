package com.solvatec.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * An image source for the cover art embedded in an audio file (local or remote), handed to Glide
 * as the model to load; two covers of the same url are the same cache key.
 */
public class AudioCover implements com.bumptech.glide.load.Key {
    public final Context context;
    public final String url;

    public AudioCover(Context context, String url) {
        this.context = context.getApplicationContext();
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("AudioCover:" + url).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AudioCover && java.util.Objects.equals(url, ((AudioCover) other).url);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(url);
    }
}
