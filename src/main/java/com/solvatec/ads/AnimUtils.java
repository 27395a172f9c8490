/*
 * Loads an Interpolator from an animation resource id through AnimationUtils, passing the context
 * and id through unchanged.
 */
package com.solvatec.ads;

import android.content.Context;
import android.content.res.Resources;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class AnimUtils {
    public static Interpolator loadInterpolator(Context context, int id) throws Resources.NotFoundException {
        Interpolator result = AnimationUtils.loadInterpolator(context, id);
        return result;
    }
}
