/*
 * Shows one of three kinds of search result in a single RecyclerView: grouped results given as a
 * list, a paged list for one chosen result header (videos, playlists or albums, or artists), or a
 * keyword song search. Each setter clears the other sources and the old adapters and sets
 * dataDirty; loadData2 then builds the matching adapter and asks the presenter for the first page.
 * The presenter calls back into showMusicResult, onSongListLoaded or onArtistPageLoaded, which
 * append items, store the continuation token and close the refresh layout's loading state.
 * Pull-to-load-more goes through openSearchPage with that token, and refreshMusic keeps the
 * now-playing mark in step with player events.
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.library.musicplay.greendao.HistoryEntity;
import com.library.musicplay.greendao.MusicEntity;
import com.library.musicplay.greendao.SongListEntity;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.AdInfo2;
import com.solvatec.ads.ArtistPageResult;
import com.solvatec.ads.BasePlayFragment;
import com.solvatec.ads.BasePlayerActivity;
import com.solvatec.ads.DebugLogger;
import com.solvatec.ads.MusicSearchResult;
import com.solvatec.ads.EventBusHelper;
import com.solvatec.ads.EventSubscriber;
import com.solvatec.ads.FragmentYtSearchResultBinding;
import com.solvatec.ads.HomeAdapter;
import com.solvatec.ads.ItemGroup;
import com.solvatec.ads.ItemHeader;
import com.solvatec.ads.ItemViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.solvatec.ads.LoadError;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.solvatec.ads.MusicListAdapter;
import com.solvatec.ads.MusicListEvent;
import com.solvatec.ads.MusicRefreshEvent;
import com.solvatec.ads.ResourceSource;
import com.solvatec.ads.SearchPresenter;
import com.solvatec.ads.SearchResultView;
import com.solvatec.ads.SongInfo;
import com.solvatec.ads.SongListAdapter2;
import com.solvatec.ads.SongListAdapter3;
import com.solvatec.ads.SearchResult;
import com.solvatec.ads.TrackingInfo;
import com.solvatec.ads.AdManager5;
import com.solvatec.solvatec.activity.SearchActivity;
import com.solvatec.solvatec.activity.SelectMusicActivity;
import com.solvatec.solvatec.activity.SonglistDetailsActivity;
import com.solvatec.solvatec.activity.YtSingerDetailsActivity;
import com.solvatec.solvatec.activity.popup.EditPopup;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class SearchResultFragment extends BasePlayFragment<SearchPresenter>  implements SearchResultView {
    /**
     * Continuation token from the last page callback; the setters reset it to null, so the first
     * request of a new search has no token, and load-more is enabled only while it is non-empty.
     */
    public String nextPageToken;
    public View footerView;
    public SongListAdapter3 artistAdapter;
    public EditPopup editPopup;
    /**
     * Header the paged mode was opened for; its page type picks the adapter and presenter call,
     * and isCurrentParam compares it by reference.
     */
    public ItemHeader searchParam;
    public MusicListAdapter musicAdapter;
    public SongListAdapter2 songListAdapter;
    public HomeAdapter homeAdapter;
    public FragmentYtSearchResultBinding binding;
    /**
     * Set by every setter and cleared by loadData2, so repeated visibility or lifecycle calls
     * rebuild the list only once per new search.
     */
    public boolean dataDirty = false;
    public String searchWord;
    public String query;
    /**
     * Grouped results; when non-null they take priority over searchParam and query in loadData2.
     */
    public List<ItemGroup> searchResults;
    public MusicRefreshEvent songEvent;


    /**
     * Handles a tap on a grouped-result header; the group is looked up by adapter position.
     */
    private void onHeaderMoreClick(ItemViewHolder adapter, View view, int position){
        ItemGroup group = (ItemGroup)homeAdapter.getItem(position);
        // A header with an empty browse id has no page to scroll to, so the tap is ignored.
        if(TextUtils.isEmpty(group.getHeader().getBrowseId()))
            return;

        AdManager5.putStringPref("搜索结果","首页点击更多");
        ((SearchActivity)requireActivity()).scrollToSong(group.getHeader());
    }

    private void onSongMenuClick(ItemViewHolder adapter, View view, int position){
        // Only the child view with id mu opens the edit popup; the popup is created on first use
        // and reused afterwards.
        if(view.getId() == R.id.mu){
            if (editPopup == null) {
                editPopup = new EditPopup(requireActivity());
            }
            editPopup.bindSong(musicAdapter.getItem(position), 0,null);
        }
    }

    private void onSongListClick(ItemViewHolder adapter, View view, int position){
        AdManager5.putStringPref("搜索结果","点击歌单");
        startActivityFromFragment(this, new Intent(requireContext(), SonglistDetailsActivity.class)
                .putExtra("INTENT_KEY", 2)
                .putExtra("INTENT_KEY2",songListAdapter.getItem(position)));
    }

    private void onMusicClick(ItemViewHolder adapter, View view, int position){

        AdManager5.putStringPref("搜索结果","点击歌曲");
        ((BasePlayerActivity) requireActivity()).playEntity(musicAdapter.getItem(position),true);
    }

    /**
     * Load-more handler: uses the same page-type dispatch as loadData2, but passes null params and
     * false as the last argument and continues from nextPageToken. A page type that matches none
     * of the branches sends no request.
     */
    private void openSearchPage(RefreshLayout host){

        if(searchParam != null){
            String type = searchParam.getPageType();
            if(TextUtils.equals(type, "MUSIC_VIDEO_TYPE_ATV") ||
                    TextUtils.equals(type, "MUSIC_VIDEO_TYPE_OMV") ||
                    TextUtils.equals(type, "MUSIC_VIDEO_TYPE_UGC")){
                presenter.loadVideo(null, searchParam.getBrowseId(),searchWord,nextPageToken,false);
            }else if(TextUtils.equals(type, "MUSIC_PAGE_TYPE_PLAYLIST") ||
                    TextUtils.equals(type, "MUSIC_PAGE_TYPE_ALBUM")){
                presenter.loadAlbum(null, searchParam.getBrowseId(),searchWord,nextPageToken,false);
            }else if(TextUtils.equals(type, "MUSIC_PAGE_TYPE_ARTIST")){
                presenter.loadArtist(null, searchParam.getBrowseId(), searchWord, nextPageToken, false);
            }
        }
    }

    private void onSingerClick(ItemViewHolder adapter, View view, int position){
        AdManager5.putStringPref("搜索结果","点击歌手");
        startActivityFromFragment(this, new Intent(requireContext(), YtSingerDetailsActivity.class)
                .putExtra("INTENT_KEY", artistAdapter.getItem(position)));
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        // Not attached to the container, because the root is returned for the base class to place.
        binding = FragmentYtSearchResultBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void setupViews(View view) {

        // Registers for bus events such as refreshMusic; the matching unregister is in onDestroy.
        EventBusHelper.getInstance().register(this);
        footerView= LayoutInflater.from(requireContext()).inflate(R.layout.bv,null);

        // Pulling past the end of the list asks for the next page of the current header mode.
        binding.refreshLayout.setOnLoadMoreListener(host -> openSearchPage(host));
        // Adapters may still be null here; bindListeners skips null ones, and loadData2 calls it
        // again once adapters exist.
        bindListeners();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        getArguments();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        // Lifecycle logging with the instance's toString, so separate fragment instances can be
        // told apart in the log.
        DebugLogger.logDebug("search==onCreateView="+toString());
        return super.onCreateView(inflater, container, bundle);
    }

    @Override
    public void onDestroy() {
        EventBusHelper.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        DebugLogger.logDebug(hidden+"search==onHiddenChanged="+toString());
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLogger.logDebug("search==onResume="+toString());
    }

    @Override
    public void onStart() {
        super.onStart();
        DebugLogger.logDebug("search==onStart="+toString());
    }

    /**
     * Attaches click handlers to whichever adapters currently exist. Listeners belong to an
     * adapter instance, so this has to run again whenever loadData2 replaces the adapters.
     */
    public final void bindListeners(){

        if(musicAdapter != null){
            musicAdapter.setOnItemClickListener((adapter, view, position) -> onMusicClick((ItemViewHolder) adapter, view,position));
            musicAdapter.setOnItemChildClickListener((adapter, view, position) -> onSongMenuClick((ItemViewHolder) adapter, view, position));
        }

        if(songListAdapter != null){
            songListAdapter.setOnItemClickListener((adapter, view, position) -> onSongListClick((ItemViewHolder) adapter, view, position));
        }

        if(artistAdapter != null){
            artistAdapter.setOnItemClickListener((adapter, view, position) -> onSingerClick((ItemViewHolder) adapter, view, position));
        }

        if(homeAdapter != null){
            homeAdapter.setOnItemClickListener((adapter, view, position) -> onHeaderMoreClick((ItemViewHolder) adapter, view, position));

            // Grouped results hold songs, singers and song lists, so one listener object routes
            // each kind to its own action.
            homeAdapter.setOnHomeClickListener(new HomeAdapter.HomeClickListener() {
                @Override
                public void onSongClick(List<MusicEntity> songList, int position, boolean clickMenu) {
                    // A menu tap opens the edit popup for that song instead of playing it.
                    if (clickMenu) {
                        if (editPopup == null) {
                            editPopup = new EditPopup(requireContext());
                        }
                        editPopup.bindSong(songList.get(position), 0, null);
                    } else {
                        AdManager5.putStringPref("搜索结果","首页点击歌曲");
                        ((BasePlayerActivity)requireActivity()).playEntity(songList.get(position),true);
                    }
                }

                @Override
                public void onSingerClick(SongInfo entity) {
                    AdManager5.putStringPref("搜索结果","首页点击歌手");
                    // The outer fragment is passed explicitly, because inside the anonymous class
                    // "this" is the listener.
                    startActivityFromFragment(SearchResultFragment.this,
                            new Intent(requireContext(), YtSingerDetailsActivity.class)
                            .putExtra("INTENT_KEY", entity));
                }

                @Override
                public void onSongListClick(SongListEntity song) {
                    AdManager5.putStringPref("搜索结果","首页点击歌单");
                    startActivityFromFragment(SearchResultFragment.this,
                            new Intent(requireContext(), SonglistDetailsActivity.class)
                            .putExtra("INTENT_KEY", 2)
                            .putExtra("INTENT_KEY2",song));
                }
            });
        }

    }

    /**
     * Handles the two bound buttons: mu opens multi-select over the current songs, and g5 plays
     * them all.
     */
    @OnClick({R.id.g5,R.id.mu})
    public void cliclView(View view) {
        switch (view.getId()){
            case R.id.mu:
                // Nothing to select when there is no adapter or its list is null or empty, so no
                // activity is opened.
                if(musicAdapter == null || musicAdapter.getData() == null || musicAdapter.getData().size() == 0)
                    return;
                // Posted as a sticky event before the activity starts, so a subscriber that
                // registers later, in the started activity, can still receive the list.
                EventBusHelper.getInstance().postSticky(new MusicListEvent(musicAdapter.getData()));
                startActivityFromFragment(this, new Intent(requireActivity(), SelectMusicActivity.class).putExtra("INTENT_KEY", 2));
                break;
            case R.id.g5:
                // Plays the whole current song list starting from the first entry.
                if(musicAdapter != null)
                    ((BasePlayerActivity)requireActivity()).playList(musicAdapter.getData(),0);
                break;
        }
    }

    /**
     * Rebuilds the list for whichever source the last setter chose, then starts the first fetch.
     * It returns early when the fragment is not added, because requireActivity would throw, or
     * when nothing has changed since the last build.
     */
    public void loadData2(){

        DebugLogger.logDebug("search==loadData="+toString());

        if(!isAdded())
            return;

        if(!dataDirty)
            return;

        // Detaches the old adapter before a new layout manager and adapter are installed.
        binding.recyclerView.setAdapter(null);

        // Cleared before building, so a second call before the results arrive does not start a
        // duplicate request.
        dataDirty = false;

        // Grouped results are already complete, so the loading view is hidden and load-more is
        // turned off.
        if(searchResults != null){
            binding.loadingView.setVisibility(View.GONE);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
            homeAdapter = new HomeAdapter(R.layout.d2,searchResults);
            binding.recyclerView.setAdapter(homeAdapter);
            binding.refreshLayout.setNoMoreData(false);
            binding.refreshLayout.setEnableLoadMore(false);
        }else if(searchParam != null){
            binding.refreshLayout.setNoMoreData(false);
            binding.refreshLayout.setEnableLoadMore(true);
            String type = searchParam.getPageType();
            if(TextUtils.equals(type, "MUSIC_VIDEO_TYPE_ATV") ||
                    TextUtils.equals(type, "MUSIC_VIDEO_TYPE_OMV") ||
                    TextUtils.equals(type, "MUSIC_VIDEO_TYPE_UGC")){

                binding.loadingView.setVisibility(View.VISIBLE);
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
                musicAdapter = new MusicListAdapter(R.layout.cu, null, requireActivity());
                binding.recyclerView.setAdapter(musicAdapter);

            }else if(TextUtils.equals(type, "MUSIC_PAGE_TYPE_PLAYLIST") ||
                    TextUtils.equals(type, "MUSIC_PAGE_TYPE_ALBUM")){

                binding.loadingView.setVisibility(View.GONE);
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
                songListAdapter = new SongListAdapter2(R.layout.d5,null);
                binding.recyclerView.setAdapter(songListAdapter);

            }else if(TextUtils.equals(type, "MUSIC_PAGE_TYPE_ARTIST")){

                binding.loadingView.setVisibility(View.GONE);
                // Artists are laid out two per row, while the other modes use a single column.
                binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(),2));
                artistAdapter = new SongListAdapter3(R.layout.d1,null);
                binding.recyclerView.setAdapter(artistAdapter);
            }

            // First-page request: passes the header's params and true as the last argument, with
            // nextPageToken still null because the setter reset it.
            if(TextUtils.equals(type, "MUSIC_VIDEO_TYPE_ATV") ||
                    TextUtils.equals(type, "MUSIC_VIDEO_TYPE_OMV") ||
                    TextUtils.equals(type, "MUSIC_VIDEO_TYPE_UGC")){
                presenter.loadVideo(searchParam.getParams(), searchParam.getBrowseId(),searchWord,nextPageToken,true);
            }else if(TextUtils.equals(type, "MUSIC_PAGE_TYPE_PLAYLIST") ||
                    TextUtils.equals(type, "MUSIC_PAGE_TYPE_ALBUM")){
                presenter.loadAlbum(searchParam.getParams(), searchParam.getBrowseId(),searchWord,nextPageToken,true);
            }else if(TextUtils.equals(type, "MUSIC_PAGE_TYPE_ARTIST")){
                presenter.loadArtist(searchParam.getParams(), searchParam.getBrowseId(), searchWord, nextPageToken, true);
            }
        }else if(!TextUtils.isEmpty(query)){
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
            musicAdapter = new MusicListAdapter(R.layout.cu, null, requireActivity());
            binding.recyclerView.setAdapter(musicAdapter);
            binding.refreshLayout.setNoMoreData(false);
            binding.refreshLayout.setEnableLoadMore(false);
            presenter.searchFreeMusic(query,true);
        }

        // Marks the currently playing song in the new adapters. If getCurrentMusic returns null,
        // getId throws, and like any other exception here that is printed and skipped, so the list
        // still loads.
        try {
            MusicEntity songEntity = ((BasePlayerActivity)requireActivity()).playerService.getCurrentMusic();
            refreshMusic(new MusicRefreshEvent(songEntity.getId(), ((BasePlayerActivity)requireActivity()).playerService.isPlaying()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Adapters were just replaced, so click handlers are bound to the new instances.
        bindListeners();
    }

    /**
     * Switches to grouped results. Unlike the other two setters it builds the list at once when
     * the fragment is added.
     */
    public void setSearchResults(List<ItemGroup> results){
        searchParam = null;
        searchWord = null;
        artistAdapter = null;
        musicAdapter = null;
        songListAdapter = null;
        homeAdapter = null;
        nextPageToken = null;
        dataDirty = true;
        query = null;
        searchResults = results;
        if(isAdded()){
            loadData2();
        }
    }

    /**
     * Switches to header paging. It only resets state; the fetch runs on the next loadData or
     * setUserVisibleHint(true).
     */
    public void setSearchParam(ItemHeader param, String searchWord){
        this.searchParam = param;
        this.searchWord = searchWord;
        searchResults = null;
        artistAdapter = null;
        musicAdapter = null;
        songListAdapter = null;
        homeAdapter = null;
        nextPageToken = null;
        dataDirty = true;
        query = null;
    }

    /**
     * Switches to keyword search; the fetch is likewise deferred until the next load trigger.
     */
    public void setSearchKeyword(String query){
        this.query = query;
        searchResults = null;
        searchParam = null;
        searchWord = null;
        artistAdapter = null;
        musicAdapter = null;
        songListAdapter = null;
        homeAdapter = null;
        nextPageToken = null;
        dataDirty = true;
    }

    /**
     * Identity comparison: a different ItemHeader object with the same content returns false, so
     * callers must pass the same instance they gave to setSearchParam.
     */
    public boolean isCurrentParam(ItemHeader param){
        if(searchParam == null)
            return false;

        return searchParam == param;
    }

    @Override
    public void loadData() {
        // Loads only while the fragment is marked visible; hidden fragments wait for
        // setUserVisibleHint(true).
        if (getUserVisibleHint()) {
            loadData2();
        }
    }

    /**
     * Delivered on the main thread; a null event is ignored, otherwise the playing id and state go
     * to whichever song adapters exist.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void refreshMusic(MusicRefreshEvent s) {
        if(s == null)
            return;

        this.songEvent = s;
        if(musicAdapter!=null)
            musicAdapter.setPlaying(s.getPlayingId(), s.isPlaying());

        if(homeAdapter!=null){
            homeAdapter.setPlaying(s.getPlayingId(), s.isPlaying());
        }
    }

    // Logs the launch and reports the intent to the brand-safety tracker before starting it.
    public static void startActivityFromFragment(Fragment fragment, Intent intent) {
        // The log line is written before the null check, so it appears even when no activity is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "butterknife");
        fragment.startActivity(intent);
    }

    @Override
    public void initViews() {
        // Injects the presenter before the views are set up.
        component.inject(this);
    }

    @Override
    public void refreshAdapter() {

    }

    @Override
    public void onSearchFeed(LoadError error, String info) {

    }

    @Override
    public void showSongs(List<MusicEntity> songList) {
        // Requires musicAdapter to exist, which only the video and keyword branches of loadData2
        // create.
        musicAdapter.addData(songList);
    }

    @Override
    public void showSuggestions(List<String> words) {

    }

    @Override
    public void showHistory(List<HistoryEntity> historyEntities) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Becoming visible while added triggers loadData2; the dirty flag turns repeated calls
        // into no-ops.
        super.setUserVisibleHint(isVisibleToUser);
        DebugLogger.logDebug(isVisibleToUser+"search==setUserVisibleHint="+toString());
        if (isVisibleToUser) {
            if (isAdded()) {
                loadData2();
            }
        }
    }

    /**
     * Handles a page of songs. A null result only ends any load-more or refresh in progress and
     * leaves the list as it is.
     */
    @Override
    public void showMusicResult(MusicSearchResult result) {
        if(result == null){
            if(binding.refreshLayout.getState() == RefreshState.Loading){
                binding.refreshLayout.finishLoadMore(true);
            }else if(binding.refreshLayout.getState() == RefreshState.Refreshing){
                binding.refreshLayout.finishRefresh(true);
            }
            return;
        }

        // Copies each TrackingInfo into a new MusicEntity, using the field mapping below.
        List<MusicEntity> songs = new ArrayList<>();
        for(TrackingInfo info : result.getItems()){
            MusicEntity entity = new MusicEntity();
            entity.setId(info.getDescription());
            entity.setTitle(info.getAuthor());
            entity.setAuthor(info.getTitle());
            entity.setAuthorId(info.getCategory());
            entity.setAuthorType(info.getLabel());
            entity.setIs_mv(info.getPriority());
            entity.setTime(info.getImageUrl());
            entity.setPic(info.getLink());
            songs.add(entity);
        }

        // An empty or null continuation turns load-more off; for example, a last page with no
        // token ends paging.
        nextPageToken = result.getContinuation();
        binding.refreshLayout.setEnableLoadMore(!TextUtils.isEmpty(nextPageToken));

        // Both branches append to the list; after a refresh, the no-more-data flag is also reset
        // so paging can resume.
        if(binding.refreshLayout.getState() == RefreshState.Loading){
            binding.refreshLayout.finishLoadMore(true);
            musicAdapter.addData(songs);
        }else{
            if(binding.refreshLayout.getState() == RefreshState.Refreshing){
                binding.refreshLayout.finishRefresh(true);
                binding.refreshLayout.setNoMoreData(false);
            }
            musicAdapter.addData(songs);
        }
    }

    /**
     * Same flow as showMusicResult for artist pages, but the items are added without conversion.
     */
    @Override
    public void onArtistPageLoaded(ArtistPageResult result) {
        if(result == null){
            if(binding.refreshLayout.getState() == RefreshState.Loading){
                binding.refreshLayout.finishLoadMore(true);
            }else if(binding.refreshLayout.getState() == RefreshState.Refreshing){
                binding.refreshLayout.finishRefresh(true);
            }
            return;
        }

        // The token from the artist page decides, in the same way, whether load-more stays
        // enabled.
        nextPageToken = result.getNextPageToken();
        binding.refreshLayout.setEnableLoadMore(!TextUtils.isEmpty(nextPageToken));

        if(binding.refreshLayout.getState() == RefreshState.Loading){
            binding.refreshLayout.finishLoadMore(true);
            artistAdapter.addData(result.getItems());
        }else{
            if(binding.refreshLayout.getState() == RefreshState.Refreshing){
                binding.refreshLayout.finishRefresh(true);
                binding.refreshLayout.setNoMoreData(false);
            }
            artistAdapter.addData(result.getItems());
        }
    }

    /**
     * Same flow for playlist and album pages; each item is converted to a SongListEntity before it
     * is appended.
     */
    @Override
    public void onSongListLoaded(SearchResult result) {

        if(result == null){
            if(binding.refreshLayout.getState() == RefreshState.Loading){
                binding.refreshLayout.finishLoadMore(true);
            }else if(binding.refreshLayout.getState() == RefreshState.Refreshing){
                binding.refreshLayout.finishRefresh(true);
            }
            return;
        }

        List<SongListEntity> songs=new ArrayList<>();
        for(AdInfo2 item : result.getItems()){
            SongListEntity songListEntity=new SongListEntity();
            songListEntity.setId(item.getTitle());
            songListEntity.setName(item.getUrl());
            songListEntity.setArtist(item.getSubtitle());
            songListEntity.setArtistid(item.getAppName());
            songListEntity.setArtistType(item.getImageUrl());
            songListEntity.setType(item.getCategory());
            // Every category other than exactly YT_PAGE_TYPE_PLAYLIST gets its resource source set
            // to YOUTUBE; matching items keep the entity's default.
            if(!TextUtils.equals(item.getCategory(), "YT_PAGE_TYPE_PLAYLIST")){
                songListEntity.setResFrom(ResourceSource.YOUTUBE);
            }
            songListEntity.setPic(item.getClickUrl());
            songs.add(songListEntity);
        }

        // Stores the continuation for openSearchPage and enables load-more only when it is
        // non-empty.
        nextPageToken = result.getContinuation();
        binding.refreshLayout.setEnableLoadMore(!TextUtils.isEmpty(nextPageToken));

        if(binding.refreshLayout.getState() == RefreshState.Loading){
            binding.refreshLayout.finishLoadMore(true);
            songListAdapter.addData(songs);
        }else{
            if(binding.refreshLayout.getState() == RefreshState.Refreshing){
                binding.refreshLayout.finishRefresh(true);
                binding.refreshLayout.setNoMoreData(false);
            }
            songListAdapter.addData(songs);
        }
    }
}
