/*
 * Shows a list of strings, binding each one as the text of the view with id a3d in its row holder.
 */
package com.solvatec.ads;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mobiletools.online.offline.mp3.music.player.R;

import java.util.List;

public class HistoryAdapter extends ItemViewHolder<String, BaseViewHolder> {
    public HistoryAdapter(int i, @Nullable List<String> list) {
        super(i, list);
    }

    @Override
    public void convert(BaseViewHolder holder, String str) {
        holder.setText(R.id.a3d, str);
    }
}
