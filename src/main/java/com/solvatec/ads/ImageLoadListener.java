/*
 * Declares callbacks for an image load producing R: one for failure with an optional exception,
 * one for success with its data source, each returning a boolean.
 */
package com.solvatec.ads;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;

public interface ImageLoadListener<R> {

    boolean onLoadFailed(@Nullable LoadException e,
                         Object model,
                         Target2<R> target,
                         boolean isFirstResource);

    boolean onResourceReady(R resource,
                            Object model,
                            Target2<R> target,
                            DataSource dataSource,
                            boolean isFirstResource);

}
