/*
 * Abstract base whose subclasses build an Android Path from a fraction, a height and two widths;
 * neither constructor stores anything.
 */
package com.solvatec.ads;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;

public abstract class PathProvider {

    public PathProvider() {}

    public PathProvider(Context context, AttributeSet attrs) {}

    public abstract Path getPath(float fraction, float height, float width0, float width1);
}
