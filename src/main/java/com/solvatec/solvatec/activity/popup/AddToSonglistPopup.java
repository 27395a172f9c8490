/*
 * Shows a bottom sheet that lists the user's song lists so one track or a batch of tracks can be
 * added to the list the user taps. setMusic and setMusicList each store one kind of target, clear
 * the other, and then show the popup. initViews builds the adapter, asks the presenter for the
 * lists, and sends each item tap to the presenter's single or batch add method, depending on which
 * target is set. showSongLists replaces the adapter data and onSongsChanged dismisses the popup.
 * While the popup is registered on the event bus, from initViews until onDestroy, a
 * MusicRefreshEvent2 reloads the lists.
 */
package com.solvatec.solvatec.activity.popup;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.musicplay.greendao.MusicEntity;
import com.library.musicplay.greendao.SongListEntity;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.solvatec.app.BasePopup;
import com.solvatec.ads.AddToSonglistView;
import com.solvatec.ads.MusicRefreshEvent2;
import com.solvatec.ads.SongListAdapter2;
import com.solvatec.ads.EventBusHelper;
import com.solvatec.ads.ItemViewHolder;
import com.solvatec.ads.EventSubscriber;
import com.solvatec.ads.SongListInteractor;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class AddToSonglistPopup extends BasePopup<SongListInteractor> implements AddToSonglistView {
    @BindView(R.id.yj)
    public RecyclerView mResList;
    public SongListAdapter2 adapter;
    /**
     * Single-track target. The setters keep at most one of music and musicList non-null, and every
     * reader checks musicList first.
     */
    public MusicEntity music;
    public List<MusicEntity> musicList;

    public AddToSonglistPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        setBackPressEnable(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gx;
    }

    @OnClick({R.id.g_, R.id.ez, R.id.g9})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.ez:
                dismiss();
                break;
            case R.id.g9:
                // Passing null puts CreateSonglistPopup in create mode with an empty name field,
                // and its setSongList also shows that popup.
                new CreateSonglistPopup(context).setSongList(null);
                break;
            case R.id.g_:
                // The batch target takes precedence, and if neither target is set the click does
                // nothing.
                if (musicList != null) {
                    presenter.deleteSongs(musicList);
                } else if (music != null) {
                    presenter.deleteSongs(Collections.singletonList(music));
                }
                break;
        }
    }

    public void setMusic(MusicEntity music) {
        this.musicList = null;
        this.music = music;
        // The target is stored before show so item taps made after the popup appears already see
        // it.
        show();
    }

    public void setMusicList(List<MusicEntity> musicList) {
        this.musicList = musicList;
        this.music = null;
        show();
    }

    @Override
    public Animator onCreateShowAnimator() {
        // Slides the sheet up from one full height below its resting place, so a 600 px view
        // starts at translationY 600 and ends at 0 over 100 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(getDisplayAnimateView(),
                View.TRANSLATION_Y, getDisplayAnimateView().getHeight(), 0f);
        objectAnimator.setDuration(100);
        return objectAnimator;
    }

    @Override
    public Animator onCreateDismissAnimator() {
        // Mirror of the show animation: the sheet moves from 0 down by its own height.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(getDisplayAnimateView(),
                View.TRANSLATION_Y, 0f, getDisplayAnimateView().getHeight());
        objectAnimator.setDuration(100);
        return objectAnimator;
    }

    @Override
    public void initViews(View view) {
        // Paired with the unregister in onDestroy, and without it refreshMusic would never be
        // called.
        EventBusHelper.getInstance().register(this);
        // Starts with no data, and showSongLists fills it once the presenter has loaded the lists.
        adapter = new SongListAdapter2(R.layout.d5, null);
        mResList.setLayoutManager(new LinearLayoutManager(getContext()));
        mResList.setAdapter(adapter);
        presenter.loadFavoriteSongLists();
        // The tapped position is turned into its SongListEntity through adapter.getItem, so
        // positions must match the data last passed to showSongLists.
        adapter.setOnItemClickListener((itemViewHolder, view1, position)-> {
            if (musicList != null) {
                presenter.addSongsToList(musicList, adapter.getItem(position));
            } else {
                if (music != null) {
                    presenter.addSongToList(music, adapter.getItem(position));
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        presenter2.inject(this);
    }

    @Override
    public void onSongListsChanged() {

    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void refreshMusic(MusicRefreshEvent2 event2) {
        // Runs on the main thread because the reload ends in showSongLists, which changes the
        // adapter.
        presenter.loadFavoriteSongLists();
    }

    @Override
    public void showSongLists(List<SongListEntity> favoriteSongLists) {
        // Replaces the whole list rather than merging, so each reload shows exactly the latest
        // result.
        adapter.setNewData(favoriteSongLists);
    }

    @Override
    public void onVisibilityChanged() {

    }

    @Override
    public void onDestroy() {
        // Unregistering before the base teardown stops later refresh events from reaching a
        // destroyed popup.
        EventBusHelper.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onSongsChanged() {
        dismiss();
    }
}
