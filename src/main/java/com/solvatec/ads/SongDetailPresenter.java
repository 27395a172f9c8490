/*
 * Drives the song detail screen: it checks and toggles a track's favorite state, reports whether
 * the track is downloaded, and finds lyrics. Favorite and download checks run repository calls
 * inside Observables.create, pass through ResponseFlows.flowTransformer and the view's
 * bindToLifecycle, and push the Boolean result to the view. Lyrics follow a chain. fetchLyrics
 * searches QQ, LyricsFetchObserver downloads by id, and LyricsRetryObserver shows multi-line text
 * or calls searchLyrics, which repeats the search and download against Kuwo. The four subscription
 * fields hold the live observers of that chain so that disposeAll can cancel them.
 */
package com.solvatec.ads;

import android.text.TextUtils;

import com.library.musicplay.greendao.MusicEntity;
import com.mobiletools.online.offline.mp3.music.player.R;

import io.reactivex.ObservableEmitter;

public class SongDetailPresenter extends WeakViewPresenter<MusicPlayView, MusicRepository> {
    /**
     * Set by LyricsFetchObserver for the QQ lyric download. The other three fields hold the Kuwo
     * download, the QQ search and the Kuwo search.
     */
    public CallbackObserver<LyricInfo> fetchSubscription;
    public CallbackObserver<LyricInfo2> lyricFetchSubscription;
    public CallbackObserver<LyricInfo> lyricsSubscription;
    public CallbackObserver<LyricInfo2> searchSubscription;

    /**
     * Each emitter runs on subscription. It emits the repository result once and then completes,
     * so each check or toggle delivers a single value.
     */
    private void emitCollect(MusicEntity musicEntity, ObservableEmitter<Boolean> observableEmitter) throws Exception {
        observableEmitter.onNext(this.model.toggleFavorite(musicEntity));
        observableEmitter.onComplete();
    }

    private void emitIsCollected(MusicEntity musicEntity, ObservableEmitter<Boolean> observableEmitter) throws Exception {
        observableEmitter.onNext(this.model.isInFavorite(musicEntity));
        observableEmitter.onComplete();
    }

    private void emitIsLocalMusic(MusicEntity musicEntity, ObservableEmitter<Boolean> observableEmitter) throws Exception {
        observableEmitter.onNext(this.model.checkDownloaded(musicEntity));
        observableEmitter.onComplete();
    }

    public SongDetailPresenter(MusicRepository cloudsRepository, MusicApi2 musicApi2) {
        super(cloudsRepository, musicApi2);
    }

    /**
     * Asks the repository whether the track is a favorite and mirrors the answer in the view's
     * collected state.
     */
    public void checkLikeState(MusicEntity musicEntity) {
        Observables.create((ObservableEmitter<Boolean> emitter) -> emitIsCollected(musicEntity, emitter)).compose(ResponseFlows.flowTransformer()).compose(((MusicPlayView) this.view).bindToLifecycle()).subscribe(new CallbackObserver<Boolean>(this.view) {

            @Override
            public void onNext(Boolean bool) {
                super.onNext(bool);
                ((MusicPlayView) SongDetailPresenter.this.view).setCollected(bool.booleanValue());
            }
        });
    }

    public void toggleLike(MusicEntity musicEntity) {
        Observables.create((ObservableEmitter<Boolean> emitter) -> emitCollect(musicEntity, emitter)).compose(ResponseFlows.flowTransformer()).compose(((MusicPlayView) this.view).bindToLifecycle()).subscribe(new CallbackObserver<Boolean>(this.view) {

            @Override
            public void onNext(Boolean bool) {
                super.onNext(bool);
                // The result of toggleFavorite is taken as the new state. True shows the coll_ed
                // string and false shows coll_cancel. Either way, the view's collected flag
                // follows the result.
                if (bool.booleanValue()) {
                    ((MusicPlayView) SongDetailPresenter.this.view).showMessage(((MusicPlayView) SongDetailPresenter.this.view).getContext().getString(R.string.coll_ed));
                } else {
                    ((MusicPlayView) SongDetailPresenter.this.view).showMessage(((MusicPlayView) SongDetailPresenter.this.view).getContext().getString(R.string.coll_cancel));
                }
                ((MusicPlayView) SongDetailPresenter.this.view).setCollected(bool.booleanValue());
            }
        });
    }

