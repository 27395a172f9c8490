package com.solvatec.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * A simple pass through transformation that can be applied to any resource without change.
 *
 * @param <T> The type of the resource referenced by the input resource.
 */
public final class IdentityTransformation<T> implements Transformation<T> {

  /**
   * A single stateless instance serves every type parameter.
   */
  public static final Transformation<?> INSTANCE = new IdentityTransformation<>();

  @SuppressWarnings("unchecked")
  @NonNull
  public static <T> IdentityTransformation<T> get() {
    // The unchecked cast holds because transform hands back its input untouched.
    return (IdentityTransformation<T>) INSTANCE;
  }

  @NonNull
  @Override
  public BitmapResource<T> transform(@NonNull Context context,
                                     @NonNull BitmapResource<T> resource,
                                     int width,
                                     int height) {
    return resource;
  }

  /**
   * The digest is left unchanged, so applying this transformation adds nothing to the cache key.
   */
  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Do nothing.
  }
}
