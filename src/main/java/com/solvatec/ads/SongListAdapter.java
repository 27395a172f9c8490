/*
 * Binds sectioned search results that carry song lists. Item rows show a list name and a cover
 * image loaded with Glide. Header rows show a title plus two views whose visibility depends on
 * whether the header has a browse id.
 */
package com.solvatec.ads;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.musicplay.greendao.SongListEntity;
import com.mobiletools.online.offline.mp3.music.player.R;

import java.util.List;

public class SongListAdapter extends SectionListAdapter<SearchListItem, BaseViewHolder> {

    public SongListAdapter(int layoutResId, int type, @Nullable List<SearchListItem> data) {
        super(layoutResId, type, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SearchListItem item) {
        SongListEntity entity = item.getSongList();
        TextView songNameTextView = helper.getView(R.id.a3a);
        songNameTextView.setText(entity.getName());
        // Selected and focusable state lets a TextView configured for marquee scroll a long name.
        songNameTextView.setSelected(true);
        songNameTextView.setFocusable(true);
        songNameTextView.setFocusableInTouchMode(true);

        ImageView imageView = helper.getView(R.id.my);
        // A non-empty pic_uri loads through an AudioCover that is created once and kept on the
        // entity, so later binds reuse it; otherwise getPic() is loaded. Both paths show
        // R.drawable.gq while loading and on failure.
        if (!TextUtils.isEmpty(entity.getPic_uri())){
            if(entity.getAudioCover()==null) entity.setAudioCover(new AudioCover(BaseApplication.getInstance(), entity.getPic_uri()));
            Glide.with(getContext()).load(entity.getAudioCover())
                    .placeholder(R.drawable.gq)
                    .error(R.drawable.gq)
                    .into(imageView);
        }else {
            Glide.with(getContext()).load(entity.getPic())
                    .placeholder(R.drawable.gq)
                    .error(R.drawable.gq)
                    .into(imageView);
        }
    }

    @Override
    public void convertHeader(@NonNull BaseViewHolder helper, @NonNull SearchListItem item) {
        helper.setText(R.id.a3d, item.getHeader().getTitle());

        // A null or empty browse id hides both a37 and nl; otherwise both are shown. Both branches
        // set visibility so a recycled holder never keeps a previous row's state.
        if(TextUtils.isEmpty(item.getHeader().getBrowseId())) {
            helper.setVisible(R.id.a37, false);
            helper.setVisible(R.id.nl, false);
        }else{
            helper.setVisible(R.id.a37, true);
            helper.setVisible(R.id.nl, true);
        }
    }
}
