package com.solvatec.ads;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * The list adapters' base: BRVAH's BaseQuickAdapter under the name the adapters extend and the
 * click handlers take. Data, clicks, empty view and the drag module all come from BRVAH.
 */
public abstract class ItemViewHolder<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    public ItemViewHolder(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public ItemViewHolder(@LayoutRes int layoutResId) {
        super(layoutResId);
    }
}
