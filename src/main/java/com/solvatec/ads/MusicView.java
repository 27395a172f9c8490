/*
 * View contract adding callbacks to open a song's menu and refresh a song's state.
 */
package com.solvatec.ads;

import com.library.musicplay.greendao.MusicEntity;

public interface MusicView extends AdBase {
    void showSongMenu(MusicEntity musicEntity, String str, int i);

    void updateSongState(MusicEntity musicEntity, int i, boolean z);
}
