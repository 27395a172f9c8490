/*
 * Shows the user's song lists in a RecyclerView and behaves according to the mode read from the
 * launching intent's "INTENT_KEY" extra. In modes 1 and 2, tapping a list adds to it the song or
 * songs passed in "INTENT_KEY2", and success closes the screen. In modes 3 and 4, rows can be
 * checked, dragged and deleted, the left title-bar button toggles select-all, and after a drag the
 * right one hands the list to the presenter. setupToolbar and onNewIntent both build a fresh
 * adapter and bind listeners for the current mode; loaded data arrives through showSongLists,
 * which resets checkedCount. The activity registers with the event bus in setupToolbar,
 * unregisters in onDestroy, and reloads whenever a MusicRefreshEvent2 is posted.
 */
package com.solvatec.solvatec.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.musicplay.greendao.MusicEntity;
import com.library.musicplay.greendao.SongListEntity;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.ActivityPlayerBinding;
import com.solvatec.ads.AddToSonglistView;
import com.solvatec.ads.BasePlayerActivity;
import com.solvatec.ads.ColorResolver;
import com.solvatec.ads.DragListener;
import com.solvatec.ads.EventBusHelper;
import com.solvatec.ads.EventSubscriber;
import com.solvatec.ads.ItemViewHolder;
import com.solvatec.ads.MusicRefreshEvent2;
import com.solvatec.ads.SongListAdapter2;
import com.solvatec.ads.SongListInteractor;
import com.solvatec.ads.ToastUtils;
import com.solvatec.solvatec.activity.popup.CreateSonglistPopup;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class SonglistActivity extends BasePlayerActivity<SongListInteractor> implements AddToSonglistView {
    public ActivityPlayerBinding binding;

    /**
     * Mode 4 loads lists with loadSongLists and any other value uses loadFavoriteSongLists; only 3
     * and 4 enable checking, dragging and the delete controls.
     */
    public int mode;
    public SongListAdapter2 adapter;
    public CreateSonglistPopup createPopup;
    /**
     * Number of rows whose checked flag is set. showSongLists resets it to 0, toggleSelectAll sets
     * it to 0 or the full size, and each checkbox click adds or subtracts one.
     */
    public int checkedCount;
    /**
     * Song to add in mode 1; musicList holds the songs to add in mode 2.
     */
    public MusicEntity sourceMusic;
    public List<MusicEntity> musicList;

    /**
     * Set only when a drag ends; from then on the right bar hands the list to the presenter
     * instead of leaving the screen.
     */
    public boolean selectionMode;

    @Override
    public View createContentView() {
        binding = ActivityPlayerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initPlayerPanel() {
        // Same choice of loader as onNewIntent and refreshMusic, so every load path fetches the
        // same kind of list for a given mode.
        if (mode == 4) {
            presenter.loadSongLists();
        } else {
            presenter.loadFavoriteSongLists();
        }
    }

    @Override
    public void onSongListsChanged() {
        showMessage(getString(R.string.delete_success));
    }

    /**
     * Redraws the select-all icon and the delete icon from checkedCount. With an empty list, a
     * count of 0 equals the size of 0, so the all-checked icon shows.
     */
    public final void updateCheckState() {
        if (checkedCount == adapter.getData().size()) {
            binding.titleBar.setLeftImage(R.drawable.ql);
        } else {
            binding.titleBar.setLeftImage(R.drawable.qm);
        }
        // A zero count gives the delete button its kl image; one or more checked rows give km.
        if (checkedCount == 0) {
            binding.deleteButton.setImageResource(R.drawable.kl);
            binding.title.setTextColor(ColorResolver.getColor(this, R.color.white_70));
        } else {
            binding.deleteButton.setImageResource(R.drawable.km);
            binding.title.setTextColor(ColorResolver.getColor(this, R.color.white_70));
        }
    }

    /**
     * Drag handles exist only in modes 3 and 4. Row, title-bar, create and delete listeners are
     * wired on every call, because each call follows the creation of a new adapter.
     */
    public final void bindListeners() {
        if (mode == 4 || mode==3) {
            adapter.getDraggableModule().setToggleViewId(R.id.n4);
            adapter.getDraggableModule().setDragEnabled(true);
            adapter.getDraggableModule().setSwipeEnabled(false);
            // The library installs the handle's long-press listener only through this setter.
            adapter.getDraggableModule().setDragOnLongPressEnabled(true);
            adapter.getDraggableModule().setOnItemDragListener(new DragListener() {
                @Override
                public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

                }

                @Override
                public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                    // Marks the list as rearranged so that onRightBarClick submits it rather than
                    // closing.
                    selectionMode = true;
                }

                @Override
                public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

                }
            });
        }
        // Row taps only act in modes 1 and 2 (see onItemClick); child clicks feed the checked
        // count.
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick((ItemViewHolder) adapter, view, position));
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemCheckChanged((ItemViewHolder) adapter, view, position));
        binding.titleBar.setBarLeftClickListener(() -> onLeftBarClick());
        binding.titleBar.setBarRightClickListener(() -> onRightBarClick());
        binding.contentLayout.setOnClickListener(view -> onCreateSongListClick(view));
        binding.controls.setOnClickListener(view -> onDeleteClick(view));
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in setupToolbar.
        EventBusHelper.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes getIntent() return the extras read below, and on later
        // calls, instead of those of the first launch.
        setIntent(intent);
        // Same mode set-up as setupToolbar, plus the back-arrow image for modes 1 and 2 and an
        // immediate reload, since the existing activity is reused rather than recreated.
        mode = getIntent().getIntExtra("INTENT_KEY", 0);
        if (mode == 1) {
            binding.titleBar.setLeftImage(R.drawable.fs);
            binding.controls.setVisibility(View.GONE);
            sourceMusic = getIntent().getParcelableExtra("INTENT_KEY2");
            binding.titleBar.setMidTitleText(getString(R.string.dialog_add));
            binding.contentLayout.setVisibility(View.VISIBLE);
        } else if (mode == 2) {
            binding.titleBar.setLeftImage(R.drawable.fs);
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.titleBar.setMidTitleText(getString(R.string.dialog_add));
            binding.controls.setVisibility(View.GONE);
            musicList = getIntent().getParcelableArrayListExtra("INTENT_KEY2");
        } else if (mode == 4 || mode==3) {
            binding.titleBar.setRightText(getString(R.string.close));
            binding.titleBar.setLeftImage(R.drawable.qm);
            binding.controls.setVisibility(View.VISIBLE);
        }
        // The new adapter drops the previous rows and their checks; its null data is filled by the
        // load started below.
        adapter = new SongListAdapter2(R.layout.d5, null, mode);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(adapter);
        bindListeners();
        if (mode == 4) {
            presenter.loadSongLists();
        } else {
            presenter.loadFavoriteSongLists();
        }
    }

    @Override
    public void setupToolbar() {
        EventBusHelper.getInstance().register(this);
        // Touches binding, so createContentView must already have inflated it.
        mode = getIntent().getIntExtra("INTENT_KEY", 0);
        if (mode == 1) {
            sourceMusic = getIntent().getParcelableExtra("INTENT_KEY2");
            binding.titleBar.setMidTitleText(getString(R.string.dialog_add));
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.controls.setVisibility(View.GONE);
        } else if (mode == 2) {
            binding.titleBar.setMidTitleText(getString(R.string.dialog_add));
            musicList = getIntent().getParcelableArrayListExtra("INTENT_KEY2");
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.controls.setVisibility(View.GONE);
        } else if (mode == 4 || mode ==3) {
            binding.titleBar.setRightText(getString(R.string.close));
            binding.titleBar.setLeftImage(R.drawable.qm);
            binding.controls.setVisibility(View.VISIBLE);
        }
        // Data starts null; initPlayerPanel starts the load that fills it.
        adapter = new SongListAdapter2(R.layout.d5, null, mode);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(adapter);
        bindListeners();
    }

    private void onRightBarClick() {
        if (mode == 4 || mode==3) {
            if (selectionMode) {
                // Passes the adapter data in its current row order, with true for mode 3 and false
                // for mode 4. Without a prior drag the button just closes the screen.
                presenter.updateSongListVisibility(adapter.getData(), mode != 4);
            } else {
                onBackPressed();
            }
        }
    }

    /**
     * Works as a toggle: if every row is checked (which includes the empty list, where 0 equals 0)
     * all are cleared, otherwise all are set. With 2 of 5 checked, a tap checks all 5 and the
     * count becomes 5.
     */
    public final void toggleSelectAll() {
        if (checkedCount == adapter.getData().size()) {
            for (SongListEntity entity : adapter.getData()) {
                entity.setChecked(false);
            }
            checkedCount = 0;
        } else {
            for (SongListEntity entity : adapter.getData()) {
                entity.setChecked(true);
            }
            checkedCount = adapter.getData().size();
        }
        // Rows draw their state from the entity flags, so the whole list is refreshed after the
        // bulk change.
        adapter.notifyDataSetChanged();
        updateCheckState();
    }

    private void onItemClick(ItemViewHolder holder, View view, int position) {
        if (mode == 1) {
            // The tapped list becomes the target for the single song taken from the intent.
            presenter.addSongToList(sourceMusic, adapter.getItem(position));
        } else if (mode == 2) {
            presenter.addSongsToList(musicList, adapter.getItem(position));
        }
    }

    /**
     * Counts only clicks on the view with id f7, reading the row's flag as it stands when the
     * click arrives: set adds one, cleared subtracts one. Three rows checked, then one unchecked,
     * gives 2.
     */
    private void onItemCheckChanged(ItemViewHolder holder, View view, int position) {
        if (view.getId() == R.id.f7) {
            if (adapter.getItem(position).isChecked()) {
                checkedCount++;
            } else {
                checkedCount--;
            }
            updateCheckState();
        }
    }

    /**
     * Collects the checked rows. With none checked, only a message is shown. Mode 4 (collected
     * online lists) passes them to removeSongLists; other modes (created lists) to saveSongLists,
     * which also deletes the lists' song joins.
     */
    private void onDeleteClick(View view) {
        List<SongListEntity> entities = new ArrayList<>();
        for (SongListEntity entity : adapter.getData()) {
            if (entity.isChecked()) {
                entities.add(entity);
            }
        }
        if (entities.size() == 0) {
            showMessage(getString(R.string.check_delete_songlist));
        } else {
            if (mode == 4) {
                presenter.removeSongLists(entities);
            } else {
                presenter.saveSongLists(entities);
            }
        }
    }

    private void onCreateSongListClick(View view) {
        // The popup is built on first use and reused afterwards; each click passes it a null song
        // list.
        if (createPopup == null) {
            createPopup = new CreateSonglistPopup(this);
        }
        createPopup.setSongList(null);
    }

    private void onLeftBarClick() {
        // In modes 3 and 4 the left icon is the select-all toggle; elsewhere it is a back arrow.
        if (mode == 4 || mode==3) {
            toggleSelectAll();
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onSongsChanged() {
        ToastUtils.show(getString(R.string.add_success));
        // Closing right after the toast returns the user to the screen that started the add.
        onBackPressed();
    }

    /**
     * Clears every checked flag and the count before handing the data to the adapter, so a reload
     * starts with no row checked.
     */
    @Override
    public void showSongLists(List<SongListEntity> data) {
        for (SongListEntity entity : data) {
            entity.setChecked(false);
        }
        checkedCount = 0;
        adapter.setList(data);
        updateCheckState();
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void refreshMusic(MusicRefreshEvent2 event) {
        // Reloads with the same loader choice as initPlayerPanel; any checks are cleared once the
        // new data reaches showSongLists.
        if (mode == 4) {
            presenter.loadSongLists();
        } else {
            presenter.loadFavoriteSongLists();
        }
    }

    // Lets the SafeDK SDK observe touches on this activity
    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        DetectTouchUtils.activityOnTouch("butterknife", me);
        return super.dispatchTouchEvent(me);
    }

    @Override
    public void initLayout() {
        appConfig.visitSong(this);
    }

    @Override
    public void onVisibilityChanged() {
        // Leaves the screen once the visibility update is reported.
        onBackPressed();
    }
}
