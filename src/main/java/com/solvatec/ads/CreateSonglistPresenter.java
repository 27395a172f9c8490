/*
 * Creates and renames song lists: it checks the typed name, runs the matching MusicRepository call
 * inside an Observables.create source, applies ResponseFlows.flowTransformer and
 * view.bindUntilDestroy, and hands the result to the view through a CallbackObserver. Each private
 * helper emits one value and then completes.
 */
package com.solvatec.ads;

import android.text.TextUtils;

import com.library.musicplay.greendao.SongListEntity;
import com.mobiletools.online.offline.mp3.music.player.R;

import io.reactivex.Emitter;

public class CreateSonglistPresenter extends WeakViewPresenter<CreateSonglistView, MusicRepository> {

    public CreateSonglistPresenter(MusicRepository model, MusicApi2 callApi) {
        super(model, callApi);
    }

    private void loadSongs(String text, Emitter<SongListEntity> emitter) throws Exception {
        // Despite its name this creates a new local song list named after the text and emits the
        // created entity.
        emitter.onNext(model.createLocalSongList(text));
        emitter.onComplete();
    }

    private void addSongToList(SongListEntity songList, String name, Emitter<Boolean> emitter) throws Exception {
        // Emits the model's Boolean result of renaming the list identified by get_id to the new
        // name.
        emitter.onNext(model.renameSongList(songList.get_id(), name));
        emitter.onComplete();
    }


    public void createSongList(String text) {
        // TextUtils.isEmpty treats null and "" alike; a name of only spaces such as " " is not
        // empty and is still created.
        if (TextUtils.isEmpty(text)) {
            view.showMessage(view.getContext().getString(R.string.toast_songlist_empty));
            return;
        }

        // Certain exact names also write a preference first, and the list is still created under
        // that name: typing "h5_music" stores JIEXI_TYPE 2 and then creates a list called
        // "h5_music".
        if (TextUtils.equals(text, view.getContext().getString(R.string.wefound_close))) {
            PrefsUtils.put(view.getContext(), "MUMA", false);
        } else if (TextUtils.equals(text, view.getContext().getString(R.string.wefound_music))) {
            PrefsUtils.put(view.getContext(), "MUMA", true);
        } else if (TextUtils.equals(text, "h5_music")) {
            PrefsUtils.put(view.getContext(), "JIEXI_TYPE", 2);
        } else if (TextUtils.equals(text, "ytcc_music")) {
            PrefsUtils.put(view.getContext(), "JIEXI_TYPE", 1);
        }

        Observables.<SongListEntity>create(emitter -> loadSongs(text, emitter))
                .compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<SongListEntity>(view) {

                    @Override
                    public void onNext(SongListEntity songList) {
                        super.onNext(songList);
                        view.showSongList(songList);
                    }
                });


    }


    /**
     * Calls the model's renameSongList with the list id and the new name.
     */
    public void renameSongList(SongListEntity songList, String newName) {
        if (TextUtils.isEmpty(newName)) {
            view.showMessage(view.getContext().getString(R.string.toast_songlist_empty));
            return;
        }

        Observables.<Boolean>create(emitter -> addSongToList(songList, newName, emitter))
                .compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<Boolean>(view) {

                    @Override
                    public void onNext(Boolean data) {
                        super.onNext(data);
                        // The entity is only renamed locally and the view told when the model
                        // reports true; false leaves both untouched.
                        if (data) {
                            songList.setName(newName);
                            view.onSongListRenamed(songList);
                        }
                    }
                });
    }
}
