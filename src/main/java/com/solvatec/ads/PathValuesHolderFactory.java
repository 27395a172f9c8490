/*
 * Makes a PropertyValuesHolder that animates a PointF property along a Path, passing a null
 * converter so points reach the property unconverted.
 */
package com.solvatec.ads;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

public class PathValuesHolderFactory {
    public static PropertyValuesHolder createPathValuesHolder(Property<?, PointF> property, Path path) {
        return PropertyValuesHolder.ofObject(property, null, path);
    }
}
