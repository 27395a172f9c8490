/*
 * Lets the user check rows of music and act on them: remove them from a song list, delete, save,
 * add them to another song list, or reorder a song list by dragging. The integer mode from the
 * intent decides where rows come from (a song list entity for modes 0, 8 and 11, otherwise a
 * parcelable list or a sticky MusicListEvent), which presenter load runs and whether the action
 * button shows. The click handlers keep selectedCount in step with each entity's checked flag, and
 * updateSelectionUi redraws the select bar and icons from that count. Presenter results return
 * through showMusicList, onMusicAdded and onMusicListChanged; the activity registers on the event
 * bus in setupToolbar and unregisters in onDestroy.
 */
package com.solvatec.solvatec.activity;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.musicplay.greendao.MusicEntity;
import com.library.musicplay.greendao.SongListEntity;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.BasePlayerActivity;
import com.solvatec.ads.ColorResolver;
import com.solvatec.ads.DragListener;
import com.solvatec.ads.EventBusHelper;
import com.solvatec.ads.EventSubscriber;
import com.solvatec.ads.ItemViewHolder;
import com.solvatec.ads.MusicListAdapter;
import com.solvatec.ads.MusicListEvent;
import com.solvatec.ads.SelectMusicBinding;
import com.solvatec.ads.SelectMusicView;
import com.solvatec.ads.SongListPresenter3;
import com.solvatec.solvatec.activity.popup.AddToSonglistPopup;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class SelectMusicActivity extends BasePlayerActivity<SongListPresenter3> implements SelectMusicView {

    /**
     * Must equal the number of checked rows, since select-all and the icon states compare it with
     * the adapter size.
     */
    public int selectedCount;// 已选中数量

    public MusicListAdapter adapter;
    public List<MusicEntity> musicList;

    /**
     * Mode 0 edits one song list with drag reordering; other values pick a different load and
     * action.
     */
    public int mode;
    public SongListEntity songList;
    /**
     * Rows submitted by the last action, kept so onMusicListChanged can remove exactly those rows.
     */
    public ArrayList<MusicEntity> selectedMusics;
    /**
     * Set when a drag ends; decides whether the right bar button saves the order or just goes
     * back.
     */
    public boolean canSave;

    public AddToSonglistPopup addToSonglistPopup;

    public SelectMusicBinding binding;

    @Override
    public View createContentView() {
        binding = SelectMusicBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void setupToolbar() {

        // Registered before the adapter is built, which is why onEventMainThread checks the
        // adapter for null.
        EventBusHelper.getInstance().register(this);

        mode = getIntent().getIntExtra("INTENT_KEY", 0);
        if (mode == 0 || mode == 8 || mode == 11) {
            songList = getIntent().getParcelableExtra("INTENT_KEY2");
        } else {
            // The intent list is read only if musicList is still unset, so a list already
            // delivered by a MusicListEvent is kept.
            if (musicList == null) {
                musicList = getIntent().getParcelableArrayListExtra("INTENT_KEY2");
            }
        }
        // The last argument is true only in mode 0, the drag-reorder mode.
        adapter = new MusicListAdapter(R.layout.cu, musicList, 6,
                mode == 0);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        initViews();
    }

    @Override
    public void initPlayerPanel() {
        // Modes 2, 9, 6, 3 and 12 load nothing here; their rows come from the intent list or the
        // event.
        if (mode == 0) {
            presenter.loadSongList(songList);
            binding.actionButton.setVisibility(View.VISIBLE);
        } else if (mode == 8) {
            presenter.loadSongLists();
            binding.actionButton.setVisibility(View.VISIBLE);
        } else if (mode == 11) {
            presenter.loadAllSongListsForView();
            binding.actionButton.setVisibility(View.GONE);
        } else if (mode == 13) {
            presenter.loadLocalSongLists();
            binding.actionButton.setVisibility(View.VISIBLE);
        } else if (mode == 2) {
            binding.actionButton.setVisibility(View.GONE);
        } else if (mode == 9) {
            binding.actionButton.setVisibility(View.GONE);
        } else if (mode == 6) {
            binding.actionButton.setVisibility(View.GONE);
        } else if (mode == 3) {
            binding.actionButton.setVisibility(View.GONE);
        } else if (mode == 12) {
            binding.actionButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void initLayout() {
        appConfig.visitSelect(this);
    }

    public final void initViews() {
        if (mode == 0) {
            // Dragging is enabled only in mode 0, started from the row's handle view, with swipe
            // turned off.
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
                public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

                }

                @Override
                public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                    // Any completed drag marks the order as changed; start and move need no
                    // handling.
                    canSave = true;
                }
            });
        }

        binding.selectBar.setBarLeftClickListener(() -> toggleSelectAll());
        binding.selectBar.setBarRightClickListener(() -> onSaveClick());

        adapter.setOnItemChildClickListener((holder, view, pos) -> onItemCheckboxClick((ItemViewHolder) holder, view, pos));
        binding.actionButton.setOnClickListener(v -> onActionClick(v));
        binding.addButton.setOnClickListener(v -> onAddToSonglistClick(v));
        adapter.setOnItemClickListener((holder, view, pos) -> onItemRowClick((ItemViewHolder) holder, view, pos));
    }

    private void onAddToSonglistClick(View v) {
        // Collects checked rows; with none checked a message is shown and no popup opens.
        ArrayList<MusicEntity> entities = new ArrayList<>();
        for (MusicEntity entity : adapter.getData()) {
            if (entity.isChecked()) {
                entities.add(entity);
            }
        }
        if (entities.size() == 0) {
            showMessage(getString(R.string.check_music_empty));
            return;
        }
        // The popup is created on first use and reused, getting the new selection each time.
        if (addToSonglistPopup == null) {
            addToSonglistPopup = new AddToSonglistPopup(this);
        }
        addToSonglistPopup.setMusicList(entities);
    }

    private void onActionClick(View v) {
        if (selectedMusics == null) {
            selectedMusics = new ArrayList<>();
        }
        // Rebuilt from the current checked flags on every press, so earlier selections do not
        // linger.
        selectedMusics.clear();
        for (MusicEntity entity : adapter.getData()) {
            if (entity.isChecked()) {
                selectedMusics.add(entity);
            }
        }
        if (selectedMusics.size() == 0) {
            showMessage(getString(R.string.check_music_empty));
            return;
        }

        // Modes other than 0, 8 and 13 do nothing further after the selection is collected.
        if (mode == 0) {
            presenter.removeMusic(songList, selectedMusics);
        } else if (mode == 8) {
            presenter.deleteMusic(selectedMusics);
        } else if (mode == 13) {
            presenter.saveMusic(selectedMusics);
        }
    }


    private void onItemCheckboxClick(ItemViewHolder holder, View v, int position) {
        // Only the checkbox child counts; the entity's checked flag as read after the click moves
        // the count up or down.
        if (v.getId() == R.id.f7) {
            if (adapter.getItem(position).isChecked()) {
                selectedCount++;
            } else {
                selectedCount--;
            }
            updateSelectionUi();
        }
    }

    private void onItemRowClick(ItemViewHolder holder, View v, int position) {
        // Flips the flag, redraws that row, then adjusts the count from the new state.
        adapter.getItem(position).setChecked(!adapter.getItem(position).isChecked());
        adapter.notifyItemChanged(position);
        if (adapter.getItem(position).isChecked()) {
            selectedCount++;
        } else {
            selectedCount--;
        }
        updateSelectionUi();
    }

    private void onSaveClick() {
        if (canSave) {
            // Saves the whole adapter list in its current, possibly dragged, order.
            presenter.addMusic(songList, adapter.getData());
        } else {
            onBackPressed();
        }
    }

    public final void updateSelectionUi() {
        // With 5 rows and 5 selected the label becomes cancel-select-all; an empty list with 0
        // selected also matches.
        if (selectedCount == adapter.getData().size()) {
            binding.selectBar.setLeftTextColor(ColorResolver.getColor(this, R.color.white_100));
            binding.selectBar.setLeftText(getString(R.string.cancel_select_all));
        } else {
            binding.selectBar.setLeftText(getString(R.string.select_all));
            binding.selectBar.setLeftTextColor(ColorResolver.getColor(this, R.color.white_50));
        }
        // No selection dims the delete and add icons and texts.
        if (selectedCount == 0) {
            binding.deleteIcon.setImageResource(R.drawable.kl);
            binding.deleteText.setTextColor(ColorResolver.getColor(this, R.color.white_20));

            binding.addIcon.setImageResource(R.drawable.kn);
            binding.addText.setTextColor(ColorResolver.getColor(this, R.color.white_20));
        } else {
            binding.deleteIcon.setImageResource(R.drawable.km);
            binding.deleteText.setTextColor(ColorResolver.getColor(this, R.color.white_100));
            binding.addIcon.setImageResource(R.drawable.ko);
            binding.addText.setTextColor(ColorResolver.getColor(this, R.color.white_100));
        }
    }

    public final void toggleSelectAll() {
        // When every row is selected all are unchecked, otherwise all are checked; the count is
        // set directly instead of counted.
        if (selectedCount == adapter.getData().size()) {
            for (MusicEntity entity : adapter.getData()) {
                entity.setChecked(false);
            }
            selectedCount = 0;
        } else {
            for (MusicEntity entity : adapter.getData()) {
                entity.setChecked(true);
            }
            selectedCount = adapter.getData().size();
        }
        // A full redraw, since every row's checkbox may have changed.
        adapter.notifyDataSetChanged();
        updateSelectionUi();
    }

    @Override
    public void onDestroy() {
        EventBusHelper.getInstance().unregister(this);
        super.onDestroy();
    }

    @EventSubscriber(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicListEvent event) {
        // Replaces the list and clears every check; the adapter can still be null if the event
        // arrives before setupToolbar builds it.
        musicList = event.getMusicList();
        for (MusicEntity entity : musicList) {
            entity.setChecked(false);
        }
        if (adapter != null) {
            adapter.setList(musicList);
        }
        // Removed so the sticky event is not delivered again on a later registration.
        EventBusHelper.getInstance().removeStickyEvent(event);
    }

    @Override
    public void showMusicList(List<MusicEntity> list) {
        // Rows arrive unchecked so the checkboxes start clear.
        for (MusicEntity entity : list) {
            entity.setChecked(false);
        }
        adapter.setList(list);
    }

    @Override
    public void onMusicAdded() {
        onBackPressed();
    }

    @Override
    public void onMusicListChanged() {
        // Removing 3 submitted rows from 10 lowers selectedCount by 3; if no rows remain the
        // screen closes.
        for (MusicEntity entity : selectedMusics) {
            adapter.remove(entity);
        }
        selectedCount -= selectedMusics.size();
        updateSelectionUi();
        showMessage(getString(R.string.delete_success));
        if (adapter.getData().size() == 0) {
            onBackPressed();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Every touch is reported to the ad-touch detector before normal dispatch.
        DetectTouchUtils.activityOnTouch("butterknife", me);
        return super.dispatchTouchEvent(me);
    }
}
