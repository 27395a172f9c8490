/*
 * Supplies a disk-cache key by feeding the bytes of a fixed text into a MessageDigest.
 */
package com.solvatec.ads;

import java.security.MessageDigest;

public class DigestUpdater implements CacheKey {
    public final String text;
    public StringBuilder builder;

    public DigestUpdater(String text) {
        this.text = text;
        builder = new StringBuilder();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Clearing first keeps repeated calls from hashing accumulated text; a null text is
        // appended as the characters "null".
        builder.setLength(0);
        builder.append(text);
        byte[] bytes = builder.toString().getBytes();
        messageDigest.update(bytes, 0, bytes.length);
    }
}
