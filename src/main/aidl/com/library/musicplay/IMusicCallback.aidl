package com.library.musicplay;

import com.library.musicplay.greendao.MusicEntity;

/**
 * Player events sent by the playback service to each registered client.
 */
interface IMusicCallback {
    void onProgress(long currentPosition, long bufferedPosition, long duration);

    void onPlayStateChanged(boolean isPlaying);

    void onMusicChanged(in MusicEntity musicEntity);

    /** Seconds left on the sleep timer. */
    void onPositionUpdate(long time);

    void onModeChanged(int mode);
}