    /**
     * Cancels each lyric observer that exists and is still active, so results for an earlier track
     * stop reaching the view. Fields that are still null, before any fetch, are skipped.
     */
    public final void disposeAll() {
        CallbackObserver<LyricInfo> lyricsObserver = this.lyricsSubscription;
        if (lyricsObserver != null && !lyricsObserver.isDisposed()) {
            this.lyricsSubscription.dispose();
        }
        CallbackObserver<LyricInfo> fetchObserver = this.fetchSubscription;
        if (fetchObserver != null && !fetchObserver.isDisposed()) {
            this.fetchSubscription.dispose();
        }
        CallbackObserver<LyricInfo2> searchObserver = this.searchSubscription;
        if (searchObserver != null && !searchObserver.isDisposed()) {
            this.searchSubscription.dispose();
        }
        CallbackObserver<LyricInfo2> lyricFetchObserver = this.lyricFetchSubscription;
        if (lyricFetchObserver != null && !lyricFetchObserver.isDisposed()) {
            this.lyricFetchSubscription.dispose();
        }
    }

    public void checkDownloadState(MusicEntity musicEntity) {
        // A track already flagged as local is reported as local without querying the repository.
        // Otherwise, checkDownloaded decides.
        if (musicEntity.getIsLocalMusic()) {
            ((MusicPlayView) this.view).setLocalMusic(true);
        } else {
            Observables.create((ObservableEmitter<Boolean> emitter) -> emitIsLocalMusic(musicEntity, emitter)).compose(ResponseFlows.flowTransformer()).compose(((MusicPlayView) this.view).bindToLifecycle()).subscribe(new CallbackObserver<Boolean>(this.view) {

                @Override
                public void onNext(Boolean bool) {
                    super.onNext(bool);
                    ((MusicPlayView) SongDetailPresenter.this.view).setLocalMusic(bool.booleanValue());
                }
            });
        }
    }

    public void fetchLyrics(MusicEntity musicEntity) {
        // Earlier lyric requests are cancelled first, so only the new track's chain can call
        // showLyrics.
        disposeAll();
        this.lyricsSubscription = new LyricsFetchObserver(this, this.view, musicEntity);
        // The query is the title and author joined by one space; for example, "Song" and "Band"
        // give "Song Band".
        this.loader.searchQq(musicEntity.getTitle() + " " + musicEntity.getAuthor()).compose(ResponseFlows.flowTransformer()).compose(((MusicPlayView) this.view).bindToLifecycle()).subscribe(this.lyricsSubscription);
    }

    public void searchLyrics(MusicEntity musicEntity) {
        // Fallback stage, reached from LyricsFetchObserver or LyricsRetryObserver. It assigns new
        // observers to searchSubscription and lyricFetchSubscription without disposing what they
        // held before.
        this.searchSubscription = new CallbackObserver<LyricInfo2>(this.view) {

            @Override
            public void onNext(LyricInfo2 lyricInfo2) {
                super.onNext(lyricInfo2);
                SongDetailPresenter songDetailPresenter = SongDetailPresenter.this;
                songDetailPresenter.lyricFetchSubscription = new CallbackObserver<LyricInfo2>(songDetailPresenter.view) {

                    @Override
                    public void onNext(LyricInfo2 lyricInfo2) {
                        super.onNext(lyricInfo2);
                        // Kuwo is the last source. Null, empty or one-line lyrics leave the view
                        // unchanged, and so does an error in either Kuwo stage.
                        if (lyricInfo2 != null && !TextUtils.isEmpty(lyricInfo2.getLyric())) {
                            String lyric = lyricInfo2.getLyric();
                            if (lyric.split("\\n").length > 1) {
                                ((MusicPlayView) SongDetailPresenter.this.view).showLyrics(lyric);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable th) {
                        super.onError(th);
                    }
                };
                // The download is subscribed inside onNext with the search result's id, so it
                // starts only after a Kuwo match arrives.
                SongDetailPresenter.this.loader.getKuwoLyrics(lyricInfo2.getId()).compose(ResponseFlows.flowTransformer()).compose(((MusicPlayView) SongDetailPresenter.this.view).bindToLifecycle()).subscribe(SongDetailPresenter.this.lyricFetchSubscription);
            }

            @Override
            public void onError(Throwable th) {
                super.onError(th);
            }
        };
        // Uses the same title-and-author query that fetchLyrics sends to QQ.
        this.loader.searchKuwo(musicEntity.getTitle() + " " + musicEntity.getAuthor()).compose(ResponseFlows.flowTransformer()).compose(((MusicPlayView) this.view).bindToLifecycle()).subscribe(this.searchSubscription);
    }
}
