/*
 * Abstract float getter and setter for objects of type T, tagged with a property name;
 * createFloatPropertyCompat, which needs API 24, wraps a platform FloatProperty, reusing its name
 * and forwarding each get and set to it.
 */
package com.solvatec.ads;

import android.util.FloatProperty;

import androidx.annotation.RequiresApi;

public abstract class FloatPropertyCompat<T> {
    public final String mPropertyName;

    public FloatPropertyCompat(String name) {
        mPropertyName = name;
    }

    @RequiresApi(24)
    public static <T> FloatPropertyCompat<T> createFloatPropertyCompat(final FloatProperty<T> property) {
        return new FloatPropertyCompat<T>(property.getName()) {
            @Override
            public float getValue(T object) {
                return property.get(object);
            }

            @Override
            public void setValue(T object, float value) {
                property.setValue(object, value);
            }
        };
    }

    public abstract void setValue(T target, float value);

    public abstract float getValue(T object);
}
