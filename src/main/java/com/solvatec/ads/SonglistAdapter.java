/*
 * Fills each chart-list row with the category's title and its cover image, which Glide loads into
 * the row's image view.
 */
package com.solvatec.ads;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mobiletools.online.offline.mp3.music.player.R;

import java.util.List;

/**
 * Binds SongCategory rows (the chart lists): the title in a3a and the cover in my.
 */
public class SonglistAdapter extends ItemViewHolder<SongCategory, BaseViewHolder> {

    public SonglistAdapter(int layoutResId, @Nullable List<SongCategory> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SongCategory item) {
        helper.setText(R.id.a3a, item.getTitle());
        // Uses getView, not getViewOrNull, so the row layout must contain my. The same gq drawable
        // shows while the cover loads and when loading fails.
        ImageView cover = helper.getView(R.id.my);
        Glide.with(getContext())
                .load(item.getCover())
                .placeholder(R.drawable.gq)
                .error(R.drawable.gq)
                .into(cover);
    }
}
