/*
 * Runs each popup action as a one-shot Rx chain. The MusicRepository call happens on subscription,
 * and its Boolean result passes through ResponseFlows' transformer and the view's
 * bindUntilDestroy. A CallbackObserver then turns the result into view updates. checkCollected and
 * toggleCollect keep the view's favourite mark in step with the stored state. deleteLocalMusic
 * closes the popup only on success, after posting LocalMusicChangedEvent. The calls are
 * independent, and the presenter keeps nothing between them.
 */
package com.solvatec.ads;

import com.library.musicplay.greendao.MusicEntity;
import com.library.musicplay.greendao.SongListEntity;
import com.mobiletools.online.offline.mp3.music.player.R;

/**
 * Presenter of the song menu popup: favourites and the delete actions. Every delete that went
 * through ends in onPopupClosed.
 */
public class PopupPresenter extends WeakViewPresenter<PopupActionListener, MusicRepository> {
    public PopupPresenter(MusicRepository model, MusicApi2 loader) {
        super(model, loader);
    }

    public void checkCollected(MusicEntity musicEntity) {
        // Read only: the result just sets the favourite mark and shows no message.
        Observables.<Boolean>create(emitter -> {
            emitter.onNext(model.isInFavorite(musicEntity));
            emitter.onComplete();
        }).compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<Boolean>(view) {
                    @Override
                    public void onNext(Boolean collected) {
                        super.onNext(collected);
                        view.setCollected(collected);
                    }
                });
    }

    /**
     * Adds the song to the favourites, or removes it if it is there already.
     */
    public void toggleCollect(MusicEntity musicEntity) {
        Observables.<Boolean>create(emitter -> {
            // The code reads true as "now in the favourites", and that one value decides both the
            // message and the mark.
            emitter.onNext(model.toggleFavorite(musicEntity));
            emitter.onComplete();
        }).compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<Boolean>(view) {
                    @Override
                    public void onNext(Boolean collected) {
                        super.onNext(collected);
                        if (collected) {
                            // The message text is read from the view's context, so the view must
                            // still have one when the result arrives.
                            view.showMessage(view.getContext().getString(R.string.coll_ed));
                        } else {
                            view.showMessage(view.getContext().getString(R.string.coll_cancel));
                        }
                        // In both branches the mark is set after the message, so it always follows
                        // the returned state.
                        view.setCollected(collected);
                    }
                });
    }

    public void deleteDownload(MusicEntity musicEntity) {
        Observables.<Boolean>create(emitter -> {
            emitter.onNext(model.deleteDownloadedMusic(musicEntity));
            emitter.onComplete();
        }).compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<Boolean>(view) {
                    @Override
                    public void onNext(Boolean deleted) {
                        super.onNext(deleted);
                        // The popup closes whatever deleteDownloadedMusic returned; the Boolean is
                        // not checked.
                        view.onPopupClosed();
                    }
                });
    }

    /**
     * Removes the song from the recent plays (MusicConfig.ID_THREE).
     */
    public void deleteFromRecent(MusicEntity musicEntity) {
        // The recent-plays list is passed as a SongListEntity built from its id alone, so removal
        // reuses the general song-list path.
        deleteFromSonglist(musicEntity, new SongListEntity(MusicConfig.ID_THREE));
    }

    public void deleteFromSonglist(MusicEntity musicEntity, SongListEntity songListEntity) {
        Observables.<Boolean>create(emitter -> {
            emitter.onNext(model.removeMusic(songListEntity, musicEntity));
            emitter.onComplete();
        }).compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<Boolean>(view) {
                    @Override
                    public void onNext(Boolean removed) {
                        super.onNext(removed);
                        // As in deleteDownload, the popup closes whether or not removeMusic
                        // reported a removal.
                        view.onPopupClosed();
                    }
                });
    }

    /**
     * Deletes the file of a song on the device. False means the system asked the user first
     * (request 100); the popup calls this again when the user allowed it.
     */
    public void deleteLocalMusic(BasePlayerActivity activity, MusicEntity musicEntity) {
        Observables.<Boolean>create(emitter -> {
            emitter.onNext(model.deleteLocalMusic(activity, musicEntity));
            emitter.onComplete();
        }).compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<Boolean>(view) {
                    @Override
                    public void onNext(Boolean deleted) {
                        super.onNext(deleted);
                        // On false, no event is posted and the popup stays open, so the repeat
                        // call made after the user's answer does both.
                        if (deleted) {
                            // Posted before the popup closes, so screens listing device songs
                            // learn of the deletion even though the popup goes away.
                            EventBusHelper.getInstance().post(new LocalMusicChangedEvent());
                            view.onPopupClosed();
                        }
                    }
                });
    }

    public void deleteSonglist(SongListEntity songListEntity) {
        Observables.<Boolean>create(emitter -> {
            emitter.onNext(model.deleteSongList(songListEntity));
            emitter.onComplete();
        }).compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<Boolean>(view) {
                    @Override
                    public void onNext(Boolean deleted) {
                        super.onNext(deleted);
                        // Closes without checking what deleteSongList returned.
                        view.onPopupClosed();
                    }
                });
    }
}
