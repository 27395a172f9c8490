package com.solvatec.ads;

import com.library.musicplay.greendao.MusicEntity;
import com.library.musicplay.greendao.SongListEntity;

import java.util.List;

import io.reactivex.Emitter;
import io.reactivex.ObservableEmitter;

/**
 * Interactor class responsible for managing song list-related operations.
 */
public class SongListInteractor extends WeakViewPresenter<AddToSonglistView, MusicRepository> {

    /**
     * Deletes song lists from the repository and emits the result.
     *
     * @param lists   The list of SongListEntity to be deleted.
     * @param emitter The Emitter to emit the deletion result.
     */
    private void deleteSongLists(List<SongListEntity> lists, Emitter<Boolean> emitter)
            throws Exception {
        // Emits exactly one result, then completes. If the repository throws, onComplete is never
        // reached and the exception leaves this method.
        emitter.onNext(model.deleteSongLists(lists));
        emitter.onComplete();
    }

    /**
     * Constructor for the SongListInteractor.
     *
     * @param model The MusicRepository to interact with for song list operations.
     * @param musicApi The MusicApi2 to interact with for music-related operations.
     */
    public SongListInteractor(MusicRepository model, MusicApi2 musicApi) {
        super(model, musicApi);
    }

    /**
     * Removes song lists from the repository.
     *
     * @param songLists The list of SongListEntity to be removed.
     */
    public void removeSongLists(final List<SongListEntity> songLists) {
        // Every public operation follows this chain: the repository call runs inside the flow, the
        // shared transformer is applied, and the flow is bound to the view's lifecycle. view must
        // be an AddToSonglistView, since each step casts it.
        Observables.create((ObservableEmitter<Boolean> emitter) -> deleteSongLists(songLists, emitter))
                .compose(ResponseFlows.flowTransformer())
                .compose(((AddToSonglistView) view).bindUntilDestroy())
                .subscribe(new CallbackObserver<Boolean>(view, true) {
                    @Override
                    public void onNext(Boolean model) {
                        // Base handling runs first, then the view gets the song-list change
                        // signal.
                        super.onNext(model);
                        ((AddToSonglistView) view).onSongListsChanged();
                    }
                });
    }

    /**
     * Adds a list of songs to the specified song list.
     *
     * @param list  The list of MusicEntity to be added to the song list.
     * @param songList The SongListEntity to which the songs should be added.
     */
    public void addSongsToList(final List<MusicEntity> list, final SongListEntity songList) {
        // Note the argument order: insertSongsIntoList takes the song list first, then the songs.
        // The observer is built without the extra true argument, like the other add and load
        // calls.
        Observables.create((ObservableEmitter<Boolean> emitter) -> insertSongsIntoList(songList, list, emitter))
                .compose(ResponseFlows.flowTransformer())
                .compose(((AddToSonglistView) view).bindUntilDestroy())
                .subscribe(new CallbackObserver<Boolean>(view) {
                    @Override
                    public void onNext(Boolean model) {
                        super.onNext(model);
                        ((AddToSonglistView) view).onSongsChanged();
                    }
                });
    }

    /**
     * Adds a list of songs to the favourites, the one list the popup's rows leave out.
     *
     * @param songs The list of MusicEntity to be added to the favourites.
     */
    public void deleteSongs(final List<MusicEntity> songs) {
        // The view hears onSongsChanged only after a result value arrives, not when the flow
        // completes empty.
        Observables.create((ObservableEmitter<Boolean> emitter) -> deleteSongsFromLists(songs, emitter))
                .compose(ResponseFlows.flowTransformer())
                .compose(((AddToSonglistView) view).bindUntilDestroy())
                .subscribe(new CallbackObserver<Boolean>(view, true) {
                    @Override
                    public void onNext(Boolean model) {
                        super.onNext(model);
                        ((AddToSonglistView) view).onSongsChanged();
                    }
                });
    }

    /**
     * Deletes created song lists with their songs' joins.
     *
     * @param list The list of SongListEntity to be deleted.
     */
    public void saveSongLists(final List<SongListEntity> list) {
        // Save and remove both end with onSongListsChanged, so the view gets the same signal after
        // either.
        Observables.create((ObservableEmitter<Boolean> emitter) -> persistSongLists(list, emitter))
                .compose(ResponseFlows.flowTransformer())
                .compose(((AddToSonglistView) view).bindUntilDestroy())
                .subscribe(new CallbackObserver<Boolean>(view, true) {
                    @Override
                    public void onNext(Boolean model) {
                        super.onNext(model);
                        ((AddToSonglistView) view).onSongListsChanged();
                    }
                });
    }

    /**
     * Adds a music track to a specific song list.
     *
     * @param musicEntity   The MusicEntity to be added.
     * @param songListEntity The SongListEntity to which the music track should be added.
     */
    public void addSongToList(final MusicEntity musicEntity, final SongListEntity songListEntity) {
        // Single-song counterpart of addSongsToList; the song list is again passed first.
        Observables.create((ObservableEmitter<Boolean> emitter) -> insertSongIntoList(songListEntity, musicEntity, emitter))
                .compose(ResponseFlows.flowTransformer())
                .compose(((AddToSonglistView) view).bindUntilDestroy())
                .subscribe(new CallbackObserver<Boolean>(view) {
                    @Override
                    public void onNext(Boolean model) {
                        super.onNext(model);
                        ((AddToSonglistView) view).onSongsChanged();
                    }
                });
    }

