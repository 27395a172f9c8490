package com.solvatec.ads;

import com.bumptech.glide.request.target.Target;

/**
 * Glide's Target under the name ImageLoadListener is told about.
 */
public interface Target2<R> extends Target<R> {
}
