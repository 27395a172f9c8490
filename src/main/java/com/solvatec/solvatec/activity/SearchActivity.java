/*
 * Runs a music search screen: a text box with live suggestions, tappable history tags, a song
 * list, and tabbed result pages held in a ViewPager. setupToolbar builds the adapters, tabs and
 * fragments and then wires every listener, and initPlayerPanel loads history and can start a
 * search from an intent extra. Typing sends each change to the presenter, which answers through
 * showSuggestions. Submitting from the keyboard, the search icon, a suggestion row or a history
 * tag all go through performSearch, and the presenter's results come back through showSongs and
 * onSearchFeed. The event bus is registered in setupToolbar and unregistered in onDestroy.
 */
package com.solvatec.solvatec.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.library.musicplay.greendao.HistoryEntity;
import com.library.musicplay.greendao.MusicEntity;
import com.library.musicplay.greendao.SongListEntity;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.solvatec.activity.fragment.SearchResultFragment;
import com.solvatec.solvatec.activity.fragment.YtmAllSearchResultFragment;
import com.solvatec.solvatec.activity.popup.EditPopup;
import com.solvatec.solvatec.activity.popup.PlayPopup;
import com.solvatec.ads.ItemHeader;
import com.solvatec.ads.BasePlayerActivity;
import com.solvatec.ads.SearchPresenter;
import com.solvatec.ads.ResourceSource;
import com.solvatec.ads.MusicRefreshEvent;
import com.solvatec.ads.MusicSearchResult;
import com.solvatec.ads.TabEntity;
import com.solvatec.ads.TabPagerAdapter;
import com.solvatec.ads.ArtistPageResult;
import com.solvatec.ads.ItemGroup;
import com.solvatec.ads.EventBusHelper;
import com.solvatec.ads.ITabEntity;
import com.solvatec.ads.MainLayoutBinding;
import com.solvatec.ads.ItemViewHolder;
import com.solvatec.ads.SearchResultView;
import com.solvatec.ads.LoadError;
import com.zhy.view.flowlayout.FlowLayout;
import com.solvatec.ads.AdManager5;
import com.solvatec.ads.BasePlayFragment;
import com.solvatec.ads.BaseApplication;
import com.solvatec.ads.HistoryUpdatedEvent;
import com.solvatec.ads.EventSubscriber;
import com.solvatec.ads.TrackingInfo;
import com.solvatec.ads.DeviceUtils;
import com.solvatec.ads.HistoryAdapter;
import com.solvatec.ads.MusicListAdapter;
import com.solvatec.ads.SearchResult;
import com.solvatec.ads.AdInfo2;
import com.solvatec.ads.OnTabSelectListener;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends BasePlayerActivity<SearchPresenter> implements SearchResultView {

    public MainLayoutBinding binding;
    /**
     * Set from BaseApplication.isRegionBlocked() in setupToolbar; it picks the type passed to the
     * second results fragment (1 when true, 3 when false).
     */
    public boolean youtubeEnabled;

    public HistoryAdapter historyAdapter;
    public MusicListAdapter musicAdapter;
    public List<HistoryEntity> historyEntities;

    public YtmAllSearchResultFragment ytmFirstFragment;
    public YtmAllSearchResultFragment ytmSecondFragment;
    public SearchResultFragment allResultFragment;

    /**
     * Set true by performSearch and cleared when the search box regains focus.
     */
    public boolean searchInProgress;
    public String searchKeyword;
    /**
     * Set to 1 only when the media type adds a second tab, matching the page selected at startup.
     */
    public int initialTabIndex;

    /**
     * Index i of this list is shown under tabTitles entry i; both lists are handed to
     * TabPagerAdapter, and onSearchFeed rebuilds them in place before notifying the adapter.
     */
    public List<BasePlayFragment> fragments = new ArrayList<>();

    /**
     * Five fixed page slots that onSearchFeed fills, in order, from the first five titled group
     * headers of a feed.
     */
    public SearchResultFragment searchResultFragment0;
    public SearchResultFragment searchResultFragment1;
    public SearchResultFragment searchResultFragment2;
    public SearchResultFragment searchResultFragment3;
    public SearchResultFragment searchResultFragment4;

    public SearchResultFragment groupResultFragment;
    public TabPagerAdapter pagerAdapter;
    /**
     * Titles paired with the result slots: freeTitle with allResultFragment, youtubeTitle with
     * groupResultFragment, and reccTitle..reccTitle4 with searchResultFragment0..4.
     */
    public TabEntity freeTitle;
    public TabEntity reccTitle;
    public TabEntity reccTitle1;
    public TabEntity reccTitle2;
    public TabEntity reccTitle3;
    public TabEntity reccTitle4;
    public TabEntity youtubeTitle;
    public ArrayList<ITabEntity> tabTitles = new ArrayList<>();

    public PlayPopup playPopup;

    public EditPopup editPopup;

    @Override
    public View createContentView() {
        // The binding is created here, and every other method reaches its views through it, so
        // none of them may run before this.
        binding = MainLayoutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
    public static void onAdDismissed() {

    }
    @Override
    public void showSuggestions(List<String> list) {
        // INVISIBLE rather than GONE keeps the dropdown's layout space when there are no
        // suggestions.
        historyAdapter.setList(list);
        if (list.size() > 0) {
            binding.secondRecyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.secondRecyclerView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showHistory(List<HistoryEntity> entities) {
        historyEntities = entities;
        // A null or empty history hides the heading and the clear-history icon, and the tag layout
        // still gets an adapter over the same list.
        if (entities == null || entities.size() == 0) {
            binding.titleText.setVisibility(View.GONE);
            binding.imageTwo.setVisibility(View.GONE);
        } else {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.imageTwo.setVisibility(View.VISIBLE);
        }
        // The tags are built from historyEntities, so a tag's position is also its index in that
        // list, which onTagClick relies on.
        binding.tagLayout.setAdapter(new TagAdapter<HistoryEntity>(historyEntities) {
            @Override
            public View getView(FlowLayout parent, int position, HistoryEntity o) {
                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.cn,
                        parent, false);
                tv.setText(o.getData());
                return tv;
            }
        });
    }

    @Override
    public void initPlayerPanel() {
        // Needs setupToolbar to have run first, because performSearch uses ytmFirstFragment, which
        // is created there.
        presenter.loadHistory();
        String intentKey = getIntent().getStringExtra("INTENT_KEY");
        if(!TextUtils.isEmpty(intentKey)){
            binding.searchEdit.setText(intentKey);
            // The text is read back from the box rather than from the extra, so the search uses
            // exactly what the box holds.
            String content = binding.searchEdit.getText().toString();
            if (TextUtils.isEmpty(content)) {
                return;
            }
            performSearch(content, null);
        }
    }

    /**
     * Records the query in history, asks the presenter to search, and passes the query to each
     * results fragment that exists. Every caller shown passes a null tag, so searchKeyword is
     * cleared on each search.
     */
    public final void performSearch(String query, String tag) {
        searchKeyword = tag;
        searchInProgress = true;
        // Dropping focus fires onSearchFocusChanged, which hides the keyboard.
        binding.searchEdit.clearFocus();
        binding.secondRecyclerView.setVisibility(View.INVISIBLE);
        presenter.addHistory(query);
        presenter.search();
        ytmFirstFragment.setKeyword(query);
        // The second fragment exists only when the media type is above 1, and the null check
        // covers the single-tab layout.
        if(BaseApplication.getInstance().getAdController().getMediaType() > 1) {
            if(ytmSecondFragment != null) {
                ytmSecondFragment.setKeyword(query);
            }
        }
        binding.contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSongs(List<MusicEntity> songs) {
        // Results replace the list only when non-empty; a null or empty result hides the whole
        // content area and leaves the old list in the adapter.
        if (songs != null && songs.size() > 0) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            musicAdapter.setList(songs);
        }else {
            binding.contentLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Called at the end of setupToolbar, after historyAdapter and musicAdapter exist; calling it
     * earlier would hit null adapters.
     */
    public final void setupListeners() {
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while there is text, and every change, including
                // clearing to empty, is sent to the presenter for suggestions.
                if (s.length() == 0) {
                    binding.imageOne.setVisibility(View.INVISIBLE);
                } else {
                    binding.imageOne.setVisibility(View.VISIBLE);
                }
                presenter.onQueryChanged(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.searchEdit.setOnFocusChangeListener((v, hasFocus) -> onSearchFocusChanged(v, hasFocus));
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));

        binding.imageTwo.setOnClickListener(v -> onClearHistoryClick(v));

        binding.tagLayout.setOnTagClickListener((view, position, parent) -> onTagClick(view, position, parent));

        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if(youtubeEnabled){

                }else {

                }
                // Tab taps move the pager; the page listener below moves the tab strip back.
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if(youtubeEnabled){
                }else {
                }
                // Updating the strip only when it differs stops tab and page selection from
                // repeatedly setting each other.
                if (binding.tabLayout.getCurrentTab() != position) {
                    binding.tabLayout.setCurrentTab(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        historyAdapter.setOnItemClickListener((adapter, view, position) -> onHistoryItemClick((ItemViewHolder) adapter, view, position));
        musicAdapter.setOnItemClickListener((adapter, view, position) -> onPlayItemClick((ItemViewHolder) adapter, view, position));
        musicAdapter.setOnItemChildClickListener((adapter, view, position) -> onPopupMenuClick((ItemViewHolder) adapter, view, position));
        binding.ivSearch.setOnClickListener(v -> onSearchButtonClick(v));
        binding.imageView.setOnClickListener(v -> onBackClick(v));
        binding.imageOne.setOnClickListener(v -> clearSearchText(v));

    }

    @Override
    public void initEvents() {
        // Banner mode 1 always loads the bottom banner. Mode 2 picks at random, because
        // (int)(Math.random() * 2) is 0 or 1 with equal odds: 0 loads the bottom banner and 1 the
        // top. Any other mode loads no banner.
        if (BaseApplication.getInstance().getAdController().getAdBanner() == 1) {
            binding.bottomBanner.loadAd();
        } else if (BaseApplication.getInstance().getAdController().getAdBanner() == 2) {
            int ratio = (int) (Math.random() * 2);
            if (ratio == 0) {
                binding.bottomBanner.loadAd();
            } else {
                binding.topBanner.loadAd();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown so no event reaches the activity after it is
        // destroyed.
        EventBusHelper.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Any exception from the input manager is swallowed so stopping the activity never fails
        // over the keyboard.
        try {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.showSoftInput(binding.getRoot(), InputMethodManager.SHOW_FORCED);
            manager.hideSoftInputFromWindow(binding.searchEdit.getWindowToken(), 0);// 强制隐藏键盘
        } catch (Exception ignored) {

        }
    }

    @Override
    public void initLayout() {
        appConfig.visitSearch(this);
    }

    @Override
    public void setupToolbar() {
        // Registered before the adapters exist, which is why the event handlers below check
        // musicAdapter for null.
        EventBusHelper.getInstance().register(this);
        DeviceUtils.showWithHeight(this, binding.viewBarStatus);
        binding.secondRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new HistoryAdapter(R.layout.d6, null);
        musicAdapter = new MusicListAdapter(R.layout.cu, null);
        binding.secondRecyclerView.setAdapter(historyAdapter);
        binding.recyclerView.setAdapter(musicAdapter);

        // The result of isRegionBlocked() is stored under this field name as it stands.
        youtubeEnabled = BaseApplication.getInstance().isRegionBlocked();

        // The first tab title depends on the media type: below 4 uses search_free, otherwise
        // search_free4. Media type 1 gives one tab and one fragment; 2 or more adds a second tab
        // and fragment.
        tabTitles.add(new TabEntity(getString(BaseApplication.getInstance().getAdController().getMediaType() < 4 ? R.string.search_free : R.string.search_free4)));
        if(BaseApplication.getInstance().getAdController().getMediaType() > 1) {
            tabTitles.add(new TabEntity(getString(R.string.search_youtube)));
        }

        ytmFirstFragment = YtmAllSearchResultFragment.newInstance(0);
        fragments.add(ytmFirstFragment);
        if(BaseApplication.getInstance().getAdController().getMediaType() > 1) {
            ytmSecondFragment = YtmAllSearchResultFragment.newInstance(youtubeEnabled ? 1 : 3);
            fragments.add(ytmSecondFragment);
        }
        // The adapter shares the fragments and tabTitles lists, so later changes to them only
        // appear after notifyDataSetChanged.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        pagerAdapter = adapter;
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setViewPager(binding.viewPager);
        // Keeps up to three pages on each side alive, so moving between these few tabs does not
        // recreate their fragments.
        binding.viewPager.setOffscreenPageLimit(3);
        if(BaseApplication.getInstance().getAdController().getMediaType() > 1) {
            binding.tabLayout.setVisibility(View.VISIBLE);
            initialTabIndex = 1;
            binding.viewPager.setCurrentItem(1);
        }
        setupListeners();
    }

    @Override
    public void onSongListLoaded(SearchResult response) {

    }

    @Override
    public void showMusicResult(MusicSearchResult event) {

    }

    @Override
    public void refreshAdapter() {
    }

    @Override
    public void onArtistPageLoaded(ArtistPageResult resource) {

    }

    @Override
    public void onSearchFeed(LoadError feed, String tag) {
        // A null feed hides the content area and returns early, leaving the current tabs and pages
        // as they are.
        if(feed != null) {
            binding.contentLayout.setVisibility(View.VISIBLE);
        }else {
            binding.contentLayout.setVisibility(View.INVISIBLE);
            return;
        }
        // Clears both parallel lists and detaches every current page before rebuilding, so titles
        // and pages stay aligned by index.
        tabTitles.clear();
        for (BasePlayFragment fragment : fragments) {
            pagerAdapter.removeFragment(fragment);
        }
        fragments.clear();
        // Fixed layout after the rebuild: tab 0 is the all-results page, tab 1 is the grouped
        // page, then one tab for each titled header, up to five.
        tabTitles.add(freeTitle);
        allResultFragment.setSearchKeyword(tag);
        fragments.add(allResultFragment);
        List<ItemHeader> man_header = new ArrayList<>();
        List<ItemGroup> list_group = new ArrayList<>();
        for (ItemGroup group : feed.getGroups()) {
            ItemHeader header = group.getHeader();
            // Only headers with a non-empty title get their own tab, but every group, titled or
            // not, still goes to the grouped page.
            if (!TextUtils.isEmpty(header.getTitle())){
                man_header.add(header);
            }
            ItemGroup allResultList = new ItemGroup<>();
            allResultList.setHeader(header);
            // The type of a group's first item decides how the whole group is converted. An empty
            // group is passed on as it is.
            if(!group.getItems().isEmpty() && group.getItems().get(0) instanceof TrackingInfo) {
                List items = group.getItems();
                List<MusicEntity> list = new ArrayList<>();
                // Each track field is copied by the pairing written here, which does not follow
                // matching names (getAuthor feeds setTitle, getTitle feeds setAuthor), so check
                // each line before editing.
                for (TrackingInfo feedTrack : (List<TrackingInfo>) items) {
                    MusicEntity song = new MusicEntity();
                    song.setId(feedTrack.getDescription());
                    song.setTitle(feedTrack.getAuthor());
                    song.setAuthor(feedTrack.getTitle());
                    song.setAuthorId(feedTrack.getCategory());
                    song.setAuthorType(feedTrack.getLabel());
                    song.setIs_mv(feedTrack.getPriority());
                    song.setTime(feedTrack.getImageUrl());
                    song.setPic(feedTrack.getLink());
                    list.add(song);
                }
                allResultList.setItems(list);
            }else if(!group.getItems().isEmpty() && group.getItems().get(0) instanceof AdInfo2){
                List items = group.getItems();
                List<SongListEntity> list = new ArrayList<>();
                // Playlist entries are copied the same way and are marked as online resources.
                for (AdInfo2 feedList : (List<AdInfo2>) items) {
                    SongListEntity song = new SongListEntity();
                    song.setId(feedList.getTitle());
                    song.setName(feedList.getUrl());
                    song.setArtist(feedList.getSubtitle());
                    song.setArtistid(feedList.getAppName());
                    song.setArtistType(feedList.getImageUrl());
                    song.setType(feedList.getCategory());
                    song.setResFrom(ResourceSource.ONLINE);
                    song.setPic(feedList.getClickUrl());
                    list.add(song);
                }
                allResultList.setItems(list);
            } else
                allResultList.setItems(group.getItems());
            list_group.add(allResultList);
        }

        tabTitles.add(youtubeTitle);
        groupResultFragment.setSearchResults(list_group);
        fragments.add(groupResultFragment);
        // Headers past the fifth are ignored. For example, a feed with 7 groups of which 3 have
        // titles gives 5 tabs: all, grouped, and three header tabs.
        for(int i = 0; i < man_header.size(); i++) {
            if (i == 0) {
                reccTitle.setTitle(man_header.get(i).getTitle());
                tabTitles.add(reccTitle);
                searchResultFragment0.setSearchParam(man_header.get(i), feed.getKeyword());
                fragments.add(searchResultFragment0);
            } else if (i == 1) {
                reccTitle1.setTitle(man_header.get(i).getTitle());
                tabTitles.add(reccTitle1);
                searchResultFragment1.setSearchParam(man_header.get(i), feed.getKeyword());
                fragments.add(searchResultFragment1);
            } else if (i == 2) {
                reccTitle2.setTitle(man_header.get(i).getTitle());
                tabTitles.add(reccTitle2);
                searchResultFragment2.setSearchParam(man_header.get(i), feed.getKeyword());
                fragments.add(searchResultFragment2);
            } else if (i == 3) {
                reccTitle3.setTitle(man_header.get(i).getTitle());
                tabTitles.add(reccTitle3);
                searchResultFragment3.setSearchParam(man_header.get(i), feed.getKeyword());
                fragments.add(searchResultFragment3);
            } else if (i == 4) {
                reccTitle4.setTitle(man_header.get(i).getTitle());
                tabTitles.add(reccTitle4);
                searchResultFragment4.setSearchParam(man_header.get(i), feed.getKeyword());
                fragments.add(searchResultFragment4);
            }
        }
        binding.tabLayout.notifyDataSetChanged();
        pagerAdapter.notifyDataSetChanged();
        // Opens the grouped-results page without animation after every successful feed.
        binding.viewPager.setCurrentItem(1, false);
    }


    @Override
    public void updatePlayButton(boolean ready) {
        // Ready shows the bottom banner and loads an ad; not ready only hides it and loads
        // nothing.
        if (binding.bottomBanner != null) {
            binding.bottomBanner.setVisibility(ready ? View.VISIBLE : View.INVISIBLE);
        }
        if (ready) {
            binding.bottomBanner.loadAd();
        }
    }

    public void scrollToSong(ItemHeader tag) {
        // Selects the first page whose fragment reports the given header as its current parameter;
        // with no match the page stays unchanged.
        for (int i = 0; i < fragments.size(); i++) {

            if(((SearchResultFragment) fragments.get(i)).isCurrentParam(tag)){
                binding.viewPager.setCurrentItem(i);
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Each touch is reported to the analytics helper before the normal dispatch, whose result
        // is returned unchanged.
        DetectTouchUtils.activityOnTouch("butterknife", motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }
    /**
     * Runs on the main thread and marks the song with the event's id as playing or stopped in the
     * list.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void refreshMusic(MusicRefreshEvent event) {
        if (musicAdapter != null) {
            musicAdapter.setPlaying(event.getId(), event.isPlaying());
        }
    }

    /**
     * A history change anywhere reloads history, so the tags stay current.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void refreshMusic(HistoryUpdatedEvent event) {
        presenter.loadHistory();
    }

    private void playAfterConfirm(int position, boolean isPlay) {
        // Plays only when the confirmation popup reports true; a false answer does nothing.
        if (isPlay) {
            MusicEntity entity = musicAdapter.getItem(position);
            playEntity(entity, true);
        }
    }

    private void onClearHistoryClick(View view) {
        presenter.clearHistory();
    }

    private void onPopupMenuClick(ItemViewHolder itemViewHolder, View view, int position) {
        // One EditPopup is created lazily and reused, and its listener is reset on each click
        // before the tapped song is bound.
        if (editPopup == null) {
            editPopup = new EditPopup(SearchActivity.this);
        }
        editPopup.setActionListener(() -> onAdDismissed());
        editPopup.bindSong(musicAdapter.getItem(position), 0, null);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onSearchFocusChanged(View v, boolean hasFocus) {
        // Losing focus hides the keyboard and ignores any failure. Gaining focus ends the search
        // state and resends the current text, so suggestions come back for it.
        if (!hasFocus) {
            try {
                InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                manager.showSoftInput(binding.getRoot(), InputMethodManager.SHOW_FORCED);
                manager.hideSoftInputFromWindow(v.getWindowToken(), 0);// 强制隐藏键盘
            } catch (Exception ignored) {

            }
        } else {
            searchInProgress = false;
            if (presenter != null && binding.searchEdit.getText() != null) {
                presenter.onQueryChanged(binding.searchEdit.getText().toString());
            }
        }
    }
    private void onHistoryItemClick(ItemViewHolder itemViewHolder, View view, int position) {
        // Setting the text also fires the TextWatcher, which sends the text to the presenter again
        // before the search runs.
        binding.searchEdit.setText(historyAdapter.getItem(position));
        String content = binding.searchEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showMessage(getString(R.string.empty_search));
            return;
        }
        performSearch(content, null);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled; returning false for other actions, or for
        // empty text, leaves them to the system, while true means a search ran.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (binding.searchEdit.getText() == null) {
                return false;
            }
            String content = binding.searchEdit.getText().toString();
            if (TextUtils.isEmpty(content)) {
                showMessage(getString(R.string.empty_search));
                return false;
            }
            performSearch(content, null);
            return true;
        }
        return false;
    }

    private boolean onTagClick(View view, int position, FlowLayout tagFlowLayout) {
        // Always returns false, whether or not a search ran; a null history list ignores the
        // click.
        if (historyEntities != null) {
            binding.searchEdit.setText(historyEntities.get(position).getData());
            String content = binding.searchEdit.getText().toString();
            if (TextUtils.isEmpty(content)) {
                showMessage(getString(R.string.empty_search));
                return false;
            }
            performSearch(content, null);
        }
        return false;
    }

    private void clearSearchText(View v) {
        // Emptying the box fires the watcher, which hides the clear icon and sends an empty query;
        // focus and the keyboard then return to the box.
        binding.searchEdit.setText("");
        binding.searchEdit.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(binding.searchEdit, 0);
    }

    private void onPlayItemClick(ItemViewHolder itemViewHolder, View view, int position) {
        // The play_dialog check decides whether a confirmation popup comes first. The listener
        // captures the tapped position, and one popup instance is reused.
        if(AdManager5.shouldOpenInBrowser("play_dialog")) {
            if (playPopup == null) {
                playPopup = new PlayPopup(SearchActivity.this);
            }
            playPopup.setListener(isPlay -> playAfterConfirm(position, isPlay));
            playPopup.show();
        }else {
            MusicEntity entity = musicAdapter.getItem(position);
            playEntity(entity, true);
        }
    }

    private void onSearchButtonClick(View view) {
        // Same empty-text rule as the keyboard search: show a message and do not search.
        String content = binding.searchEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showMessage(getString(R.string.empty_search));
            return;
        }
        performSearch(content, null);
    }
}
