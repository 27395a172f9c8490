/*
 * Shows one tab of search results for a keyword, where an integer search type decides whether rows
 * are single songs, song lists or grouped sections. newInstance stores the type, setupViews
 * installs the matching adapter and the pull-to-refresh listeners, and setKeyword or loadData
 * starts an auto-refresh whose listener asks the presenter for the first page. Results come back
 * through the SearchResultView callbacks. These convert result items into MusicEntity or
 * SongListEntity objects, then replace or append adapter data depending on whether the refresh
 * layout is refreshing or loading more. A stored continuation token drives paging, and EventBus
 * events update the playing and downloaded marks on song rows.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.musicplay.greendao.HistoryEntity;
import com.library.musicplay.greendao.MusicEntity;
import com.library.musicplay.greendao.SongListEntity;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.solvatec.activity.RecommedActivity;
import com.solvatec.solvatec.activity.SonglistDetailsActivity;
import com.solvatec.solvatec.activity.YtSingerDetailsActivity;
import com.solvatec.solvatec.activity.YtmSearchSingerActivity;
import com.solvatec.solvatec.activity.popup.EditPopup;
import com.solvatec.ads.ItemHeader;
import com.solvatec.ads.BasePlayerActivity;
import com.solvatec.ads.SearchPresenter;
import com.solvatec.ads.ResourceSource;
import com.solvatec.ads.MusicRefreshEvent;
import com.solvatec.ads.MusicSearchResult;
import com.solvatec.ads.ArtistPageResult;
import com.solvatec.ads.ItemGroup;
import com.solvatec.ads.SongInfo;
import com.solvatec.ads.SongListAdapter2;
import com.solvatec.ads.EventBusHelper;
import com.solvatec.ads.FragmentYtSearchResultBinding;
import com.solvatec.ads.ItemViewHolder;
import com.solvatec.ads.SearchResultView;
import com.solvatec.ads.LoadError;
import com.solvatec.ads.AdManager5;
import com.solvatec.ads.BasePlayFragment;
import com.solvatec.ads.HomeAdapter;
import com.solvatec.ads.EventSubscriber;
import com.solvatec.ads.TrackingInfo;
import com.solvatec.ads.DownloadFinishedEvent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.solvatec.ads.MusicListAdapter;
import com.solvatec.ads.DebugLogger;
import com.solvatec.ads.SearchResult;
import com.solvatec.ads.AdInfo2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * The search type decides which adapter field is filled at setup; onSearchFeed and showMusicResult
 * can later swap between the song adapter and the grouped adapter, nulling the one they replace.
 */
public class YtmAllSearchResultFragment extends BasePlayFragment<SearchPresenter> implements SearchResultView {

    /**
     * Play-all bar; every branch of setupViews hides it, and its click handler plays the song
     * adapter's data from the start.
     */
    @BindView(R.id.g5)
    public ConstraintLayout mPlayAllView;
    /**
     * Holds the song and song-list adapters; the grouped adapter is attached to
     * binding.recyclerView instead.
     */
    @BindView(R.id.ye)
    public RecyclerView mRvList;
    /**
     * Song-row adapter, created for types 0, 1, 3 and 5 or when showMusicResult swaps it in;
     * refreshAdapter, cliclView and the event handlers check it for null before use.
     */
    public MusicListAdapter musicAdapter;
    /**
     * Song-list adapter created for types 2 and 4; onSongListLoaded writes into it without a null
     * check, so that callback depends on one of those types.
     */
    public SongListAdapter2 songListAdapter;
    /**
     * Grouped-section adapter for all other types; onSearchFeed calls setNewData on it, so it must
     * be set by then, either here in setupViews or by the swap inside onSearchFeed.
     */
    public HomeAdapter resultAdapter;
    /**
     * Holds the most recent non-null playback event received by refreshMusic.
     */
    public MusicRefreshEvent playingMusicEvent;
    /**
     * Its refresh and load-more listeners start requests, and its state tells the result callbacks
     * whether to replace or append.
     */
    @BindView(R.id.zm)
    public SmartRefreshLayout mSmartView;
    /**
     * Read from the "type" argument in onCreate; it stays 0 when there are no arguments or no such
     * key.
     */
    public int searchType;
    /**
     * Extra parameters passed to both music searches; setKeyword resets it to null.
     */
    public String searchParams;
    /**
     * Created lazily on the first menu tap and then reused for both songs and song lists.
     */
    public EditPopup editPopup;
    public ItemHeader searchInfo;
    /**
     * Paging cursor from the last result; e.g. "abc" keeps load-more enabled, while null or ""
     * disables it.
     */
    public String continuationToken;
    /**
     * Supplies refreshLayout and recyclerView, which are used by the grouped-result path and by
     * the null-result branches.
     */
    public FragmentYtSearchResultBinding binding;
    /**
     * Current query, sent with every presenter request.
     */
    public String keyword;

