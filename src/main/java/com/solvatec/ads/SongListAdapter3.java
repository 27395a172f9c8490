package com.solvatec.ads;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mobiletools.online.offline.mp3.music.player.R;

import java.util.List;

/**
 * Binds SongInfo rows (singers and playlists): the name in a3a and the picture in my.
 */
public class SongListAdapter3 extends ItemViewHolder<SongInfo, BaseViewHolder> {

    public SongListAdapter3(int layoutResId, @Nullable List<SongInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SongInfo item) {
        helper.setText(R.id.a3a, item.getName());
        // Layouts without a picture view only show the name.
        ImageView cover = helper.getViewOrNull(R.id.my);
        if (cover != null) {
            Glide.with(getContext())
                    .load(item.getPic())
                    .placeholder(R.drawable.go)
                    .error(R.drawable.go)
                    .into(cover);
        }
    }
}
