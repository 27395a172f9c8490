/*
 * Extends NestedScrollBase with an onNestedScroll variant that also receives five ints and an int
 * array.
 */
package com.solvatec.ads;

import android.view.View;

import androidx.annotation.NonNull;

public interface NestedScrollCallback extends NestedScrollBase {
    void onNestedScroll(@NonNull View view, int i, int i2, int i3, int i4, int i5, @NonNull int[] iArr);
}
