/*
 * Transition options for Glide Drawable requests. crossFade makes a
 * DrawableCrossFadeFactory.Builder with the duration, setTransformation builds it, and apply hands
 * the factory to the inherited transition method.
 */
package com.solvatec.ads;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public final class DrawableOptions extends BaseOptions<DrawableOptions, Drawable> {

  /**
   * Static entry point that gives a fresh options object already carrying a cross-fade of the
   * given duration.
   */
  @NonNull
  public static DrawableOptions withCrossFade(int duration) {
    return new DrawableOptions().crossFade(duration);
  }

  @Override
  public boolean equals(Object o) {
    // The instanceof check stops an options object of another BaseOptions subclass from being
    // equal even when the base fields match. hashCode can stay the base one because equal objects
    // share that state.
    return o instanceof DrawableOptions && super.equals(o);
  }

  @Override
  public int hashCode() {
    return super.hashCode();
  }

  @NonNull
  public DrawableOptions setTransformation(@NonNull DrawableCrossFadeFactory.Builder transformations) {
    return apply(transformations.build());
  }

  @NonNull
  public DrawableOptions apply(@NonNull DrawableCrossFadeFactory requestOptions) {
    return transition(requestOptions);
  }

  @NonNull
  public DrawableOptions crossFade(int duration) {
    // A cross-fade of the given length in milliseconds, stored through transition.
    return setTransformation(
        new DrawableCrossFadeFactory.Builder(duration));
  }
}
