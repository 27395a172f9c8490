/*
 * Declares a chainable animation builder: every with- method and reverse return an
 * AnimationBuilder, build yields a non-null LayoutHost, and createAnimator makes a ValueAnimator
 * for a total duration.
 */
package com.solvatec.ads;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

public interface AnimationBuilder {

    @NonNull
    LayoutHost build();

    ValueAnimator createAnimator(int totalDuration);

    AnimationBuilder withListener(@NonNull LoadState2 listener);

    AnimationBuilder withDelay(@NonNull AnimationTarget delay, int duration);

    AnimationBuilder withRepeat(int times, boolean animate);

    AnimationBuilder reverse();

    AnimationBuilder withInterpolator(@NonNull AnimationTarget interpolator, boolean show);
}
