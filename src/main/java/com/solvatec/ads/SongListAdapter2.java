/*
 * Binds SongListEntity items to rows through BaseViewHolder. The displayMode passed to the first
 * constructor picks which child views register clicks. In convert it also picks which of the f7
 * checkbox, mu and n4 are shown, and convert sets a count or artist, the name and a Glide-loaded
 * cover. Checkbox changes are stored on the entity and restored on later binds.
 */
package com.solvatec.ads;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.musicplay.greendao.SongListEntity;
import com.mobiletools.online.offline.mp3.music.player.R;

import java.util.List;

public class SongListAdapter2 extends ItemViewHolder<SongListEntity,BaseViewHolder> implements LoadMoreModule, DraggableModule {
    public int displayMode;
    public boolean editMode;
    public SongListAdapter2( int layoutResId,  @Nullable List<SongListEntity> data,int displayMode) {
        super(layoutResId, data);
        this.displayMode=displayMode;

        // Modes 3 and 4 register clicks on mu, n4 and f7, mode 5 only on mu, and every other mode
        // registers none.
        if(displayMode==4||displayMode==3)
        {
            addChildClickViewIds(R.id.mu);
            addChildClickViewIds(R.id.n4);
            addChildClickViewIds(R.id.f7);
        }
        else if(displayMode==5)
            addChildClickViewIds(R.id.mu);
    }



    @Override
    public void convert(BaseViewHolder helper, SongListEntity item) {
        // The type check nests under this null check without braces, so neither of its branches
        // runs when the row layout has no a3r view.
        if(helper.getViewOrNull(R.id.a3r)!=null)
        if(TextUtils.equals(item.getType(),"LOCAL"))
        {
            // A LOCAL list with no entities hides a3r; with e.g. 3 entities it shows
            // songlist_res_count formatted with 3.
            if(item.getMusicEntities().size()==0)
            {
                helper.setGone(R.id.a3r,true);
            }
            else {
                helper.setText(R.id.a3r,getContext().getString(R.string.songlist_res_count,item.getMusicEntities().size()));
                helper.setGone(R.id.a3r,false);

            }
        }
        else
        {
            helper.setGone(R.id.a3r,false);

            // Other lists use the stored length instead; a length of 0 shows the artist.
            if(item.getLen()==0)
            {
                helper.setText(R.id.a3r,item.getArtist());
            }
            else
            {
                helper.setText(R.id.a3r,getContext().getString(R.string.songlist_res_count,item.getLen()));

            }
        }


       // setVisible keeps a hidden mu's space in the row, whereas modes 1 and 2 drop mu and n4
       // entirely with setGone.
       if(displayMode==4||displayMode==3) {
           if(helper.getViewOrNull(R.id.f7)!=null) {
               helper.setVisible(R.id.f7, true);
               CheckBox checkBox = helper.getView(R.id.f7);
               // Clearing the listener first stops setChecked on a recycled row from overwriting
               // the previous item's flag.
               checkBox.setOnCheckedChangeListener(null);
               checkBox.setChecked(item.isChecked());
               checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onItemChecked(item, buttonView, isChecked));
           }
           if(helper.getViewOrNull(R.id.mu)!=null)
               helper.setVisible(R.id.mu, false);

            if(helper.getViewOrNull(R.id.n4)!=null)
               helper.setVisible(R.id.n4, true);
       }
        else if(displayMode==1||displayMode==2)
           {
               if(helper.getViewOrNull(R.id.mu)!=null)
                   helper.setGone(R.id.mu, true);

               if(helper.getViewOrNull(R.id.n4)!=null)
                   helper.setGone(R.id.n4, true);
           }

        helper.setText(R.id.a3a,item.getName());

        ImageView imgView = helper.getView(R.id.my);
        // A new AudioCover is made only when none is cached or its getUrl differs from pic_uri, so
        // repeated binds reuse one cover object per uri.
        if(!TextUtils.isEmpty(item.getPic_uri()))
        {
            if(item.getAudioCover()==null)
            {
                item.setAudioCover(new AudioCover(BaseApplication.getInstance(),item.getPic_uri()));
            }
            else if(!TextUtils.equals(item.getAudioCover().getUrl(),item.getPic_uri()))
            {
                item.setAudioCover(new AudioCover(BaseApplication.getInstance(),item.getPic_uri()));
            }
            Glide.with(getContext()).load(item.getAudioCover()).placeholder(R.drawable.gq).error(R.drawable.gq).into(imgView);

        }
        else
            Glide.with(getContext()).load(item.getPic()).placeholder(R.drawable.gq).error(R.drawable.gq).into(imgView);
    }

    public void setDataWithEditMode(List<SongListEntity> list, boolean isEditMode)
    {
        editMode=isEditMode;
        setList(list);
    }

    /**
     * Leaves displayMode at 0, so no child clicks are registered and convert skips both mode
     * branches.
     */
    public SongListAdapter2(int layoutResId, @Nullable List<SongListEntity> data) {
        super(layoutResId, data);
    }

    /**
     * The stored flag is what convert restores with setChecked when the row is rebound.
     */
    public static void onItemChecked(SongListEntity entity,   CompoundButton checkBox,boolean isChecked)
    {
        entity.setChecked(isChecked);
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }
}
