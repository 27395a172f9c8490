package com.solvatec.ads;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.musicplay.greendao.MusicEntity;
import com.library.musicplay.greendao.SongListEntity;
import com.mobiletools.online.offline.mp3.music.player.R;

import java.util.List;

/**
 * Binds ItemGroup rows: the header title in a3d, the "more" marks a37 and nl, and the group's items
 * in the nested list ye. The first item's type picks the nested adapter: songs are listed down the
 * row, song lists and singers scroll sideways. Taps on nested items go to the HomeClickListener.
 */
public class HomeAdapter extends ItemViewHolder<ItemGroup, BaseViewHolder> {

    public HomeClickListener homeClickListener;
    public String playingId;
    public boolean playing;

    public HomeAdapter(int layoutResId, @Nullable List<ItemGroup> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ItemGroup item) {
        ItemHeader header = item.getHeader();
        helper.setText(R.id.a3d, header == null ? "" : header.getTitle());
        boolean more = hasMore(item);
        if (helper.getViewOrNull(R.id.a37) != null) helper.setVisible(R.id.a37, more);
        if (helper.getViewOrNull(R.id.nl) != null) helper.setVisible(R.id.nl, more);

        RecyclerView list = helper.getView(R.id.ye);
        list.setNestedScrollingEnabled(false);
        List items = item.getItems();
        if (items == null || items.isEmpty()) {
            list.setAdapter(null);
            return;
        }
        Object first = items.get(0);
        if (first instanceof MusicEntity) {
            List<MusicEntity> musics = (List<MusicEntity>) items;
            MusicListAdapter adapter = new MusicListAdapter(R.layout.cu, musics);
            adapter.playingId = playingId;
            adapter.playing = playing;
            adapter.setOnItemClickListener((a, view, position) -> onMusicClick(musics, position, false));
            adapter.setOnItemChildClickListener((a, view, position) -> {
                if (view.getId() == R.id.mu) {
                    onMusicClick(musics, position, true);
                }
            });
            list.setLayoutManager(new LinearLayoutManager(getContext()));
            list.setAdapter(adapter);
        } else if (first instanceof SongListEntity) {
            SongListAdapter2 adapter = new SongListAdapter2(R.layout.cs, (List<SongListEntity>) items);
            adapter.setOnItemClickListener((a, view, position) -> onSongListClick(adapter.getItem(position)));
            list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            list.setAdapter(adapter);
        } else if (first instanceof SongInfo) {
            SongListAdapter3 adapter = new SongListAdapter3(R.layout.d4, (List<SongInfo>) items);
            adapter.setOnItemClickListener((a, view, position) -> onSingerClick(adapter.getItem(position)));
            list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            list.setAdapter(adapter);
        } else {
            list.setAdapter(null);
        }
    }

    /**
     * A group can be opened for more only when its header has a browse id.
     */
    public boolean hasMore(ItemGroup item) {
        return item.getHeader() != null && !TextUtils.isEmpty(item.getHeader().getBrowseId());
    }

    /**
     * Rebinds every group so the nested song lists highlight the playing song.
     */
    public void setPlaying(String playingId, boolean playing) {
        this.playingId = playingId;
        this.playing = playing;
        notifyDataSetChanged();
    }

    public void setOnHomeClickListener(HomeClickListener homeClickListener) {
        this.homeClickListener = homeClickListener;
    }

    public void onMusicClick(List<MusicEntity> musics, int position, boolean clickMenu) {
        if (homeClickListener != null) {
            homeClickListener.onSongClick(musics, position, clickMenu);
        }
    }

    public void onSingerClick(SongInfo singer) {
        if (homeClickListener != null) {
            homeClickListener.onSingerClick(singer);
        }
    }

    public void onSongListClick(SongListEntity songList) {
        if (homeClickListener != null) {
            homeClickListener.onSongListClick(songList);
        }
    }

    public interface HomeClickListener {
        /**
         * clickMenu is true for a tap on the song's menu button, false for a tap on the row.
         */
        void onSongClick(List<MusicEntity> songList, int position, boolean clickMenu);

        void onSingerClick(SongInfo entity);

        void onSongListClick(SongListEntity song);
    }
}
