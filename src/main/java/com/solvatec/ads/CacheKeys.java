package com.solvatec.ads;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;

public final class CacheKeys {

  static {
    // Loads the default factory together with this class.
    CacheKeyFactory factory = CacheKeyFactory.DEFAULT;
  }

  /**
   * Uses {@link DataSpec#key} if not {@code null}. Else uses {@link DataSpec#uri}.
   */
  public static String buildCacheKey(DataSpec dataSpec) {
    // An explicit key takes precedence, so different uris can share one cache entry.
    String key = dataSpec.key;
    // If the key is null, the full uri string is the key.
    return key == null ? dataSpec.uri.toString() : key;
  }

}
