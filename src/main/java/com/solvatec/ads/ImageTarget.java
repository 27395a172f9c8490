package com.solvatec.ads;

import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Glide's SimpleTarget: a target of the original size whose onLoadCleared does nothing unless
 * overridden.
 */
public abstract class ImageTarget<Z> extends SimpleTarget<Z> {
}
