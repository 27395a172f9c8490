/*
 * Extends DrawableCollector with adding and removing a non-null View.
 */
package com.solvatec.ads;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewContainer extends DrawableCollector {
    void add(@NonNull View vg) ;
    void remove(@NonNull View vg);
}
