package com.solvatec.ads;

import com.bumptech.glide.load.engine.Resource;

/**
 * Glide's Resource under the name the app's decoders and caches hand out.
 */
public interface BitmapResource<T> extends Resource<T> {
}
