package com.solvatec.ads;

import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * View of SongDetailPresenter, the now-playing screen. bindToLifecycle is the activity's
 * (RxAppCompatActivity).
 */
public interface MusicPlayView extends AdBase {
    /** Whether the song is in the favourites. */
    void setCollected(boolean collected);

    /** Whether the song is downloaded. */
    void setLocalMusic(boolean downloaded);

    void showLyrics(String lyrics);

    <T> LifecycleTransformer<T> bindToLifecycle();
}
