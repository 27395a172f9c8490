package com.solvatec.ads;

import android.util.SparseArray;
import android.view.View;

/**
 * Four view lookups: per-view state, by int id, by long key and by string tag.
 */
public class ViewRegistry {
    public final ArrayMap<View, ViewState> viewInfoMap = new ArrayMap<>();
    public final SparseArray<View> viewsById = new SparseArray<>();
    public final LongKeyedArray<View> viewSet = new LongKeyedArray<>();
    public final ArrayMap<String, View> viewsByTag = new ArrayMap<>();
}
