package com.solvatec.ads;

import android.app.Activity;

import com.library.musicplay.greendao.MusicEntity;

import java.util.List;

/**
 * Presenter of the main screen and the Find tab: the library import from the sister app, the
 * songs on the device and the download flags of the shown songs.
 */
public class MusicPresenter2 extends WeakViewPresenter<MusicView3, MusicRepository> {
    public MusicPresenter2(MusicRepository model, MusicApi2 loader) {
        super(model, loader);
    }

    /**
     * Imports the sister app's database and songs (url is its package; title and slogan are the
     * old and new host of the stored links), then tells the view.
     */
    public void syncMusic(String url, String title, String slogan) {
        Observables.<Boolean>create(emitter -> {
            emitter.onNext(model.importDatabase(url, title, slogan));
            emitter.onComplete();
        }).compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<Boolean>(view) {
                    @Override
                    public void onNext(Boolean imported) {
                        super.onNext(imported);
                        view.onSyncFinished();
                    }
                });
    }

    public void loadLocalMusic(Activity activity) {
        Observables.<List<MusicEntity>>create(emitter -> {
            emitter.onNext(model.queryLocalMusic(activity));
            emitter.onComplete();
        }).compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<List<MusicEntity>>(view) {
                    @Override
                    public void onNext(List<MusicEntity> musicEntities) {
                        super.onNext(musicEntities);
                        view.onSongsLoaded(musicEntities);
                    }
                });
    }

    /**
     * Sets the download flags of the given songs from the database.
     */
    public void updateDownloadState(List<MusicEntity> musicEntities) {
        Observables.<Boolean>create(emitter -> {
            emitter.onNext(model.updateDownloadStatus(musicEntities));
            emitter.onComplete();
        }).compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<Boolean>(view) {
                    @Override
                    public void onNext(Boolean updated) {
                        super.onNext(updated);
                        view.onDataChanged();
                    }
                });
    }
}
