/*
 * Contract for any object that exposes a Drawable through a paired getter and setter.
 */
package com.solvatec.ads;

import android.graphics.drawable.Drawable;

public interface DrawableHolder {
    Drawable getDrawable();

    void setDrawable(Drawable drawable);
}
