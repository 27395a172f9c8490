/*
 * Runs music repository queries and edits through Rx streams and reports the results to the view.
 * Each public method wraps a private helper in Observables.create, composes the scheduler and
 * lifecycle transformers, and subscribes a CallbackObserver. Each helper makes one model call,
 * emits its result once and completes. Lists go to showMusicList, while Boolean results only
 * trigger onMusicListChanged or onMusicAdded. Every override calls the base CallbackObserver
 * method before its own step.
 */
package com.solvatec.ads;

import com.library.musicplay.greendao.MusicEntity;
import com.library.musicplay.greendao.SongListEntity;

import java.util.List;

import io.reactivex.Emitter;

public class SongListPresenter3 extends WeakViewPresenter<SelectMusicView,MusicRepository> {
    public SongListPresenter3(MusicRepository model, MusicApi2 api) {
        super(model, api);
    }

    /**
     * Helpers take a raw Emitter, so the emitted value's type is not checked at compile time and
     * must match the type argument the caller gives to Observables.create.
     */
    private void loadAllSongs(Emitter emitter)throws Exception {
        // All songs come from the fixed list MusicConfig.ID_ONE, while loadSongListsByType lists
        // the downloaded songs.
        emitter.onNext(model.queryMusicBySongListId(MusicConfig.ID_ONE));
        // onComplete right after the single onNext ends the stream, so a successful call delivers
        // one result and finishes.
        emitter.onComplete();
    }

    /**
     * Emits the model's result of taking musicEntities out of songListEntity, for removeMusic.
     */
    private void removeMusicFromSongList(SongListEntity songListEntity, List<MusicEntity> musicEntities,Emitter emitter)throws Exception {
        emitter.onNext( model.removeMusicsFromSongList(songListEntity,musicEntities));
        emitter.onComplete();
    }

    /**
     * Emits the result of deleting the given downloaded songs through the model; saveMusic is its
     * caller.
     */
    private void saveMusicList(List<MusicEntity> musicEntities,Emitter emitter)throws Exception {
        emitter.onNext( model.deleteDownloadedMusics(musicEntities));
        emitter.onComplete();
    }

    /**
     * Emits the result of removing the given songs from favourites, for deleteMusic.
     */
    private void deleteMusicBatch( List<MusicEntity> musicEntities, Emitter emitter)throws Exception {
        emitter.onNext( model.removeMusicsFromFavorite(musicEntities));
        emitter.onComplete();
    }

    /**
     * This emits the recent plays (MusicConfig.ID_THREE), the List<MusicEntity> that
     * loadAllSongListsForView (mode 11) expects.
     */
    private void queryAllSongLists(Emitter emitter)throws Exception {
        emitter.onNext( model.queryMusicBySongListId(MusicConfig.ID_THREE));
        emitter.onComplete();
    }

  private void loadSongListsByType(Emitter emitter)throws Exception {
        emitter.onNext( model.filterMusicByDownload(true));
        emitter.onComplete();
    }

    /**
     * Queries by the list's _id, which loadSongList has already read and logged.
     */
    private void loadSongsForList(SongListEntity songListEntity, Emitter emitter)throws Exception {
        emitter.onNext( model.queryMusicBySongListId(songListEntity.get_id()));
                emitter.onComplete();
    }


