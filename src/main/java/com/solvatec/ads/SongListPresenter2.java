package com.solvatec.ads;

import com.library.musicplay.greendao.MusicEntity;

import java.util.List;

public class SongListPresenter2 extends WeakViewPresenter<MusicListView, MusicRepository> {

    public SongListPresenter2(MusicRepository musicRepository, MusicApi2 musicApi2) {
        super(musicRepository, musicApi2);
    }

    /**
     * Loads songs through model.getSongs(true). The view must be non-null at call time, because
     * bindLifecycle is called on it right away.
     */
    public void loadLocalSongs() {
        ApiCall.create(emitter -> {
            emitter.onNext(model.getSongs(true));
            emitter.onComplete();
        }).compose(ResponseFlows.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new CallbackObserver<List<MusicEntity>>(view) {
                    @Override
                    public void onNext(List<MusicEntity> musicEntities) {
                        super.onNext(musicEntities);
                        // The view can be cleared before the result arrives. This check keeps
                        // showSongs from running without a view.
                        if (SongListPresenter2.this.view == null) return;
                        SongListPresenter2.this.view.showSongs(musicEntities);
                    }
                });
    }

    /**
     * Same as loadLocalSongs, except that getSongs is called with false.
     */
    public void loadAllSongs() {
        ApiCall.create(emitter -> {
            emitter.onNext(model.getSongs(false));
            emitter.onComplete();
        }).compose(ResponseFlows.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new CallbackObserver<List<MusicEntity>>(view) {
                    @Override
                    public void onNext(List<MusicEntity> musicEntities) {
                        super.onNext(musicEntities);
                        if (SongListPresenter2.this.view == null) return;
                        SongListPresenter2.this.view.showSongs(musicEntities);
                    }
                });
    }
}
