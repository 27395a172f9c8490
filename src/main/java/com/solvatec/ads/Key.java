package com.solvatec.ads;

/**
 * Glide's cache Key (com.bumptech.glide.load.Key) under the name the signatures implement.
 */
public interface Key extends com.bumptech.glide.load.Key {
}
