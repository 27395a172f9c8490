/*
 * Shows one tab of search results in a pull-to-refresh list. The integer "type" argument decides
 * whether the tab lists single tracks through MusicListAdapter or song lists through
 * SongListAdapter2. A refresh clears the continuation token and asks SearchPresenter for the first
 * page, and a load-more passes the stored nextToken. The presenter answers through the
 * SearchResultView callbacks, which map results into entities and either replace or append adapter
 * data depending on whether the refresh layout is refreshing or loading. A load requested before
 * the fragment is added is deferred through pendingLoad, and MusicRefreshEvent posts from the
 * event bus update the playing mark on the track list.
 */
package com.solvatec.solvatec.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.musicplay.greendao.HistoryEntity;
import com.library.musicplay.greendao.MusicEntity;
import com.library.musicplay.greendao.SongListEntity;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.ArtistPageResult;
import com.solvatec.ads.BasePlayerActivity;
import com.solvatec.ads.DebugLogger;
import com.solvatec.ads.EventBusHelper;
import com.solvatec.ads.EventSubscriber;
import com.solvatec.ads.FragmentYtSearchResultBinding;
import com.solvatec.ads.ItemViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.solvatec.ads.LoadError;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.solvatec.ads.MusicListAdapter;
import com.solvatec.ads.MusicRefreshEvent;
import com.solvatec.ads.MusicSearchResult;
import com.solvatec.ads.AdManager5;
import com.solvatec.ads.BasePlayFragment;
import com.solvatec.ads.ResourceSource;
import com.solvatec.ads.SearchPresenter;
import com.solvatec.ads.SearchResultView;
import com.solvatec.ads.SongListAdapter2;
import com.solvatec.ads.SearchResult;
import com.solvatec.ads.AdInfo2;
import com.solvatec.ads.TrackingInfo;
import com.solvatec.solvatec.activity.SonglistDetailsActivity;
import com.solvatec.solvatec.activity.popup.EditPopup;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class YtSearchResultFragment extends BasePlayFragment<SearchPresenter> implements SearchResultView {

    /**
     * Set in createContentView; the null-result branches finish its refreshLayout, while the
     * non-null branches work on mSmartView.
     */
    public FragmentYtSearchResultBinding binding;

    public SongListAdapter2 songListAdapter;
    public MusicListAdapter musicAdapter;

    /**
     * Set when loadData3 runs before the fragment is added; loadData and setUserVisibleHint check
     * it to retry the load.
     */
    public boolean pendingLoad = false;
    /**
     * Read from the "type" argument in onCreate, 0 when absent: 1 songs, 2 song lists, 3 and 4 the
     * calls that also pass a fixed filter string and param, and any other value free-music search
     * with no token.
     */
    public int searchType;
    /**
     * This class only reads query and param, passing them unchanged to every presenter search.
     */
    public String query;
    public String param;
    /**
     * Continuation token from the last page; refresh sets it to null, and a null or empty value
     * turns load-more off.
     */
    public String nextToken;

    /**
     * Created lazily on the first child click and then reused for both tracks and song lists.
     */
    public EditPopup editPopup;

    /**
     * Last non-null event received by refreshMusic.
     */
    public MusicRefreshEvent musicRefreshEvent;

    @BindView(R.id.g5)
    public ConstraintLayout mPlayAllView;
    @BindView(R.id.zm)
    public SmartRefreshLayout mSmartView;
    @BindView(R.id.ye)
    public RecyclerView mRvList;

    /**
     * Handles the debounced clicks wired by the view binder. The play-all container hands the
     * whole adapter list to the host BasePlayerActivity starting at index 0, and does nothing when
     * there is no adapter or the list is empty; the cast assumes the host is a BasePlayerActivity.
     */
    @OnClick({R.id.mu, R.id.g5})
    public void cliclView(View view) {
        switch (view.getId()) {
            case R.id.mu:
                if (musicAdapter != null && musicAdapter.getData() != null) {
                    musicAdapter.getData().size();

                }
                break;
            case R.id.g5:
                if (musicAdapter == null || musicAdapter.getData().size() == 0) {
                    return;
                }
                ((BasePlayerActivity) requireActivity()).playList(musicAdapter.getData(), 0);
                break;
        }
    }

    /**
     * Load-more handler that asks for the next page with the stored nextToken, dispatching on
     * searchType. The free-music branch passes no token, and setupViews turns load-more off for
     * type 0.
     */
    private void onMusicLoadMore(@NonNull RefreshLayout smartLayout) {
        if (this.searchType == 2) {
            presenter.searchSongLists(query, nextToken, false);
        } else if (this.searchType == 4) {
            // For type 4 paging this sends a different fixed filter string from the one the
            // refresh path sends for type 4.
            presenter.searchMusicSongLists(query,"EgWKAQIIAWoKEAMQBBAFEAoQCQ%3D%3D",param,nextToken,false);
        } else if (this.searchType == 1) {
            presenter.searchSongs(query, nextToken, false);
        } else if (this.searchType == 3) {
            presenter.searchMusicSongs(query, "EgWKAQIIAWoKEAMQBBAFEAoQCQ%3D%3D", param, nextToken, false);
        } else {
            presenter.searchFreeMusic(query, false);
        }
    }

    /**
     * Although named for load-more, this is the refresh handler: setupViews calls it right after
     * clearing nextToken, so every branch asks for the first page. It dispatches on searchType in
     * the same order as onMusicLoadMore.
     */
    private void onSongListLoadMore(@NonNull RefreshLayout smartLayout) {
        if (this.searchType == 2) {
            presenter.searchSongLists(query, nextToken, false);
        } else if (this.searchType == 4) {
            presenter.searchMusicSongLists(query,"EgeKAQQoAEABagoQAxAEEAUQChAJ",param,nextToken,false);
        } else if (this.searchType == 1) {
            presenter.searchSongs(query, nextToken, false);
        } else if (this.searchType == 3) {
            DebugLogger.logDebug("====MUSIC_SONGS==");
            presenter.searchMusicSongs(query, "EgWKAQIIAWoKEAMQBBAFEAoQCQ%3D%3D", param, nextToken, false);
        } else {
            DebugLogger.logDebug("====searchFreeMusic==");
            presenter.searchFreeMusic(query, false);
        }
    }

    /**
     * Records a fixed string pair through AdManager5, then opens the song list details screen with
     * key 2 and the clicked SongListEntity as extras.
     */
    private void onSongListItemClick(@NonNull ItemViewHolder holder, @NonNull View view, int position) {
        AdManager5.putStringPref("搜索结果", "点击歌单");
        safedkStartActivity(this, new Intent(requireContext(), SonglistDetailsActivity.class)
                .putExtra("INTENT_KEY", 2)
                .putExtra("INTENT_KEY2", songListAdapter.getItem(position)));
    }

    /**
     * Plays the tapped track through the host activity, always passing true as the second
     * argument.
     */
    private void onMusicItemClick(@NonNull ItemViewHolder holder, @NonNull View view, int position) {
        AdManager5.putStringPref("搜索结果", "点击歌曲");
        ((BasePlayerActivity) requireActivity()).playEntity(musicAdapter.getItem(position),true);
    }


    /**
     * Only the child view with id mu opens the popup, which is bound to the tapped track with 0
     * and null as its other arguments.
     */
    private void onMusicItemChildClick(@NonNull ItemViewHolder holder, @NonNull View view, int position) {
        if (view.getId() == R.id.mu) {
            if (editPopup == null) {
                editPopup = new EditPopup(requireActivity());
            }
            editPopup.bindSong(musicAdapter.getItem(position), 0, null);
        }

    }

    /**
     * Any child click on a song-list row binds the shared popup to that song list; the view id is
     * not checked.
     */
    private void onSongClick(@NonNull ItemViewHolder holder, @NonNull View view, int position) {
        if (editPopup == null) {
            editPopup = new EditPopup(requireActivity());
        }
        editPopup.bindSonglist(songListAdapter.getItem(position));
    }

    /**
     * Sets click callbacks on whichever adapter setupViews created and skips the one that is null.
     * Calling it again just replaces the same listeners, which loadData3 does on each load.
     */
    public final void bindListeners() {
        if (musicAdapter != null) {
            musicAdapter.setOnItemClickListener((holder, view, position) -> onMusicItemClick((ItemViewHolder) holder, view, position));
            musicAdapter.setOnItemChildClickListener((holder, view, position) -> onMusicItemChildClick((ItemViewHolder) holder, view, position));
        }
        if (songListAdapter != null) {
            songListAdapter.setOnItemClickListener((holder, view, position) -> onSongListItemClick((ItemViewHolder) holder, view, position));
            songListAdapter.setOnItemChildClickListener((holder, view, position) -> onSongClick((ItemViewHolder) holder, view, position));
        }
    }

    @Override
    public void initViews() {
        // Performs dependency injection into this fragment through the component inherited from
        // BasePlayFragment.
        component.inject(this);
    }

    @Override
    public void onSearchFeed(LoadError t, String route) {

    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the root is returned as the content view instead of being
        // added to the container here.
        binding = FragmentYtSearchResultBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void setupViews(View contentView) {
        // Paired with the unregister in onDestroy; once registered, refreshMusic receives
        // MusicRefreshEvent posts.
        EventBusHelper.getDefault().register(this);
        // Types 2 and 4 get SongListAdapter2 with row layout d5, and every other type gets
        // MusicListAdapter with row layout cu. Both show layout bv when empty, and the play-all
        // view is hidden in both branches.
        if (this.searchType == 2 || this.searchType == 4) {
            mPlayAllView.setVisibility(View.GONE);
            mRvList.setLayoutManager(new LinearLayoutManager(requireContext()));
            songListAdapter = new SongListAdapter2(R.layout.d5, null);
            songListAdapter.setEmptyView(R.layout.bv);
            mRvList.setAdapter(songListAdapter);

        } else {
            mPlayAllView.setVisibility(View.GONE);
            mRvList.setLayoutManager(new LinearLayoutManager(requireContext()));
            musicAdapter = new MusicListAdapter(R.layout.cu, null);
            musicAdapter.setEmptyView(R.layout.bv);
            mRvList.setAdapter(musicAdapter);
            // Free-music search has no continuation token, so paging is switched off for type 0 at
            // setup.
            if (this.searchType == 0) {
                mSmartView.setEnableLoadMore(false);
            }
        }
        // Pull-to-refresh resets the token so the dispatcher asks for the first page; the
        // autoRefresh in loadData3 also comes through here.
        mSmartView.setOnRefreshListener(smartLayout -> {
            nextToken = null;
            onSongListLoadMore(smartLayout);
        });

        mSmartView.setOnLoadMoreListener(smartLayout -> {
            onMusicLoadMore(smartLayout);
        });
        bindListeners();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, searchType keeps its default 0, the free-music mode.
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.searchType = bundle.getInt("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Only adds a debug log; the base class still builds the view.
        DebugLogger.logDebug("search==onCreateView=" + toString());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        DebugLogger.logDebug(hidden + "search==onHiddenChanged=" + toString());
    }

    @Override
    public void onStart() {
        super.onStart();
        DebugLogger.logDebug("search==onStart=" + toString());
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLogger.logDebug("search==onResume=" + toString());
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops bus events from reaching the fragment once it
        // is destroyed.
        EventBusHelper.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        DebugLogger.logDebug(isVisibleToUser + "search==setUserVisibleHint=" + toString());
        // Retries a deferred load when the tab becomes visible. The isAdded check matters because
        // calling loadData3 while detached would only set pendingLoad again.
        if (pendingLoad && isVisibleToUser) {
            if (isAdded()) {
                loadData3();
            }
        }
    }

    @Override
    public void loadData() {
        // Loads only when an earlier request was deferred; when pendingLoad is false it does
        // nothing.
        if (pendingLoad) {
            this.loadData3();
        }
    }

    /**
     * Example: if this is called before attach, it sets pendingLoad and returns. A later
     * setUserVisibleHint(true) after attach calls it again, which clears the flag, and autoRefresh
     * fires the refresh listener, which clears nextToken and queries the presenter.
     */
    public void loadData3() {
        DebugLogger.logDebug("search==loadData=" + toString());
        // Not attached yet: remember the request and load once the fragment is added
        if (!isAdded()) {
            pendingLoad = true;
            return;
        }
        pendingLoad = false;
        DebugLogger.logDebug("search==loadData1=" + toString());
        // autoRefresh triggers the OnRefreshListener installed in setupViews, so it depends on
        // setupViews having run.
        mSmartView.autoRefresh();
        bindListeners();
    }


    @Override
    public void showMusicResult(MusicSearchResult musicSearchResult) {
        // A null result only ends whichever animation binding.refreshLayout is in, leaving the
        // list and nextToken unchanged.
        if (musicSearchResult == null) {
            if (binding.refreshLayout.getState() == RefreshState.Loading) {
                binding.refreshLayout.finishLoadMore(true);
            } else if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                binding.refreshLayout.finishRefresh(true);
            }
            return;
        }
        List<MusicEntity> musicEntities = new ArrayList<>();
        // Each TrackingInfo becomes one new MusicEntity, with the getter-to-setter pairing fixed
        // here; for example, getDescription fills the id and getLink fills the picture.
        for (TrackingInfo trackingInfo : musicSearchResult.getItems()) {
            MusicEntity musicEntity = new MusicEntity();
            musicEntity.setId(trackingInfo.getDescription());
            musicEntity.setTitle(trackingInfo.getAuthor());
            musicEntity.setAuthor(trackingInfo.getTitle());
            musicEntity.setAuthorId(trackingInfo.getCategory());
            musicEntity.setAuthorType(trackingInfo.getLabel());
            musicEntity.setIs_mv(trackingInfo.getPriority());
            musicEntity.setTime(trackingInfo.getImageUrl());
            musicEntity.setPic(trackingInfo.getLink());
            musicEntities.add(musicEntity);
        }
        nextToken = musicSearchResult.getContinuation();
        // Example: a null or empty continuation turns load-more off, so the list stops paging,
        // while any non-empty token keeps it on for the next onMusicLoadMore.
        mSmartView.setEnableLoadMore(!TextUtils.isEmpty(nextToken));
        // The Loading state means this answers a load-more, so rows are appended. Any other state,
        // including a refresh or no animation, replaces the whole list.
        if (mSmartView.getState() == RefreshState.Loading) {
            mSmartView.finishLoadMore(true);
            musicAdapter.addData(musicEntities);
        } else {
            if (mSmartView.getState() == RefreshState.Refreshing) {
                mSmartView.finishRefresh(true);
            }
            musicAdapter.setNewData(musicEntities);
        }
    }

    @Override
    public void showSongs(List<MusicEntity> musicEntities) {
        // Unlike the other result callbacks, this leaves nextToken and the load-more switch alone.
        // A null or empty page during load-more ends paging with the no-more-data footer; in any
        // other state the list is replaced, and null is passed straight to setNewData.
        if (mSmartView.getState() == RefreshState.Loading) {
            if (musicEntities != null && musicEntities.size() != 0) {
                mSmartView.finishLoadMore(true);
                musicAdapter.addData(musicEntities);
            } else {
                mSmartView.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (mSmartView.getState() == RefreshState.Refreshing) {
                mSmartView.finishRefresh(true);
            }
            musicAdapter.setNewData(musicEntities);
        }
    }

    @Override
    public void onSongListLoaded(SearchResult listResult) {
        // Song-list counterpart of showMusicResult, with the same null handling, token update and
        // append-or-replace choice, feeding songListAdapter.
        if (listResult == null) {
            if (binding.refreshLayout.getState() == RefreshState.Loading) {
                binding.refreshLayout.finishLoadMore(true);
            } else if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                binding.refreshLayout.finishRefresh(true);
            }
            return;
        }
        List<SongListEntity> songListEntities = new ArrayList<>();
        for (AdInfo2 songInfo : listResult.getItems()) {
            SongListEntity songListEntity = new SongListEntity();
            songListEntity.setId(songInfo.getTitle());
            songListEntity.setName(songInfo.getUrl());
            songListEntity.setLen(songInfo.getCount());
            songListEntity.setArtist(songInfo.getSubtitle());
            songListEntity.setArtistid(songInfo.getAppName());
            songListEntity.setArtistType(songInfo.getImageUrl());
            songListEntity.setType(songInfo.getCategory());
            // Only the exact category "YT_PAGE_TYPE_PLAYLIST" marks the entry as a playlist
            // source; any other category, including null, becomes OTHER.
            if (TextUtils.equals(songInfo.getCategory(), "YT_PAGE_TYPE_PLAYLIST")) {
                songListEntity.setResFrom(ResourceSource.PLAYLIST);
            } else {
                songListEntity.setResFrom(ResourceSource.OTHER);
            }

            songListEntity.setPic(songInfo.getClickUrl());
            songListEntities.add(songListEntity);
        }
        nextToken = listResult.getContinuation();
        mSmartView.setEnableLoadMore(!TextUtils.isEmpty(nextToken));
        if (mSmartView.getState() == RefreshState.Loading) {
            mSmartView.finishLoadMore(true);
            songListAdapter.addData(songListEntities);
        } else {
            if (mSmartView.getState() == RefreshState.Refreshing) {
                mSmartView.finishRefresh(true);
            }
            songListAdapter.setNewData(songListEntities);
        }
    }

    @Override
    public void refreshAdapter() {

    }

    @Override
    public void showSuggestions(List<String> texts) {

    }

    @Override
    public void showHistory(List<HistoryEntity> historyEntities) {

    }

    @Override
    public void onArtistPageLoaded(ArtistPageResult artistPageResult) {
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void refreshMusic(MusicRefreshEvent musicRefreshEvent) {
        // Runs on the main thread for each posted event. Only track-list tabs have a musicAdapter,
        // so song-list tabs just store the event.
        if (musicRefreshEvent == null) return;
        this.musicRefreshEvent = musicRefreshEvent;
        if (musicAdapter != null) {
            musicAdapter.setPlaying(musicRefreshEvent.getMusic(), musicRefreshEvent.getStatus());
        }
    }

    // Starts the activity through the SafeDK brand-safety click check
    public static void safedkStartActivity(Fragment fragment, Intent intent) {
        // A null intent is ignored. Otherwise the intent goes to BrandSafetyUtils.detectAdClick
        // before the fragment starts it, and the fragment must be attached for startActivity to
        // succeed.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "butterknife");
        fragment.startActivity(intent);
    }
}
