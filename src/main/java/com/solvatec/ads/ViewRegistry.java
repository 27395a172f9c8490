/*
 * Holds four initially empty lookup tables for views, keyed by view (to its TransitionValues), int
 * id, long key and string tag.
 */
package com.solvatec.ads;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.transition.TransitionValues;

import android.util.SparseArray;
import android.view.View;

public class ViewRegistry {
    public final ArrayMap<View, TransitionValues> viewInfoMap = new ArrayMap<>();
    public final SparseArray<View> viewsById = new SparseArray<>();
    public final LongSparseArray<View> viewSet = new LongSparseArray<>();
    public final ArrayMap<String, View> viewsByTag = new ArrayMap<>();
}
