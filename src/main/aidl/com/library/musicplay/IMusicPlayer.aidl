package com.library.musicplay;

import com.library.musicplay.IMusicCallback;
import com.library.musicplay.greendao.MusicEntity;

/**
 * The playback service's binder.
 */
interface IMusicPlayer {
    MusicEntity playList(in List<MusicEntity> list, int current);

    void removeFromPlayList(in MusicEntity music);

    void play(in MusicEntity music, boolean play);

    void moveItem(int from, int to);

    void registerCallback(IMusicCallback callback);

    void unregisterCallback(IMusicCallback callback);

    boolean isPlaying();

    MusicEntity getCurrentMusic();

    List<MusicEntity> getPlayList();

    /** Starts the sleep timer, in seconds; zero or less stops it. */
    void setSleepTimer(long time);

    /** Seconds left on the sleep timer. */
    long getTime();

    void next();

    int getPlayMode();

    void playPrevious();

    /** Toggles play and pause, and returns whether it plays afterwards. */
    boolean isPaused();

    void seekTo(long duration);

    long getCurrentPosition();

    long getDuration();

    long getBufferedPosition();

    /** Advances the play mode 0, 1, 2, 0 and returns the new mode. */
    int getPlayState();

    /** Sets the play mode (0 in order, 1 repeat, 2 random) and returns it. */
    int setPlayMode(int mode);
}