    public  void loadSongList(SongListEntity songListEntity) {
        // get_id is read here on the calling thread, so a null songListEntity throws before any
        // stream is built.
        DebugLogger.logDebug("sonid===="+songListEntity.get_id());
        Observables.<List<MusicEntity>>create(emitter -> loadSongsForList(songListEntity,emitter))
                .compose(ResponseFlows.applySchedulers())
                .compose(view.bindToLifecycle())
                .subscribe(new CallbackObserver<List<MusicEntity>>(view,true){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DebugLogger.logDebug("sonid=error==="+e.getMessage());
                    }

                    @Override
                    public void onNext(List<MusicEntity> musicEntities) {
                        super.onNext(musicEntities);
                        DebugLogger.logDebug("sonid=onNext==="+musicEntities.size());
                        view.showMusicList(musicEntities);
                    }
                });

    }
    /**
     * Shows the ID_ONE list; the onError override only delegates, so failures follow the base
     * CallbackObserver handling.
     */
    public  void loadSongLists() {
        Observables.<List<MusicEntity>>create(emitter -> loadAllSongs(emitter))
                .compose(ResponseFlows.applySchedulers())
                .compose(view.bindToLifecycle())
                .subscribe(new CallbackObserver<List<MusicEntity>>(view,true){
                    @Override
                    public void onNext(List<MusicEntity> list) {
                        super.onNext(list);
                       view.showMusicList(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }



    /**
     * Removes the songs from favourites, then calls onMusicListChanged whatever Boolean arrives,
     * so a false result still refreshes the view.
     */
    public  void deleteMusic(List<MusicEntity> musics) {
        Observables.<Boolean>create(emitter -> deleteMusicBatch(musics,emitter))
                .compose(ResponseFlows.applySchedulers())
                .compose(view.bindToLifecycle())
                .subscribe(new CallbackObserver<Boolean>(view,true){
                    @Override
                    public void onNext(Boolean list) {
                        super.onNext(list);
                        view.onMusicListChanged();
                    }

                });
    }
    /**
     * Shows the ID_THREE list through the same showMusicList path as loadSongLists.
     */
    public  void  loadAllSongListsForView() {
        Observables.<List<MusicEntity>>create(emitter -> queryAllSongLists(emitter))
                .compose(ResponseFlows.applySchedulers())
                .compose(view.bindToLifecycle())
                .subscribe(new CallbackObserver<List<MusicEntity>>(view,true){
                    @Override
                    public void onNext(List<MusicEntity> list) {
                        super.onNext(list);
                        view.showMusicList(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Deletes the downloaded songs, then refreshes through onMusicListChanged without checking the
     * returned flag.
     */
    public  void  saveMusic(List<MusicEntity> musics) {
        Observables.<Boolean>create(emitter ->saveMusicList(musics,emitter))
                .compose(ResponseFlows.applySchedulers())
                .compose(view.bindToLifecycle())
                .subscribe(new CallbackObserver<Boolean>(view,true){
                    @Override
                    public void onNext(Boolean isSuccess) {
                        super.onNext(isSuccess);

                        view.onMusicListChanged();

                    }

                });
    }

    /**
     * Removes the songs from songListEntity through the model and refreshes with
     * onMusicListChanged, again ignoring the flag.
     */
    public void removeMusic(SongListEntity songListEntity,List<MusicEntity> musics) {
        Observables.<Boolean>create(emitter ->removeMusicFromSongList(songListEntity,musics,emitter))
                .compose(ResponseFlows.applySchedulers())
                .compose(view.bindToLifecycle())
                .subscribe(new CallbackObserver<Boolean>(view,true){
                    @Override
                    public void onNext(Boolean isSuccess) {
                        super.onNext(isSuccess);

                      view.onMusicListChanged();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Passes the list and songs to updateMusicSort, then signals onMusicAdded rather than
     * onMusicListChanged, without checking the flag.
     */
    public  void addMusic(SongListEntity songListEntity,List<MusicEntity> musics) {
        Observables.<Boolean>create(emitter ->addMusicToSongList(songListEntity,musics,emitter))
                .compose(ResponseFlows.applySchedulers())
                .compose(view.bindToLifecycle())
                .subscribe(new CallbackObserver<Boolean>(view,true){
                    @Override
                    public void onNext(Boolean isSuccess) {
                        super.onNext(isSuccess);

                        view.onMusicAdded();

                    }

                });
    }
    /**
     * Lists the downloaded songs, which saveMusic deletes.
     */
    public  void loadLocalSongLists() {
        Observables.<List<MusicEntity>>create(emitter -> loadSongListsByType(emitter))
                .compose(ResponseFlows.applySchedulers())
                .compose(view.bindToLifecycle())
                .subscribe(new CallbackObserver<List<MusicEntity>>(view,true){
                    @Override
                    public void onNext(List<MusicEntity> list) {
                        super.onNext(list);
                       view.showMusicList(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * Emits the result of updateMusicSort for the list and songs; addMusic subscribes for a
     * Boolean, so the model call must return one.
     */
    private void addMusicToSongList(SongListEntity songListEntity, List<MusicEntity> musics, Emitter emitter)throws Exception {
        emitter.onNext(model.updateMusicSort(songListEntity,musics));
        emitter.onComplete();
    }
}
