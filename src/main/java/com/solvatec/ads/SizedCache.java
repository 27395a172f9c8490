package com.solvatec.ads;

import android.util.LruCache;

/**
 * LruCache under the name the app extends it by: a cache of at most the given size.
 */
public class SizedCache<K, V> extends LruCache<K, V> {
    public SizedCache(int maxSize) {
        super(maxSize);
    }
}
