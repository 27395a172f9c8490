package com.solvatec.ads;

import com.library.musicplay.greendao.MusicEntity;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.List;

/**
 * View of SongListPresenter3, the multi-select screen. bindToLifecycle is the activity's
 * (RxAppCompatActivity).
 */
public interface SelectMusicView extends AdBase {
    void showMusicList(List<MusicEntity> musicList);

    /** Songs were removed or the list was changed. */
    void onMusicListChanged();

    /** The new order of the songs was saved. */
    void onMusicAdded();

    <T> LifecycleTransformer<T> bindToLifecycle();
}
