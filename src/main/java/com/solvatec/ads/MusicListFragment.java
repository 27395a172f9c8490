/*
 * A fragment listing music entities in a RecyclerView and starting playback through the hosting
 * BasePlayerActivity. createContentView inflates the layout, and setupViews then registers with
 * the event bus, builds the adapter and wires item clicks and the two buttons, so
 * createContentView must run first. The presenter fills the list through loadData and
 * onMusicListLoaded, and is asked again on each PlaylistUpdatedEvent, while MusicRefreshEvent only
 * updates which item the adapter shows as playing. The registration made in setupViews is undone
 * in onDestroy.
 */
package com.solvatec.ads;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.library.musicplay.greendao.MusicEntity;
import com.library.musicplay.greendao.SongListEntity;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.solvatec.activity.SelectMusicActivity;
import com.solvatec.solvatec.activity.popup.EditPopup;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class MusicListFragment extends BasePlayFragment<AnalyticsTracker> implements MusicListView2 {

    // 视图绑定
    public MusicListBinding binding;
    public MusicListAdapter adapter;
    public EditPopup editPopup;

    /**
     * Attaches an empty arguments bundle.
     */
    public static MusicListFragment newInstance() {
        MusicListFragment fragment = new MusicListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        binding = MusicListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }


    @Override
    public void setupViews(View view) {
        EventBusHelper.getInstance().register(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Starts with no data; onMusicListLoaded supplies the list later.
        adapter = new MusicListAdapter(R.layout.cu, null);
        binding.recyclerView.setAdapter(adapter);

        setupListeners();
    }

    public final void setupListeners() {
        adapter.setOnItemClickListener((holder, view, position) -> onItemClick((ItemViewHolder) holder, view, position));

        // Returning true marks the long press as handled.
        adapter.setOnItemLongClickListener((holder, view, position) -> {
            onItemLongClick((ItemViewHolder) holder, view, position);
            return true;
        });

        binding.shuffleButton.setOnClickListener((this::onShuffleClick));

        binding.playAllButton.setOnClickListener((this::onPlayAllClick));
    }

    /**
     * Plays the whole list from index 0, then sets play mode 0; an empty list does nothing. A
     * RemoteException from the player service is rethrown unchecked.
     */
    private void onPlayAllClick(View view) {
        if (adapter.getData().size() > 0) {
            ((BasePlayerActivity) requireActivity()).playList(adapter.getData(), 0);
            try {
                ((BasePlayerActivity) requireActivity()).playerService.setPlayMode(0);
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private void onShuffleClick(View view) {
        if (adapter.getData().size() > 0) {
            // Math.random() is in [0,1), so the start index lies in [0, size-1]: with 5 songs and
            // 0.73, 3.65 truncates to 3. Playback then uses play mode 2.
            int position = (int) (Math.random() * adapter.getData().size());
            ((BasePlayerActivity) requireActivity()).playList(adapter.getData(), position);
            try {
                ((BasePlayerActivity) requireActivity()).playerService.setPlayMode(2);
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private void onItemClick(ItemViewHolder holder, View view, int position) {

        ((BasePlayerActivity) requireActivity()).playList(adapter.getData(), position);
    }

    private void onItemLongClick(ItemViewHolder holder, View view, int position) {
        // One EditPopup is created lazily and reused for every later long press.
        if(editPopup == null){
            editPopup = new EditPopup(requireContext());
        }
        MusicEntity item = adapter.getItem(position);
        editPopup.bindSong(item, 0, null);
    }

    @Override
    public void loadData() {
        presenter.loadMusicList();
    }


    @Override
    public void initViews() {
        component.inject(this);
    }

    @Override
    public void onMusicListLoaded(List<MusicEntity> musicEntityList) {
        adapter.setList(musicEntityList);
    }


    @Override
    public void onSongListLoaded(List<SongListEntity> musicEntityList) {

    }

    /**
     * Reloads the whole list through the presenter; the result comes back in onMusicListLoaded.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void refreshMusic(PlaylistUpdatedEvent apVersionEvent) {
        // 重新加载音乐数据
        presenter.loadMusicList();
    }

    @Override
    public void onDestroy() {
        EventBusHelper.getInstance().unregister(this);
        super.onDestroy();
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void refreshMusic(MusicRefreshEvent event) {
        // adapter is null until setupViews creates it; events arriving then are skipped.
        if (adapter != null) {
            adapter.setPlaying(event.getMusic(), event.isPlaying());
        }
    }

    public void openSelectMusic() {
        // With an empty list the selection screen is not opened; otherwise it starts with extra
        // INTENT_KEY set to 8.
        if (adapter.getData().size() == 0) {
            return;
        }
        startActivityChecked(this, new Intent(requireContext(), SelectMusicActivity.class).putExtra("INTENT_KEY", 8));
    }

    /**
     * A null intent returns without starting anything; otherwise the intent goes through
     * BrandSafetyUtils.detectAdClick before the fragment starts it.
     */
    public static void startActivityChecked(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "butterknife");
        fragment.startActivity(intent);
    }

}
