/*
 * Loads one page of song lists from the repository, runs it through the shared flow and response
 * transformers, binds it to the view and hands the list to the view's showSongs. The two load
 * methods build the same chain and differ only in which repository call starts it.
 */
package com.solvatec.ads;

import com.library.musicplay.greendao.SongListEntity;

import java.util.List;

/**
 * Presenter of the song list grid: one page of song lists from the app's backend, from either of
 * its two list sources.
 */
public class MyGenPresenter extends WeakViewPresenter<MyGenView, MusicRepository> {
    public MyGenPresenter(MusicRepository model, MusicApi2 loader) {
        super(model, loader);
    }

    public void loadPrimaryLists(int page) {
        model.getSongLists(page)
                .compose(ResponseFlows.flowTransformer())
                .compose(ResponseFlows.responseTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<List<SongListEntity>>(view) {
                    @Override
                    public void onNext(List<SongListEntity> songListEntities) {
                        // CallbackObserver's own onNext runs first, before the page is handed to
                        // the view.
                        super.onNext(songListEntities);
                        view.showSongs(songListEntities);
                    }
                });
    }

    public void loadSecondaryLists(int page) {
        // Both sources end in the same showSongs, so the view cannot tell which one a page came
        // from.
        model.getSongListsForPage(page)
                .compose(ResponseFlows.flowTransformer())
                .compose(ResponseFlows.responseTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<List<SongListEntity>>(view) {
                    @Override
                    public void onNext(List<SongListEntity> songListEntities) {
                        super.onNext(songListEntities);
                        view.showSongs(songListEntities);
                    }
                });
    }
}
