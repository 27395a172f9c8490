package com.solvatec.ads;

import com.library.musicplay.greendao.MusicEntity;

import java.util.List;

/**
 * View of MusicPresenter2: the main screen (library import) and the Find tab (local songs,
 * download flags).
 */
public interface MusicView3 extends AdBase {
    /** The songs found on the device. */
    void onSongsLoaded(List<MusicEntity> songs);

    /** The download flags of the shown songs were refreshed. */
    void onDataChanged();

    /** The import from the sister app has finished. */
    void onSyncFinished();
}
