/*
 * Finds a view by id among a root's children, without looking at the root itself.
 */
package com.solvatec.ads;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public class ViewBindings {
    /**
     * 在子View中查找View。
     *
     * @param v  root view
     * @param id view id
     * @return 如果能找到就返回，找不到就返回null
     */
    @Nullable
    public static <T extends View> T findChildView(View v, int id) {
        if (!(v instanceof ViewGroup)) return null;
        ViewGroup vg = (ViewGroup) v;
        for (int i = 0, l = vg.getChildCount(); i < l; i++) {
            // Each child searches itself and its descendants, and the first child in index order
            // whose subtree holds the id wins; v's own id is never checked.
            T t = vg.getChildAt(i).findViewById(id);
            if (t != null) return t;
        }
        return null;
    }
}
