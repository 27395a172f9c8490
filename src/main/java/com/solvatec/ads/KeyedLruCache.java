package com.solvatec.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Queue;

import com.bumptech.glide.util.LruCache;

/**
 * A LRU cache that keys on a provided object and the dimensions of a view.
 *
 */
public class KeyedLruCache<A, B> {
    /**
     * Keys to store as cache keys.
     */
    public static final class CacheKey<A> {
        /**
         * Reused key objects; the pool is shared by all caches and guarded by synchronizing on it.
         */
        public static final Queue<CacheKey<?>> pool = Pools.createQueue(0);

        public A key;
        public int width;
        public int height;

        public static <A> CacheKey<A> obtain(A key, int width, int height) {
            CacheKey<A> cacheKey;
            synchronized (pool) {
                cacheKey = ((CacheKey<A>) pool.poll());
            }
            if (cacheKey == null) {
                cacheKey = new CacheKey<>();
            }
            cacheKey.init(key, width, height);
            return cacheKey;
        }

        @Override
        @SuppressWarnings({"unchecked"})
        public boolean equals(Object o) {
            if (o instanceof CacheKey) {
                CacheKey<A> other = (CacheKey<A>) o;
                // Key must be non-null, since equals and hashCode call it directly.
                return width == other.width && height == other.height && key.equals(other.key);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // E.g. width 2, height 3, key hash 5: (3*31+2)*31+5 = 2950.
            return (height * 31 + width) * 31 + key.hashCode();
        }

        public void recycle() {
            synchronized (pool) {
                pool.offer(this);
            }
        }

        public final void init(A key, int width, int height) {
            this.key = key;
            this.width = width;
            this.height = height;
        }
    }

    public final LruCache<CacheKey<A>, B> cache;

    /**
     * @param size The maximum size of the cache.
     */
    public KeyedLruCache(long size) {
        cache = new LruCache<CacheKey<A>, B>(size) {
            @Override
            public void onItemEvicted(@NonNull CacheKey<A> key, @Nullable B item) {
                // The cache owns keys stored by put and returns each to the pool only when its
                // entry is evicted.
                key.recycle();
            }
        };
    }

    /**
     * Returns the entry for the given key and dimensions or {@code null} if no entry exists.
     */
    @Nullable
    public B get(A key, int width, int height) {
        CacheKey<A> cacheKey = CacheKey.obtain(key, width, height);
        B result = cache.get(cacheKey);
        // The lookup key is not stored by the cache, so it can go back to the pool right away.
        cacheKey.recycle();
        return result;
    }

    /**
     * Adds the given entry under the given key and dimensions.
     */
    public void put(A key, int width, int height, B value) {
        // This key is kept by the cache and must not be recycled here.
        CacheKey<A> cacheKey = CacheKey.obtain(key, width, height);
        cache.put(cacheKey, value);
    }
}
