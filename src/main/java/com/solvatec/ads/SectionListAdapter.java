package com.solvatec.ads;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * BRVAH's BaseSectionQuickAdapter under the name the sectioned lists extend: header rows use the
 * first layout, item rows the second.
 */
public abstract class SectionListAdapter<T extends SectionEntity, VH extends BaseViewHolder> extends BaseSectionQuickAdapter<T, VH> {

    public SectionListAdapter(@LayoutRes int sectionHeadResId, @LayoutRes int layoutResId, @Nullable List<T> data) {
        super(sectionHeadResId, layoutResId, data);
    }
}