    /**
     * Updates the visibility of a list of song lists.
     *
     * @param list   The list of SongListEntity for which the visibility needs to be updated.
     * @param visible The new visibility status.
     */
    public void updateSongListVisibility(final List<SongListEntity> list, final boolean visible) {
        // The view is told through onVisibilityChanged, not onSongListsChanged.
        Observables.create((ObservableEmitter<Boolean> emitter) -> applySongListVisibility(list, visible, emitter))
                .compose(ResponseFlows.flowTransformer())
                .compose(((AddToSonglistView) view).bindUntilDestroy())
                .subscribe(new CallbackObserver<Boolean>(view, true) {
                    @Override
                    public void onNext(Boolean model) {
                        super.onNext(model);
                        ((AddToSonglistView) view).onVisibilityChanged();
                    }
                });
    }

    /**
     * Loads the song lists from the repository.
     */
    public void loadSongLists() {
        // Uses the same view callback as loadFavoriteSongLists, so the view cannot tell which
        // query produced the list.
        Observables.create((ObservableEmitter<List<SongListEntity>> emitter) -> queryAllSongLists(emitter))
                .compose(ResponseFlows.flowTransformer())
                .compose(((AddToSonglistView) view).bindUntilDestroy())
                .subscribe(new CallbackObserver<List<SongListEntity>>(view) {
                    @Override
                    public void onNext(List<SongListEntity> models) {
                        super.onNext(models);
                        ((AddToSonglistView) view).showSongLists(models);
                    }
                });
    }

    /**
     * Queries all song lists and emits the result using the provided Emitter.
     *
     * @param emitter The Emitter used to emit the result.
     */
    private void queryAllSongLists(Emitter<List<SongListEntity>> emitter) throws Exception {
        // The repository result is emitted as returned, with no filtering here.
        emitter.onNext(((MusicRepository) model).fixInternetSongLists());
        emitter.onComplete();
    }

    /**
     * Loads the favorite song lists from the repository.
     */
    public void loadFavoriteSongLists() {
        Observables.create((ObservableEmitter<List<SongListEntity>> emitter) -> queryFavoriteSongLists(emitter))
                .compose(ResponseFlows.flowTransformer())
                .compose(((AddToSonglistView) view).bindUntilDestroy())
                .subscribe(new CallbackObserver<List<SongListEntity>>(view) {
                    @Override
                    public void onNext(List<SongListEntity> models) {
                        super.onNext(models);
                        ((AddToSonglistView) view).showSongLists(models);
                    }
                });
    }

    /**
     * Queries the favorite song lists from the repository and emits the result using the provided Emitter.
     *
     * @param emitter The Emitter used to emit the favorite song lists.
     */
    private void queryFavoriteSongLists(Emitter<List<SongListEntity>> emitter) throws Exception {
        emitter.onNext(((MusicRepository) model).getLocalSongLists());
        emitter.onComplete();
    }

    /**
     * Adds songs to the favourites and emits the result using the provided Emitter.
     *
     * @param songs The list of MusicEntity to be added to the favourites.
     * @param emitter The Emitter used to emit the result.
     */
    private void deleteSongsFromLists(List<MusicEntity> songs, Emitter<Boolean> emitter) throws Exception {
        emitter.onNext(((MusicRepository) model).addMusicListToOne(songs));
        emitter.onComplete();
    }

    /**
     * Applies song list visibility to the repository and emits the result using the provided Emitter.
     *
     * @param list   The list of SongListEntity for which the visibility needs to be updated.
     * @param visible The new visibility status.
     * @param emitter The Emitter used to emit the visibility update result.
     */
    private void applySongListVisibility(List<SongListEntity> list, boolean visible, Emitter<Boolean> emitter) throws Exception {
        emitter.onNext(((MusicRepository) model).updateSongListSort(list, visible));
        emitter.onComplete();
    }

    /**
     * Inserts a list of songs into the specified song list and emits the result using the provided Emitter.
     *
     * @param songList The SongListEntity to which the songs should be added.
     * @param list  The list of MusicEntity to be added to the song list.
     * @param emitter The Emitter used to emit the insertion result.
     */
    private void insertSongsIntoList(SongListEntity songList, List<MusicEntity> list, Emitter<Boolean> emitter) throws Exception {
        emitter.onNext(((MusicRepository) model).addMusicsToSongList(songList, list));
        emitter.onComplete();
    }

    /**
     * Deletes created song lists with their songs' joins and emits the result using the provided Emitter.
     *
     * @param songLists The list of SongListEntity to be deleted.
     * @param emitter The Emitter used to emit the deletion result.
     */
    private void persistSongLists(List<SongListEntity> songLists, Emitter<Boolean> emitter) throws Exception {
        emitter.onNext(((MusicRepository) model).deleteLocalSongLists(songLists));
        emitter.onComplete();
    }

    /**
     * Inserts a music track into a specific song list and emits the result using the provided Emitter.
     *
     * @param songList   The SongListEntity to which the music track should be added.
     * @param musicEntity The MusicEntity to be added.
     * @param emitter     The Emitter used to emit the insertion result.
     */
    private void insertSongIntoList(SongListEntity songList, MusicEntity musicEntity, Emitter<Boolean> emitter) throws Exception {
        emitter.onNext(model.addMusicToSongList(songList, musicEntity));
        emitter.onComplete();
    }
}
