/*
 * Binds MusicEntity items to rows of a song list whose look depends on viewMode and the layout id.
 * convert fills in the title, duration and author, shows or hides the download button, and applies
 * the mode-specific views. It then loads cover art with Glide and colours the row that matches the
 * playing id. Each optional view is looked up with getViewOrNull first, so layouts lacking some
 * ids still bind. setPlaying stores the current song id and rebinds every row to move the
 * highlight.
 */
package com.solvatec.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.musicplay.greendao.MusicEntity;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.solvatec.activity.view.DownloadingSeekbar;

import java.util.List;

public class MusicListAdapter extends ItemViewHolder<MusicEntity, BaseViewHolder> implements DraggableModule {

    /**
     * Selects the row variant in convert: 4 shows download progress, 5 shows the n4 view, 6 shows
     * a check box, and 8 prefixes the author and swaps the mu icon. Any other value uses only the
     * common binding.
     */
    public int viewMode;
    public boolean showCheckBox;

    public String playingId;
    public boolean playing;

    /**
     * The activity argument is not stored or used.
     */
    public MusicListAdapter(int layoutId, @Nullable List<MusicEntity> data, Activity activity) {
        super(layoutId, data);
        addChildClickViewIds(R.id.mu);
        addChildClickViewIds(R.id.mt);
    }
@Override
    public BaseDraggableModule addDraggableModule(BaseQuickAdapter<?, ?> itemViewHolder) {
        return DraggableModule.super.addDraggableModule(itemViewHolder);
    }

    public MusicListAdapter(int layoutId, @Nullable List<MusicEntity> mData) {
        super(layoutId, mData);
        addChildClickViewIds(R.id.mu);
        addChildClickViewIds(R.id.mt);
    }

