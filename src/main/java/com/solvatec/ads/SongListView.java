package com.solvatec.ads;

import com.library.musicplay.greendao.MusicEntity;
import com.library.musicplay.greendao.SongListEntity;

import java.util.List;

/**
 * View of PlayerRepository, the library tab: the three fixed lists and the user's song lists.
 */
public interface SongListView extends AdBase {
    /** The downloaded songs. */
    void updateCreatedHeader(List<MusicEntity> songs);

    /** The favourites. */
    void updateCollectedHeader(List<MusicEntity> songs);

    /** The recently played songs. */
    void updateCollectedCover(List<MusicEntity> songs);

    /** The song lists the user created. */
    void onCreateSonglistsLoaded(List<SongListEntity> songLists);

    /** The online song lists the user collected. */
    void onCollectedSonglistsLoaded(List<SongListEntity> songLists);
}
