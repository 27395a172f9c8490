package com.solvatec.ads;

import com.library.musicplay.greendao.SongListEntity;

import java.util.List;

/**
 * View of SongListInteractor: the song-list manager screen and the add-to-song-list popup.
 */
public interface AddToSonglistView extends AdBase {
    void showSongLists(List<SongListEntity> songLists);

    /** Song lists were deleted. */
    void onSongListsChanged();

    /** Songs were added to a list (or to the favourites). */
    void onSongsChanged();

    /** The new order of the song lists was saved. */
    void onVisibilityChanged();
}
