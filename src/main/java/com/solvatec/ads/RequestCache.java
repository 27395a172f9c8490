package com.solvatec.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A keyed cache of resources.
 */
public interface RequestCache {

  /** Callback registered on the cache. */
  interface CacheCallback {

    /**
     * Called with a resource of the cache.
     *
     * @param resource the resource.
     */
    void onCached(@NonNull BitmapResource<?> resource);
  }

  /**
   * Set the size of the cache.
   *
   * @param size the cache size.
   */
  void setCacheSize(int size);

  /**
   * Insert a resource into the cache.
   *
   * @param key the key of the resource.
   * @param resource the resource to insert into the cache.
   * @return the previous entry, or {@code null}.
   */
  @Nullable
  BitmapResource<?> putCached(@NonNull CacheKey key, @Nullable BitmapResource<?> resource);

  /**
   * Remove all cached resources.
   */
  void clearCache();

  /**
   * Register a callback on the cache.
   *
   * @param cb the callback.
   */
  void addCallback(@NonNull CacheCallback cb);

  /**
   * Returns the resource corresponding to this key, if one exists.
   *
   * @param key the key of the resource.
   * @return the resource, or {@code null}.
   */
  @Nullable
  BitmapResource<?> getCached(@NonNull CacheKey key);
}