    /**
     * The type travels in the fragment's argument bundle under "type", so it is still available
     * when the system recreates the fragment.
     */
    public static YtmAllSearchResultFragment newInstance(int searchType) {
        YtmAllSearchResultFragment fragment = new YtmAllSearchResultFragment();
        Bundle args = new Bundle();
        args.putInt("type", searchType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments searchType stays 0, which setupViews treats as a song-row type with
        // load-more off.
        Bundle arguments = getArguments();
        if (arguments != null) {
            searchType = arguments.getInt("type");
        }
    }

    @Override
    public void initViews() {
        // Runs injection on this fragment through the inherited component; every request method
        // below uses the inherited presenter.
        super.component.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DebugLogger.logDebug("search==onCreateView=" + toString());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentYtSearchResultBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * The suggestion, history and artist-page callbacks do nothing here; this fragment renders
     * only result lists.
     */
    @Override
    public void showSuggestions(List<String> suggestions) {

    }

    @Override
    public void showHistory(List<HistoryEntity> history) {

    }

    @Override
    public void onArtistPageLoaded(ArtistPageResult result) {

    }

    /**
     * Rebuilds each incoming group as a new ItemGroup with the same header and converted items,
     * then replaces the grouped adapter's data in one call; this method never appends.
     */
    @Override
    public void onSearchFeed(LoadError searchFeed, String continuation) {
        // Only a running refresh is closed here, because setupViews turns load-more off on
        // binding.refreshLayout for the grouped type.
        if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
            binding.refreshLayout.finishRefresh(true);
        }
        List<ItemGroup> totalGroup = new ArrayList<>();
        for (ItemGroup group : searchFeed.getGroups()) {
            ItemHeader header = group.getHeader();
            ItemGroup itemGroup = new ItemGroup();
            itemGroup.setHeader(header);
            // A group's first item's runtime type decides how the whole group is converted, so
            // every item must match it or the unchecked list cast fails in the loop. An empty group
            // is passed on as it is.
            if (!group.getItems().isEmpty() && group.getItems().get(0) instanceof TrackingInfo) {
                List<TrackingInfo> data = group.getItems();
                List<MusicEntity> musicEntities = new ArrayList<>();
                // Each track becomes one MusicEntity in the same order, so a group of 3 tracks
                // yields 3 entities.
                for (TrackingInfo datum : data) {
                    MusicEntity musicEntity = new MusicEntity();
                    musicEntity.setId(datum.getDescription());
                    musicEntity.setTitle(datum.getAuthor());
                    musicEntity.setAuthor(datum.getTitle());
                    musicEntity.setAuthorId(datum.getCategory());
                    musicEntity.setAuthorType(datum.getLabel());
                    musicEntity.setIs_mv(datum.getPriority());
                    musicEntity.setTime(datum.getImageUrl());
                    musicEntity.setPic(datum.getLink());
                    musicEntities.add(musicEntity);
                }
                itemGroup.setItems(musicEntities);
            } else if (!group.getItems().isEmpty() && group.getItems().get(0) instanceof AdInfo2) {
                List<AdInfo2> data = group.getItems();
                List<SongListEntity> songListEntities = new ArrayList<>();
                for (AdInfo2 datum : data) {
                    SongListEntity songListEntity = new SongListEntity();
                    songListEntity.setId(datum.getTitle());
                    songListEntity.setName(datum.getUrl());
                    songListEntity.setArtist(datum.getSubtitle());
                    songListEntity.setArtistid(datum.getAppName());
                    songListEntity.setArtistType(datum.getImageUrl());
                    songListEntity.setType(datum.getCategory());
                    // Song lists inside groups are always tagged YOUTUBE_MUSIC, unlike
                    // onSongListLoaded, which decides by category.
                    songListEntity.setResFrom(ResourceSource.YOUTUBE_MUSIC);
                    songListEntity.setPic(datum.getClickUrl());
                    songListEntities.add(songListEntity);
                }
                itemGroup.setItems(songListEntities);
            } else {
                // Empty groups and items of any other type pass through unchanged for the grouped
                // adapter to render.
                itemGroup.setItems(group.getItems());
            }
            totalGroup.add(itemGroup);
        }
        // If showMusicResult had swapped in the song adapter, this switches back to a fresh
        // grouped adapter and clears musicAdapter so refreshAdapter and the events stop touching
        // it; listeners are rebound because the new adapter has none.
        if (musicAdapter != null) {
            resultAdapter = new HomeAdapter(R.layout.d2, null);
            resultAdapter.setEmptyView(R.layout.bv);
            binding.recyclerView.setAdapter(resultAdapter);
            musicAdapter = null;
            bindListeners();
        }
        resultAdapter.setNewData(totalGroup);

    }

    @Override
    public void refreshAdapter() {
        // Redraws only the song list; for song-list and grouped types this does nothing.
        if (musicAdapter != null) {
            musicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showSongs(List<MusicEntity> songs) {
        // Only type 5 builds its adapter here; the other types rely on musicAdapter already being
        // non-null from setupViews or a swap.
        if (searchType == 5) {
            musicAdapter = new MusicListAdapter(R.layout.cu, null);
            musicAdapter.setEmptyView(R.layout.bv);
            mRvList.setAdapter(musicAdapter);
            bindListeners();
        }
        // During load-more, a null or empty page marks the end of the data; otherwise the page is
        // appended, e.g. 20 shown plus 20 new gives 40 rows.
        if (mSmartView.getState() == RefreshState.Loading) {
            if (songs == null || songs.size() == 0) {
                mSmartView.finishLoadMoreWithNoMoreData();
            } else {
                mSmartView.finishLoadMore(true);
                musicAdapter.addData(songs);
            }

        } else {
            // Outside load-more, the whole list is replaced after closing any running refresh.
            if (mSmartView.getState() == RefreshState.Refreshing) {
                mSmartView.finishRefresh(true);
            }
            musicAdapter.setNewData(songs);
        }
        // Download state is checked only for non-empty pages, so the presenter never receives null
        // or an empty list from here.
        if (songs != null && !songs.isEmpty()) {
            presenter.checkDownloadState(songs);
        }
    }


    @Override
    public void onSongListLoaded(SearchResult songListResult) {
        // A null result only stops the spinner on binding.refreshLayout; the list and the
        // continuation token stay as they were.
        if (songListResult == null) {
            if (binding.refreshLayout.getState() == RefreshState.Loading) {
                binding.refreshLayout.finishLoadMore(true);
            } else if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                binding.refreshLayout.finishRefresh(true);
            }

            return;
        }
        List<SongListEntity> songListEntities = new ArrayList<>();
        for (AdInfo2 songInfo : songListResult.getItems()) {
            SongListEntity songListEntity = new SongListEntity();
            songListEntity.setId(songInfo.getTitle());
            songListEntity.setName(songInfo.getUrl());
            songListEntity.setLen(songInfo.getCount());
            songListEntity.setArtist(songInfo.getSubtitle());
            songListEntity.setArtistid(songInfo.getAppName());
            songListEntity.setArtistType(songInfo.getImageUrl());
            songListEntity.setType(songInfo.getCategory());
            // Category "YT_PAGE_TYPE_PLAYLIST" tags the entry YOUTUBE; every other category, null
            // included, is tagged YOUTUBE_MUSIC.
            if (TextUtils.equals(songInfo.getCategory(), "YT_PAGE_TYPE_PLAYLIST")) {
                songListEntity.setResFrom(ResourceSource.YOUTUBE);
            } else {
                songListEntity.setResFrom(ResourceSource.YOUTUBE_MUSIC);
            }
            songListEntity.setPic(songInfo.getClickUrl());
            songListEntities.add(songListEntity);
        }
        continuationToken = songListResult.getContinuation();
        // An empty or missing token disables load-more, so the page just received is treated as
        // the last one.
        mSmartView.setEnableLoadMore(!TextUtils.isEmpty(continuationToken));
        // In the Loading state the entries are appended to songListAdapter; otherwise any refresh
        // is closed and the list is replaced.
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
    public void showMusicResult(MusicSearchResult musicResult) {
        // Same null handling as onSongListLoaded: the spinner stops and the state is left
        // unchanged.
        if (musicResult == null) {
            if (binding.refreshLayout.getState() == RefreshState.Loading) {
                binding.refreshLayout.finishLoadMore(true);
            } else if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                binding.refreshLayout.finishRefresh(true);
            }
            return;
        }
        List<MusicEntity> musicEntities = new ArrayList<>();
        // Uses the same track-to-MusicEntity copying as the track groups in onSearchFeed.
        for (TrackingInfo trackingInfo : musicResult.getItems()) {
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
        continuationToken = musicResult.getContinuation();
        mSmartView.setEnableLoadMore(!TextUtils.isEmpty(continuationToken));

        // Mirror of the swap in onSearchFeed: leaves grouped mode for a fresh song adapter on
        // mRvList, drops resultAdapter and rebinds the listeners.
        if (resultAdapter != null) {
            musicAdapter = new MusicListAdapter(R.layout.cu, null);
            musicAdapter.setEmptyView(R.layout.bv);
            mRvList.setAdapter(musicAdapter);
            resultAdapter = null;
            bindListeners();
        }
        if (mSmartView.getState() == RefreshState.Loading) {
            mSmartView.finishLoadMore(true);
            musicAdapter.addData(musicEntities);
        } else {
            if (mSmartView.getState() == RefreshState.Refreshing) {
                mSmartView.finishRefresh(true);
            }
            musicAdapter.setNewData(musicEntities);
        }
        // Download marks are requested only when this page has at least one song.
        if (!musicEntities.isEmpty()) {
            presenter.checkDownloadState(musicEntities);
        }
    }

    @Override
    public void setupViews(View view) {
        // Registration happens here and is undone in onDestroy, so playback and download events
        // arrive only between those two calls.
        EventBusHelper.getInstance().register(this);
        // Types 0, 1 and 3 use song rows on mRvList, 2 and 4 use song-list rows, and any other
        // value uses the grouped adapter on binding.recyclerView with load-more off.
        switch (searchType) {
            case 0:
                mPlayAllView.setVisibility(View.GONE);
                mRvList.setLayoutManager(new LinearLayoutManager(requireContext()));

                musicAdapter = new MusicListAdapter(R.layout.cu, null);
                musicAdapter.setEmptyView(R.layout.bv);
                mRvList.setAdapter(musicAdapter);
                break;
            case 2:

                mPlayAllView.setVisibility(View.GONE);
                mRvList.setLayoutManager(new LinearLayoutManager(requireContext()));
                songListAdapter = new SongListAdapter2(R.layout.d5, null);
                songListAdapter.setEmptyView(R.layout.bv);
                mRvList.setAdapter(songListAdapter);
                break;
            case 4:
                mPlayAllView.setVisibility(View.GONE);
                mRvList.setLayoutManager(new LinearLayoutManager(requireContext()));
                songListAdapter = new SongListAdapter2(R.layout.d5, null);
                songListAdapter.setEmptyView(R.layout.bv);
                mRvList.setAdapter(songListAdapter);
                break;
            case 3:
                mPlayAllView.setVisibility(View.GONE);
                mRvList.setLayoutManager(new LinearLayoutManager(requireContext()));

                musicAdapter = new MusicListAdapter(R.layout.cu, null);
                musicAdapter.setEmptyView(R.layout.bv);
                mRvList.setAdapter(musicAdapter);
                break;

            case 1:
                mPlayAllView.setVisibility(View.GONE);
                mRvList.setLayoutManager(new LinearLayoutManager(requireContext()));

                musicAdapter = new MusicListAdapter(R.layout.cu, null);
                musicAdapter.setEmptyView(R.layout.bv);

                mRvList.setAdapter(musicAdapter);
                break;

            default:
                mPlayAllView.setVisibility(View.GONE);
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
                resultAdapter = new HomeAdapter(R.layout.d2, null);
                resultAdapter.setEmptyView(R.layout.bv);
                binding.recyclerView.setAdapter(resultAdapter);
                binding.refreshLayout.setEnableLoadMore(false);
                break;
        }
        // Type 0 also turns off load-more on mSmartView; for type 0 both the refresh and the
        // load-more path call searchFreeMusic with only the keyword.
        if (searchType == 0) {
            mSmartView.setEnableLoadMore(false);
        }

        // Installed for every type: a refresh asks for the first page, and load-more continues
        // from continuationToken.
        mSmartView.setOnRefreshListener(this::loadSearchSongs);
        mSmartView.setOnLoadMoreListener(this::loadMoreResults);
        // Attaches click handlers to whichever adapters the switch above created.
        bindListeners();
    }

    // Reloads the first page for the current search type
    private void loadSearchSongs(RefreshLayout layoutHost) {
        // A refresh sends no continuation token, so every type gets its first page again.
        if (searchType == 2) {
            presenter.searchSongLists(keyword, null, false);
        } else if (searchType == 4) {
            // Both music searches pass a fixed filter string together with searchParams; the
            // string is sent to the presenter as it is.
            presenter.searchMusicSongLists(keyword, "EgeKAQQoAEABagoQAxAEEAUQChAJ", searchParams, null, false);
        } else if (searchType == 1) {
            presenter.searchSongs(keyword, null, false);
        } else if (searchType == 3) {
            DebugLogger.logDebug("====MUSIC_SONGS==");
            presenter.searchMusicSongs(keyword, "EgWKAQIIAWoKEAMQBBAFEAoQCQ%3D%3D", searchParams, null, false);
        } else if (searchType == 0) {
            DebugLogger.logDebug("====searchFreeMusic==");
            presenter.searchFreeMusic(keyword, false);
        } else {
            // Every type without its own branch, including the grouped type, asks for a combined
            // search.
            presenter.searchAll(keyword, false);
        }
    }

    // Loads the next page using the stored continuation token
    private void loadMoreResults(RefreshLayout layoutHost) {
        // Dispatches like loadSearchSongs for types 1 to 4 but passes continuationToken; there is
        // no searchAll branch, so every other type falls through to searchFreeMusic, which takes
        // no token.
        if (searchType == 2) {
            presenter.searchSongLists(keyword, continuationToken, false);
        } else if (searchType == 4) {
            presenter.searchMusicSongLists(keyword, "EgWKAQIIAWoKEAMQBBAFEAoQCQ%3D%3D", searchParams, continuationToken, false);
        } else if (searchType == 1) {
            presenter.searchSongs(keyword, continuationToken, false);
        } else if (searchType == 3) {
            presenter.searchMusicSongs(keyword, "EgWKAQIIAWoKEAMQBBAFEAoQCQ%3D%3D", searchParams, continuationToken, false);
        } else {
            presenter.searchFreeMusic(keyword, false);
        }
    }

    /**
     * Called after each adapter swap and from loadData, because a newly created adapter has no
     * listeners; calling it again sets the same handlers again.
     */
    public final void bindListeners() {
        if (musicAdapter != null) {
            // The lambdas cast the adapter argument to ItemViewHolder to fit the handler
            // signatures; the handlers themselves read rows from the adapter fields by position.
            musicAdapter.setOnItemClickListener((adapter, view, position) -> onSongClick((ItemViewHolder) adapter, view, position));
            musicAdapter.setOnItemChildClickListener((adapter, view, position) -> onSongItemChildClick((ItemViewHolder) adapter, view, position));
        }
        if (songListAdapter != null) {
            songListAdapter.setOnItemClickListener((adapter, view, position) -> onSongListClick((ItemViewHolder) adapter, view, position));
            songListAdapter.setOnItemChildClickListener((adapter, view, position) -> onSongMenuClick((ItemViewHolder) adapter, view, position));
        }
        if (resultAdapter != null) {
            resultAdapter.setOnItemClickListener((adapter, view, position) -> openMoreFromItem((ItemViewHolder) adapter, view, position));
            // Grouped rows report singer, song-list and song taps through this listener rather
            // than through item clicks.
            resultAdapter.setOnHomeClickListener(new HomeAdapter.HomeClickListener() {
                @Override
                public void onSingerClick(SongInfo entity) {
                    // Each tap passes a fixed key and label to AdManager5.putStringPref before the
                    // screen is opened.
                    AdManager5.putStringPref("搜索结果", "首页点击歌手");
                    startActivity(new Intent(requireContext(), YtSingerDetailsActivity.class)
                            .putExtra("INTENT_KEY", entity));
                }

                @Override
                public void onSongListClick(SongListEntity entity) {
                    AdManager5.putStringPref("搜索结果", "首页点击歌单");
                    startActivity(new Intent(requireContext(), SonglistDetailsActivity.class)
                            .putExtra("INTENT_KEY", 2)
                            .putExtra("INTENT_KEY2", entity));
                }

                @Override
                public void onSongClick(List<MusicEntity> musicList, int index, boolean onMore) {
                    // onMore true opens the lazily created popup for the chosen song; false plays
                    // it at once through the host activity, which must be a BasePlayerActivity or
                    // the cast fails.
                    if (onMore) {
                        if (editPopup == null) {
                            editPopup = new EditPopup(requireContext());
                        }
                        editPopup.bindSong(musicList.get(index), 0, null);
                    } else {
                        AdManager5.putStringPref("搜索结果", "首页点击歌曲");
                        ((BasePlayerActivity) requireActivity()).playEntity(musicList.get(index), true);
                    }
                }
            });
        }

    }

    @OnClick({R.id.g5})
    public void cliclView(View view) {

        // Plays the whole song list from index 0; does nothing without a song adapter or when its
        // list is empty.
        if (view.getId() == R.id.g5) {
            if (musicAdapter == null || musicAdapter.getData().size() == 0) {
                return;
            }
            ((BasePlayerActivity) requireActivity()).playList(musicAdapter.getData(), 0);
        }
    }

    /**
     * Any child tap on a song-list row opens the popup for that entry, whichever child view was
     * tapped.
     */
    private void onSongMenuClick(ItemViewHolder sqQuickAdapter, View view, int position) {
        if (editPopup == null) {
            editPopup = new EditPopup(requireActivity());
        }
        editPopup.bindSonglist(songListAdapter.getItem(position));
    }

    /**
     * Opens the list-details screen in mode 2 with the tapped entity, the same target as a
     * song-list tap in grouped mode.
     */
    private void onSongListClick(ItemViewHolder sqQuickAdapter, View view, int position) {
        AdManager5.putStringPref("搜索结果", "点击歌单");
        startActivity(new Intent(requireContext(), SonglistDetailsActivity.class)
                .putExtra("INTENT_KEY", 2)
                .putExtra("INTENT_KEY2", songListAdapter.getItem(position)));
    }

    /**
     * Child R.id.mu opens the song popup; R.id.mt starts a download unless the song is already
     * marked downloaded, in which case only a message is shown; other children are ignored.
     */
    private void onSongItemChildClick(ItemViewHolder sqQuickAdapter, View view, int position) {
        if (view.getId() == R.id.mu) {
            if (editPopup == null) {
                editPopup = new EditPopup(requireActivity());
            }
            editPopup.bindSong(musicAdapter.getItem(position), 0, null);
        } else if (view.getId() == R.id.mt) {
            if (musicAdapter.getItem(position).getIsDownload()) {
                showMessage(getString(R.string.download_ed));
                return;
            }
            downloadEntity(musicAdapter.getItem(position));
        }
    }

    private void openMoreFromItem(ItemViewHolder sqQuickAdapter, View view, int position) {
        ItemGroup itemGroup = (ItemGroup) resultAdapter.getItem(position);
        // A header with an empty browse id has no target page, so the tap is ignored.
        if (TextUtils.isEmpty(itemGroup.getHeader().getBrowseId())) {
            return;
        }
        // The header's page type picks the screen: three music-video types open list details in
        // mode 15 with the keyword, playlist or album opens RecommedActivity with the group type,
        // artist opens the singer search, and any other type does nothing.
        String opusType = itemGroup.getHeader().getPageType();
        if (TextUtils.equals(opusType, "MUSIC_VIDEO_TYPE_ATV")
                || TextUtils.equals(opusType, "MUSIC_VIDEO_TYPE_OMV")
                || TextUtils.equals(opusType, "MUSIC_VIDEO_TYPE_UGC")) {
            AdManager5.putStringPref("搜索结果", "首页点击更多Music");
            startActivity(new Intent(requireContext(), SonglistDetailsActivity.class)
                    .putExtra("INTENT_KEY", 15)
                    .putExtra("INTENT_KEY2", itemGroup.getHeader())
                    .putExtra("INTENT_KEY3", keyword));
        } else if (TextUtils.equals(opusType, "MUSIC_PAGE_TYPE_PLAYLIST")
                || TextUtils.equals(opusType, "MUSIC_PAGE_TYPE_ALBUM")) {
            AdManager5.putStringPref("搜索结果", "首页点击更多PLAYLIST");
            startActivity(new Intent(requireContext(), RecommedActivity.class)
                    .putExtra("INTENT_KEY", false)
                    .putExtra("INTENT_KEY2", itemGroup.getHeader())
                    .putExtra("INTENT_KEY3", itemGroup.getType()));
        } else if (TextUtils.equals(opusType, "MUSIC_PAGE_TYPE_ARTIST")) {
            AdManager5.putStringPref("搜索结果", "首页点击更多ARTIST");
            startActivity(new Intent(requireContext(), YtmSearchSingerActivity.class)
                    .putExtra("INTENT_KEY", itemGroup.getHeader())
                    .putExtra("INTENT_KEY2", keyword));
        }
    }

    private void onSongClick(ItemViewHolder sqQuickAdapter, View view, int position) {

        // Records the tap, then plays the tapped song through the host activity.
        AdManager5.putStringPref("搜索结果", "点击歌曲");
        ((BasePlayerActivity) requireActivity()).playEntity(musicAdapter.getItem(position), true);
    }


    /**
     * Clears the paging cursor, params and header so the new query starts from page one; the
     * keyword must be set first because the refresh that loadData starts reads it.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        searchInfo = null;
        searchParams = null;
        continuationToken = null;
        loadData();
    }

    // Set when loadData() is called before the fragment is attached
    public boolean pendingLoad = false;

    /**
     * autoRefresh makes the SmartRefreshLayout fire its refresh listener, so the actual request
     * goes through loadSearchSongs.
     */
    public void loadData() {
        DebugLogger.logDebug("search==loadData=" + toString());
        // Before the fragment is added, the load is only recorded in pendingLoad and is replayed
        // later by onFirstVisible or setUserVisibleHint.
        if (!isAdded()) {
            pendingLoad = true;
            return;
        }
        pendingLoad = false;
        DebugLogger.logDebug("search==loadData1=" + toString());
        mSmartView.autoRefresh();
        bindListeners();
    }

    @Override
    public void onDestroy() {
        // Balances the register call in setupViews so the bus stops delivering events to this
        // fragment.
        EventBusHelper.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        DebugLogger.logDebug(hidden + "search==onHiddenChanged=" + toString());
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLogger.logDebug("search==onResume=" + toString());
    }

    @Override
    public void onStart() {
        super.onStart();
        DebugLogger.logDebug("search==onStart=" + toString());
    }

    @Override
    public void onFirstVisible() {
        // Replays a load only if loadData deferred one; otherwise the first display starts no
        // request.
        if (pendingLoad) {
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        DebugLogger.logDebug(isVisibleToUser + "search==setUserVisibleHint=" + toString());
        // Replays a deferred load once the fragment is both visible and added; loadData clears
        // pendingLoad, so the load runs only once.
        if (pendingLoad && isVisibleToUser && isAdded()) {
            loadData();
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void refreshMusic(MusicRefreshEvent event) {
        // A null event is ignored; otherwise it is stored even when there is no song adapter to
        // mark.
        if (event == null) {
            return;
        }
        playingMusicEvent = event;
        if (musicAdapter != null) {
            musicAdapter.setPlaying(event.getId(), event.isPlaying());
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void refreshMusic(DownloadFinishedEvent event) {
        if (musicAdapter != null) {
            // After any download finishes, the download state of every loaded song is checked
            // again; song-list and grouped types skip this step.
            presenter.checkDownloadState(musicAdapter.getData());
        }
    }
}
