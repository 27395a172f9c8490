package com.solvatec.ads;

/**
 * Posted when playlists changed (created, renamed, deleted, songs added or removed, or imported),
 * so list screens reload them. The flag says whether the content itself changed.
 */
public class MusicRefreshEvent2 {
    public final boolean changed;

    public MusicRefreshEvent2(boolean changed) {
        this.changed = changed;
    }

    public boolean isChanged() {
        return changed;
    }

    public boolean isRefresh() {
        return changed;
    }
}