    /**
     * Unlike the other constructors, this one does not register mt for child clicks, and it
     * registers f7 only in mode 6.
     */
    public MusicListAdapter(int layoutId, @Nullable List<MusicEntity> mData, int viewMode, boolean showCheckBox) {
        super(layoutId, mData);
        this.viewMode = viewMode;
        this.showCheckBox = showCheckBox;

        addChildClickViewIds(R.id.mu);
        if (this.viewMode == 6) {
            addChildClickViewIds(R.id.f7);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, MusicEntity item) {

        helper.setText(R.id.a3a, item.getTitle());
        if (helper.getViewOrNull(R.id.a3v)!=null) {
            helper.setText(R.id.a3v, item.getTime());
        }

        if (helper.getViewOrNull(R.id.a3r)!=null) {
            if (viewMode == 8) {
                helper.setText(R.id.a3r, " - " + item.getAuthor());
            } else {
                helper.setText(R.id.a3r, item.getAuthor());
            }
        }
        if(item.getIsLocalMusic()){//本地音乐隐藏下载按钮
            if (helper.getViewOrNull(R.id.mt)!=null) {
                helper.setGone(R.id.mt, true);
            }
        }else{
            if (helper.getViewOrNull(R.id.mt)!=null) {
                helper.setGone(R.id.mt, false);
                // Remote songs show the button, with one icon when the song is already downloaded
                // and another when it is not.
                helper.setImageResource(R.id.mt, item.getIsDownload() ? R.drawable.h6 : R.drawable.h7);
            }
        }

        if (viewMode == 4) {//显示下载进度
            // Mode 4 hides the download button and the duration even if they were shown above, and
            // reuses the mu view for a fixed icon.
            if (helper.getViewOrNull(R.id.mt)!=null) {
                helper.setGone(R.id.mt, true);
            }
            if (helper.getViewOrNull(R.id.a3v)!=null)  helper.setGone(R.id.a3v, true);
            helper.setImageResource(R.id.mu, R.drawable.hb);
            DownloadingSeekbar seek_bar = helper.getViewOrNull(com.ironsource.sdk.mediation.R.id.seek_bar);
            if (item.isStartDownload()) {
                if (TextUtils.isEmpty(item.getProgress())) {
                    helper.setText(R.id.a3r, getContext().getString(R.string.download_ing));
                    if (seek_bar!=null) seek_bar.setVisibility(View.INVISIBLE);//当有下载进度过来时显示，所以先隐藏
                } else {
                    // Progress text has the form label#percent; for example "1.2M/3.4M#35" shows
                    // "1.2M/3.4M" and sets the bar to 35 of 100. A value without '#', or with a
                    // non-integer after it, throws.
                    String[] split = item.getProgress().split("#");
                    helper.setText(R.id.a3r, split[0]);
                    if (seek_bar!=null) {
                        seek_bar.setVisibility(View.VISIBLE);
                        seek_bar.setProgress(Integer.parseInt(split[1]), 100L);
                    }
                }
            } else {
                // Items whose download has not started show a waiting label and no bar.
                helper.setText(R.id.a3r, getContext().getString(R.string.download_wait));
                if (seek_bar!=null) seek_bar.setVisibility(View.INVISIBLE);
            }
        } else if (viewMode == 6) {//显示勾选框
            if (helper.getViewOrNull(R.id.mu)!=null) helper.setGone(R.id.mu, true);
            if (helper.getViewOrNull(R.id.mt)!=null) helper.setGone(R.id.mt, true);
            if (helper.getViewOrNull(R.id.f7)!=null) {
                helper.setVisible(R.id.f7, true);
                CheckBox item_cb = (CheckBox) helper.getView(R.id.f7);
                // The listener is removed before setChecked so that restoring the state of a
                // recycled row does not fire the previous item's listener and overwrite its check
                // state.
                item_cb.setOnCheckedChangeListener(null);
                item_cb.setChecked(item.isChecked());
                // Toggling writes the new state straight to the entity through onItemChecked.
                item_cb.setOnCheckedChangeListener((buttonView, isChecked) -> onItemChecked(item, buttonView, isChecked));
            }

        } else if (viewMode == 5) {
            if (helper.getViewOrNull(R.id.n4)!=null) helper.setVisible(R.id.n4, true);
        } else if (viewMode == 8) {
            if (helper.getViewOrNull(R.id.mu)!=null) helper.setImageResource(R.id.mu, R.drawable.q8);
        }

        // showCheckBox shows n4 regardless of viewMode.
        if (showCheckBox) {
            if (helper.getViewOrNull(R.id.n4)!=null) helper.setVisible(R.id.n4, true);
        }

        if (helper.getViewOrNull(R.id.my)!=null) {
            ImageView cover = helper.getView(R.id.my);
            // Without a picture URL the cover comes from the audio file. An AudioCover is built
            // from the item's URL and kept on the entity, and it is rebuilt only when that URL
            // changes rather than on every bind.
            if (TextUtils.isEmpty(item.getPic())) {
                if (item.getAudioCover() == null) {
                    AudioCover audioCover = new AudioCover(BaseApplication.getInstance(), item.getUrl());
                    item.setAudioCover(audioCover);
                } else if (!TextUtils.equals(item.getAudioCover().getUrl(), item.getUrl())) {
                    AudioCover audioCover = new AudioCover(BaseApplication.getInstance(), item.getUrl());
                    item.setAudioCover(audioCover);
                }
                Glide.with(getContext())
                        .load(item.getAudioCover())
                        .placeholder(R.drawable.go)
                        .error(R.drawable.go)
                        .into(cover);
            } else {
                Glide.with(getContext())
                        .load(item.getPic())
                        .placeholder(R.drawable.go)
                        .error(R.drawable.go)
                        .into(cover);
            }
        }

        // An empty playingId highlights no row; otherwise only the row whose id equals it gets the
        // main_2 colours.
        if (TextUtils.isEmpty(playingId) || !TextUtils.equals(playingId, item.getId())) {
            helper.setTextColor(R.id.a3a, ColorResolver.getColor(getContext(), R.color.white_100));
            helper.setTextColor(R.id.a3r, ColorResolver.getColor(getContext(), R.color.white_50));
        } else {
            helper.setTextColor(R.id.a3r, ColorResolver.getColor(getContext(), R.color.main_2_50));
            helper.setTextColor(R.id.a3a, ColorResolver.getColor(getContext(), R.color.main_2));

            helper.getViewOrNull(R.id.ni);
        }
    }



    /**
     * notifyDataSetChanged rebinds every row, since both the old and the new playing rows must
     * change colour.
     */
    public void setPlaying(String playingId, boolean playing) {
        this.playingId = playingId;
        this.playing = playing;
        notifyDataSetChanged();
    }


    /**
     * Updates only the entity; the adapter is not notified.
     */
    public static void onItemChecked(MusicEntity item, CompoundButton buttonView, boolean isChecked) {
        item.setChecked(isChecked);
    }
}
