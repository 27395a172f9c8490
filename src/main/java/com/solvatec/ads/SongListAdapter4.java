/*
 * List adapter for SongListEntity rows: convert writes the entry's name into one view and puts a
 * level drawable, chosen by row position, into an ImageView.
 */
package com.solvatec.ads;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.musicplay.greendao.SongListEntity;
import com.mobiletools.online.offline.mp3.music.player.R;

import java.util.List;

public class SongListAdapter4 extends ItemViewHolder<SongListEntity, BaseViewHolder> {

    /**
     * Read on every bind, so a new resource id shows on rows bound after the change.
     */
    public int levelDrawableRes;
    public SongListAdapter4(@LayoutRes int layoutResId, @Nullable List<SongListEntity> data, int levelDrawableRes) {
        super(layoutResId, data);
        this.levelDrawableRes = levelDrawableRes;
    }

    @Override
    public void convert(BaseViewHolder helper, SongListEntity item) {
        helper.setText(R.id.a3d, item.getName());
        ImageView iv=  helper.getView(R.id.mo);
        Drawable drawable = getContext().getDrawable(levelDrawableRes);
        // The level cycles from 1 to 10: positions 0, 9 and 10 give 1, 10 and 1.
        drawable.setLevel(getItemPosition(item) % 10 + 1);
        iv.setImageDrawable(drawable);
    }
}
