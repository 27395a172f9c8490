/*
 * Shows the user's song lists in two tabs, created and collected, above header tiles that show
 * counts and blurred cover art, and buttons that open other screens. loadData asks the presenter
 * to refresh five sources, and the presenter answers through the view callbacks here: the list
 * callbacks store their list and push it to the adapter only when its tab is showing. EventBus
 * events trigger single targeted refreshes; the fragment registers in setupViews and unregisters
 * in onDestroyView. isCreateTab is shared by the tab listener, the load callbacks and the click
 * handlers, and it decides which list is shown and which INTENT_KEY values are sent. setupViews
 * must create songAdapter before initTabs attaches listeners to it.
 */
package com.solvatec.ads;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.musicplay.greendao.MusicEntity;
import com.library.musicplay.greendao.SongListEntity;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.solvatec.activity.DownloadActivity;
import com.solvatec.solvatec.activity.SearchActivity;
import com.solvatec.solvatec.activity.SonglistActivity;
import com.solvatec.solvatec.activity.SonglistDetailsActivity;
import com.solvatec.solvatec.activity.popup.CreateSonglistPopup;
import com.solvatec.solvatec.activity.popup.EditPopup;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import com.bumptech.glide.Glide;
import jp.wasabeef.glide.transformations.BlurTransformation;

public class SongListFragment extends BasePlayFragment<PlayerRepository> implements SongListView {
    public FragmentSongListBinding binding;

    /**
     * Starts true to match the first tab, which is the created tab. It selects the list the
     * adapter shows, whether the create button is visible, and the INTENT_KEY sent by clicks (3 or
     * 4 for the list screen, 0 or 2 for the details screen).
     */
    public boolean isCreateTab = true;
    public SongListAdapter2 songAdapter;

    /**
     * Null until the first load callback for that tab, which replaces a null result with an empty
     * list.
     */
    public List<SongListEntity> songlists;
    public List<SongListEntity> collectedSonglists;

    /**
     * Lets onResume skip the auto-refresh on the first resume and run it on every later one.
     */
    public boolean firstResume = true;
    public CreateSonglistPopup createSonglistPopup;

    public static SongListFragment newInstance() {
        SongListFragment fragment = new SongListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        component.inject(this);
    }

    private void onSearchClick(View view) {
        SongListFragment.this.startActivityForFragment(this, new Intent(requireContext(), SearchActivity.class));
    }

    private void onDownloadClick(View view) {
        SongListFragment.this.startActivityForFragment(this, new Intent(requireActivity(), DownloadActivity.class));
    }

    private void onSonglistClick(View view) {
        // The adapter holds only the selected tab's lists. For example, on the collected tab with
        // zero collected lists, this click does nothing even if created lists exist.
        if (songAdapter.getData().size() == 0) return;
        SongListFragment.this.startActivityForFragment(this, new Intent(requireContext(), SonglistActivity.class).putExtra("INTENT_KEY", isCreateTab ? 3 : 4));
    }

    private void onCreateSonglistClick(View view) {
        // The popup is built on the first click and reused afterwards; each click resets its song
        // list to null.
        if (createSonglistPopup == null) {
            createSonglistPopup = new CreateSonglistPopup(requireContext());
        }
        createSonglistPopup.setSongList(null);
    }

    private void onRecentClick(View view) {
        SongListFragment.this.startActivityForFragment(this, new Intent(requireActivity(), SonglistDetailsActivity.class).putExtra("INTENT_KEY", 11));
    }

    private void onFavoriteClick(View view) {
        SongListFragment.this.startActivityForFragment(this, new Intent(requireActivity(), SonglistDetailsActivity.class).putExtra("INTENT_KEY", 8));
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentSongListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    public final void initTabs() {
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 0 is the created tab because setupViews adds the tabs in the order
                // created, collected; any other position counts as collected. The adapter is
                // refilled from the stored list without asking the presenter again.
                if (position == 0) {
                    isCreateTab = true;
                    binding.createButton.setVisibility(View.VISIBLE);
                } else {
                    isCreateTab = false;
                    binding.createButton.setVisibility(View.GONE);
                }
                refreshAdapter(isCreateTab);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // The clicked SongListEntity travels as INTENT_KEY2, and INTENT_KEY is 0 on the created
        // tab or 2 on the collected tab.
        songAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (isCreateTab) {
                SongListFragment.this.startActivityForFragment(this, new Intent(requireActivity(), SonglistDetailsActivity.class).putExtra("INTENT_KEY", 0).putExtra("INTENT_KEY2", songAdapter.getItem(position)));
            } else {
                SongListFragment.this.startActivityForFragment(this, new Intent(requireActivity(), SonglistDetailsActivity.class).putExtra("INTENT_KEY", 2).putExtra("INTENT_KEY2", songAdapter.getItem(position)));
            }
        });

        songAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            showEditPopup(adapter, view, position);
        });

        binding.downloadButton.setOnClickListener(view -> onDownloadClick(view));
        binding.songlistButton.setOnClickListener(view -> onSonglistClick(view));
        binding.createButton.setOnClickListener(view -> onCreateSonglistClick(view));
        binding.recentButton.setOnClickListener(view -> onRecentClick(view));
        binding.favoriteButton.setOnClickListener(view -> onFavoriteClick(view));
        binding.searchButton.setOnClickListener(view -> onSearchClick(view));
    }

    public EditPopup editPopup;

    private void showEditPopup(BaseQuickAdapter adapter, View view, int position) {
        // Built once and kept, because onActivityResult forwards results to this same instance.
        if (editPopup == null) {
            editPopup = new EditPopup(requireContext());
        }
        editPopup.bindSonglist(songAdapter.getItem(position));
    }

    @Override
    public void updateCreatedHeader(List<MusicEntity> songlist) {
        // The count text is always updated, but the cover changes only for a non-empty list, so an
        // empty list leaves the previous cover in place. The first song supplies the art: its pic
        // URL when present, otherwise an AudioCover built from the song URL. That cover is cached
        // on the entity and rebuilt only when it is missing or was built for another URL; for
        // example, a song with URL A and a cached cover for URL B gets a new AudioCover for A.
        // Glide blurs the image with radius 25 and sampling 5.
        binding.createdCountText.setText(SongListFragment.this.getString(R.string.songlist_res_count, songlist.size()));
        if (songlist.size()>0){
            MusicEntity music=songlist.get(0);
            if(TextUtils.isEmpty(music.getPic())){
                if(music.getAudioCover()==null){
                    AudioCover audioCover=new AudioCover(BaseApplication.getInstance(), music.getUrl());
                    music.setAudioCover(audioCover);
                }else if(!TextUtils.equals(music.getAudioCover().getUrl(),music.getUrl())){
                    AudioCover audioCover=new AudioCover(BaseApplication.getInstance(), music.getUrl());
                    music.setAudioCover(audioCover);
                }
                Glide.with(requireActivity()).load(music.getAudioCover()).transform(new BlurTransformation(25,5)).placeholder(R.drawable.kh).into(binding.createdCover);
            }else {
                Glide.with(requireActivity()).load(music.getPic()).transform(new BlurTransformation(25,5)).placeholder(R.drawable.kh).into(binding.createdCover);
            }
        }
    }

    @Override
    public void updateCollectedHeader(List<MusicEntity> songlist) {
        // Same cover choice and caching as updateCreatedHeader, written to the collected tile with
        // its own placeholder.
        binding.collectedCountText.setText(SongListFragment.this.getString(R.string.songlist_res_count, songlist.size()));
        if (songlist.size()>0){
            MusicEntity music=songlist.get(0);
            if(TextUtils.isEmpty(music.getPic())){
                if(music.getAudioCover()==null){
                    AudioCover audioCover=new AudioCover(BaseApplication.getInstance(), music.getUrl());
                    music.setAudioCover(audioCover);
                }else if(!TextUtils.equals(music.getAudioCover().getUrl(),music.getUrl())){
                    AudioCover audioCover=new AudioCover(BaseApplication.getInstance(), music.getUrl());
                    music.setAudioCover(audioCover);
                }
                Glide.with(requireActivity()).load(music.getAudioCover()).transform(new BlurTransformation(25,5)).placeholder(R.drawable.kf).into(binding.collectedCover);
            }else {
                Glide.with(requireActivity()).load(music.getPic()).transform(new BlurTransformation(25,5)).placeholder(R.drawable.kf).into(binding.collectedCover);
            }
        }
    }

    @Override
    public void updateCollectedCover(List<MusicEntity> songlist) {
        // Same logic again, written to the playlist tile's count and cover.
        binding.playlistCountText.setText(SongListFragment.this.getString(R.string.songlist_res_count, songlist.size()));
        if (songlist.size()>0){
            MusicEntity music=songlist.get(0);
            if(TextUtils.isEmpty(music.getPic())){
                if(music.getAudioCover()==null){
                    AudioCover audioCover=new AudioCover(BaseApplication.getInstance(), music.getUrl());
                    music.setAudioCover(audioCover);
                }else if(!TextUtils.equals(music.getAudioCover().getUrl(),music.getUrl())){
                    AudioCover audioCover=new AudioCover(BaseApplication.getInstance(), music.getUrl());
                    music.setAudioCover(audioCover);
                }
                Glide.with(requireActivity()).load(music.getAudioCover()).transform(new BlurTransformation(25,5)).placeholder(R.drawable.kj).into(binding.playlistCover);
            }else {
                Glide.with(requireActivity()).load(music.getPic()).transform(new BlurTransformation(25,5)).placeholder(R.drawable.kj).into(binding.playlistCover);
            }
        }
    }

    @Override
    public void setupViews(View rootView) {
        // Registration here is paired with unregister in onDestroyView, so events stop arriving
        // once the view and binding are torn down.
        EventBusHelper.getInstance().register(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter starts without data; refreshAdapter fills it once a load callback arrives.
        songAdapter = new SongListAdapter2(R.layout.d5, null, 5);
        binding.recyclerView.setAdapter(songAdapter);

        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new TabEntity(getString(R.string.songlist_type_create)));
        tabs.add(new TabEntity(getString(R.string.songlist_type_coll)));
        binding.tabLayout.setTabData(tabs);

        // Must run after songAdapter is created above, because initTabs sets listeners on it.
        initTabs();
    }

    @Override
    public void loadData() {
        // Each refresh answers later through its own view callback, such as
        // onCreateSonglistsLoaded or updateCreatedHeader.
        presenter.refreshCreated();
        presenter.refreshCollected();
        presenter.refreshDownloads();
        presenter.refreshFavorites();
        presenter.refreshRecents();
        BaseApplication.getInstance().getAdController();
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void refreshMusic(MusicRefreshEvent2 event) {
        // The flag tells whether the created lists (true) or the collected lists (false) changed.
        if (event.isRefresh()) {
            presenter.refreshCreated();
        } else {
            presenter.refreshCollected();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the edit popup only if it has been opened at least once.
        if (editPopup != null) {
            editPopup.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        EventBusHelper.getInstance().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded does not ensure the view exists yet, so binding may still be null here; the
        // catch absorbs that case.
        if (isAdded() && isVisibleToUser) {
            try {
                binding.refreshLayout.autoRefresh();
            } catch (Exception e) {
                //不做处理
            }
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void refreshMusic(DownloadFinishedEvent event) {
        // A finished download changes only the downloads source, so only that one is reloaded.
        presenter.refreshDownloads();
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void refreshMusic(PlayCountOverflowEvent event) {
        // Reloads only the recent list.
        presenter.refreshRecents();
    }



    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void refreshMusic(PlaylistUpdatedEvent event) {
        // Reloads only the favorites.
        presenter.refreshFavorites();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the first resume and auto-refreshes the list on each later return to the screen.
        if (!firstResume) {
            DebugLogger.logDebug("===onResume=mian=");
            binding.refreshLayout.autoRefresh();
        }

        firstResume = false;
    }

    @Override
    public void onCreateSonglistsLoaded(List<SongListEntity> data) {
        songlists = data;
        // Replacing null with an empty list keeps null out of refreshAdapter and the size check in
        // onSonglistClick.
        if (songlists == null) {
            songlists = new ArrayList<>();
        }

        // When the other tab is showing, the list is only stored; onTabSelect pushes it to the
        // adapter when the user switches tabs.
        if (isCreateTab) {
            refreshAdapter(true);
        }
    }

    @Override
    public void onCollectedSonglistsLoaded(List<SongListEntity> data) {
        collectedSonglists = data;
        if (collectedSonglists == null) {
            collectedSonglists = new ArrayList<>();
        }

        if (!isCreateTab) {
            refreshAdapter(false);
        }
    }

    public final void refreshAdapter(boolean selectCreatedTab) {
        // Does nothing unless the recycler's adapter is a SongListAdapter2. Created lists are set
        // with edit mode on and collected lists with it off.
        if (binding.recyclerView.getAdapter() instanceof SongListAdapter2) {
            if (selectCreatedTab) {
                songAdapter.setDataWithEditMode(songlists, true);
            } else {
                songAdapter.setDataWithEditMode(collectedSonglists,false);
            }
        }
    }

    // Starts the activity through the SafeDK ad-click hook.
    public static void startActivityForFragment(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns after logging and starts nothing; otherwise the intent goes
        // through detectAdClick before the fragment starts it.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "butterknife");
        fragment.startActivity(intent);
    }
}
