package com.solvatec.ads;

/**
 * Glide's cache Key (com.bumptech.glide.load.Key) under the name the app's keys implement.
 */
public interface CacheKey extends com.bumptech.glide.load.Key {
}
