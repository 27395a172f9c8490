/*
 * Handles the QQ lyric download started by LyricsFetchObserver. Multi-line text goes to the view's
 * showLyrics. A null result, empty text, a single line or an error all hand the track to the
 * presenter's searchLyrics fallback. The stored fetch observer supplies both the presenter and the
 * track.
 */
package com.solvatec.ads;

import android.text.TextUtils;

public class LyricsRetryObserver extends CallbackObserver<LyricInfo> {
    public final LyricsFetchObserver fetchObserver;

    public LyricsRetryObserver(LyricsFetchObserver lyricsFetchObserver, AdBase adBase) {
        super(adBase);
        this.fetchObserver = lyricsFetchObserver;
    }

    @Override
    public void onNext(LyricInfo lyricInfo) {
        super.onNext(lyricInfo);
        if (lyricInfo == null || TextUtils.isEmpty(lyricInfo.getLyric())) {
            LyricsFetchObserver lyricsFetchObserver = this.fetchObserver;
            lyricsFetchObserver.presenter.searchLyrics(lyricsFetchObserver.entity);
            return;
        }
        String lyric = lyricInfo.getLyric();
        // Splitting on newlines and requiring more than one piece rejects a one-line reply, which
        // goes to the fallback just as empty text does.
        if (lyric.split("\\n").length > 1) {
            ((MusicPlayView) this.fetchObserver.presenter.view).showLyrics(lyric);
            return;
        }
        LyricsFetchObserver observer = this.fetchObserver;
        observer.presenter.searchLyrics(observer.entity);
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
        LyricsFetchObserver lyricsFetchObserver = this.fetchObserver;
        lyricsFetchObserver.presenter.searchLyrics(lyricsFetchObserver.entity);
    }
}
