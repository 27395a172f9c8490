package com.solvatec.ads;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.library.musicplay.greendao.MusicEntity;
import com.library.musicplay.greendao.SongListEntity;

import java.util.List;

/**
 * The singer page's sections: HomeAdapter's rows, with taps on nested items going to the
 * OnSectionClickListener. With showMore, a section whose header has a title shows the "more"
 * marks.
 */
public class SectionAdapter extends HomeAdapter {

    public boolean showMore;
    public OnSectionClickListener sectionClickListener;

    public SectionAdapter(int layoutResId, @Nullable List<ItemGroup> data, boolean showMore) {
        super(layoutResId, data);
        this.showMore = showMore;
    }

    @Override
    public boolean hasMore(ItemGroup item) {
        return showMore && item.getHeader() != null && !TextUtils.isEmpty(item.getHeader().getTitle());
    }

    public void setSectionClickListener(OnSectionClickListener sectionClickListener) {
        this.sectionClickListener = sectionClickListener;
    }

    @Override
    public void onMusicClick(List<MusicEntity> musics, int position, boolean clickMenu) {
        if (sectionClickListener != null) {
            sectionClickListener.onMusicClick(musics, position, clickMenu);
        }
    }

    @Override
    public void onSingerClick(SongInfo singer) {
        if (sectionClickListener != null) {
            sectionClickListener.onSingerClick(singer);
        }
    }

    @Override
    public void onSongListClick(SongListEntity songList) {
        if (sectionClickListener != null) {
            sectionClickListener.onSongListClick(songList);
        }
    }

    public interface OnSectionClickListener {
        void onSingerClick(SongInfo entity);

        void onSongListClick(SongListEntity entity);

        /**
         * isAdd is true for a tap on the song's menu button, false for a tap on the row.
         */
        void onMusicClick(List<MusicEntity> musicEntities, int index, boolean isAdd);
    }
}
