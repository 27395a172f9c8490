/*
 * An activity that shows one list of songs in one of several modes, chosen by the integer
 * "INTENT_KEY" extra (default 2): a saved playlist, an online playlist, an artist, a category, a
 * feed, recent plays or favorites. setupToolbar registers on the event bus, reads the mode, builds
 * the adapter and wires the listeners. initPlayerPanel then fills the header for that mode and
 * either calls the presenter directly or starts an autoRefresh that runs refreshSongs. Presenter
 * results return through onDataLoaded, onSongsLoaded or onSongsPageLoaded, which check the refresh
 * layout's state to decide whether to append a page or replace the list. listType, pageIndex,
 * nextPageToken and the per-mode entity fields are shared by all of these paths, and event-bus
 * handlers reload the list or update play and download markers.
 */
package com.solvatec.solvatec.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.library.musicplay.greendao.MusicEntity;
import com.library.musicplay.greendao.SongListEntity;
import com.library.musicplay.greendao.SongListEntityDao;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.solvatec.activity.popup.CreateSonglistPopup;
import com.solvatec.solvatec.activity.popup.EditPopup;
import com.solvatec.ads.ItemHeader;
import com.solvatec.ads.MusicListEvent;
import com.solvatec.ads.BasePlayerActivity;
import com.solvatec.ads.PlaylistUpdatedEvent;
import com.solvatec.ads.ResourceSource;
import com.solvatec.ads.SongListMapper;
import com.solvatec.ads.MusicRefreshEvent;
import com.solvatec.ads.MusicSearchResult;
import com.solvatec.ads.MusicRefreshEvent2;
import com.solvatec.ads.AudioCover;
import com.solvatec.ads.SongInfo;
import com.solvatec.ads.EventBusHelper;
import com.solvatec.ads.PlayerBinding;
import com.solvatec.ads.ItemViewHolder;
import com.solvatec.ads.SonglistDetailsView;
import com.solvatec.ads.SongCategory;
import com.solvatec.ads.BaseApplication;
import com.solvatec.ads.EventSubscriber;
import com.solvatec.ads.DownloadFinishedEvent;
import com.solvatec.ads.DeviceUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.solvatec.ads.MusicListAdapter;
import com.solvatec.ads.DebugLogger;
import com.solvatec.ads.SonglistDetailsPresenter;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 播放列表
 */
public class SonglistDetailsActivity extends BasePlayerActivity<SonglistDetailsPresenter> implements SonglistDetailsView {

    /**
     * Mode selector read in setupToolbar and checked by almost every method below; the values
     * handled are 0, 2, 3, 4, 5, 6, 8, 9, 10, 11, 12, 14 and 15.
     */
    public int listType;
    /**
     * Set only in mode 15; its browse id and params are passed to loadSourceSongs.
     */
    public ItemHeader sourceInfo;
    public MusicListAdapter adapter;
    /**
     * Read from "INTENT_KEY2" in modes 0, 2 and 12 and left null in the other modes, so loadCover
     * returns without loading anything there.
     */
    public SongListEntity songListEntity;
    /**
     * Artist shown in mode 9, used for the header images and passed to loadArtistSongs.
     */
    public SongInfo artistInfo;
    /**
     * Continuation token from the latest token-paged result; when it is null or empty, load-more
     * is switched off in onDataLoaded and onSongsPageLoaded.
     */
    public String nextPageToken;
    /**
     * Page number for sources that page by number. refreshSongs resets it to 1 and loadMoreSongs
     * increments it before each request, so the first load-more asks for page 2.
     */
    public int pageIndex;
    //详情数据
    public SongCategory categoryInfo;
    /**
     * Search keyword for mode 15, read from "INTENT_KEY3".
     */
    public String keyword;
    /**
     * Both popups are created on first use and then reused for later clicks.
     */
    public EditPopup editPopup;
    public CreateSonglistPopup createSonglistPopup;
    public PlayerBinding binding;

    @Override
    public View createContentView() {

        // The binding must exist before setupToolbar and initPlayerPanel run, because both read
        // views from it.
        binding = PlayerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public final void bindListeners() {
        // Pixel amount subtracted from the collapsing range in onAppBarOffsetChanged.
        final int offset = getResources().getDimensionPixelOffset(R.dimen.dp_62);
        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, i) -> onAppBarOffsetChanged(offset, appBarLayout, i));

        // Tapping a row plays the whole adapter list, starting at that row.
        adapter.setOnItemClickListener((holder, view, position) -> onSongItemActionFromAdapter((ItemViewHolder) holder, view, position));

        // Child-view clicks are split by view id in onSongItemAction.
        adapter.setOnItemChildClickListener((holder, view, position) -> onSongItemAction((ItemViewHolder) holder, view, position));

        binding.titleBar.setBarRightClickListener(() -> onSelectMusicClick());
        // Pull-to-refresh always reloads the first page; load-more fetches the next page by number
        // or by token, depending on the mode.
        binding.refreshLayout.setOnRefreshListener(this::refreshSongs);
        binding.refreshLayout.setOnLoadMoreListener(this::loadMoreSongs);
        binding.nextButton.setOnClickListener(this::onAddToSonglistClick);
        binding.bottomRow.setOnClickListener(this::onPlayAllClick);
        binding.actionRow.setOnClickListener(this::onShuffleClick);
        // The cover image acts as the collect toggle; setFavoriteIcon later swaps its drawable.
        binding.coverImage.setOnClickListener(this::onClearClick);
        binding.artistText.setOnClickListener(this::onArtistClick);

    }


    @Override
    public void initPlayerPanel() {
        // Mode 0 leaves refresh and load-more off and loads straight from the presenter, so its
        // result reaches onSongsLoaded and replaces the whole list.
        if (listType == 0) {
            songListEntity = getIntent().getParcelableExtra("INTENT_KEY2");
            binding.titleBar.setMidTitleText(songListEntity.getName());
            binding.queuePanel.setVisibility(View.VISIBLE);
            binding.albumText.setText(songListEntity.getName());
            binding.albumText.setSelected(true);
            binding.albumText.setFocusable(true);
            binding.albumText.setFocusableInTouchMode(true);
            loadCover(binding.prevButton, binding.albumArt);
            presenter.loadLocalSongs(songListEntity);
        } else if (listType == 2) {
            // Mode 2 uses the playlist header and loads by paging, starting with the autoRefresh
            // below.
            songListEntity = getIntent().getParcelableExtra("INTENT_KEY2");
            binding.titleBar.setMidTitleText(songListEntity.getName());
            binding.titleText.setText(songListEntity.getName());
            binding.albumText.setSelected(true);
            binding.albumText.setFocusable(true);
            binding.albumText.setFocusableInTouchMode(true);
            // The label shows the song count first and is replaced by the artist name when an
            // artist id exists. The underline marks that name as tappable (see onArtistClick).
            binding.artistText.setText(getString(R.string.songlist_res_count, songListEntity.getLen()));
            if (!TextUtils.isEmpty(songListEntity.getArtistid())) {
                binding.artistText.setText(songListEntity.getArtist());
                binding.artistText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            }
            binding.playerPanel.setVisibility(View.VISIBLE);
            loadCover(binding.prevButton, binding.thumbnail);
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setEnableRefresh(true);
            // autoRefresh runs refreshSongs, which picks the source from resFrom;
            // loadSongListDetail is also called to fetch the playlist details.
            binding.refreshLayout.autoRefresh();
            presenter.loadSongListDetail(songListEntity);
        } else if (listType == 9) {
            // Mode 9 shows an artist page; its songs come only through refreshSongs and
            // loadMoreSongs.
            artistInfo = getIntent().getParcelableExtra("INTENT_KEY2");
            binding.titleBar.setMidTitleText(artistInfo.getName());
            binding.countText.setText(artistInfo.getName());
            binding.emptyText.setText(getString(R.string.songlist_res_count, artistInfo.getLen()));

            binding.searchPanel.setVisibility(View.VISIBLE);

            // Blurred background: BlurTransformation(25, 2) means blur radius 25 at sampling 2,
            // faded in over 1000 ms, with a fallback drawable if loading fails.
            Glide.with(this)
                    .load(artistInfo.getPic())
                    .transition(DrawableTransitionOptions.withCrossFade(1000))
                    .error(R.drawable.gp)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 2)))
                    .into(binding.prevButton);

            // The same picture, unblurred, is used as the avatar.
            Glide.with(this)
                    .load(artistInfo.getPic())
                    .error(R.drawable.gp)
                    .into(binding.avatar);

            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setEnableRefresh(true);
            binding.refreshLayout.autoRefresh();

        } else if (listType == 3) {
            // Feed modes 3, 14, 4, 5 and 15 hide the header and make the title bar fully opaque;
            // onAppBarOffsetChanged keeps them that way while scrolling.
            binding.titleBar.setMidTitleText(getString(R.string.find_new_music));
            binding.headerPanel.setVisibility(View.GONE);
            binding.titleBar.setBackgAlpha(1f);
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setEnableRefresh(true);
            binding.refreshLayout.autoRefresh();
        } else if (listType == 14) {
            binding.titleBar.setMidTitleText(getString(R.string.find_free_music));
            binding.headerPanel.setVisibility(View.GONE);
            binding.titleBar.setBackgAlpha(1f);
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setEnableRefresh(true);
            binding.refreshLayout.autoRefresh();
        } else if (listType == 5) {
            // Mode 5 takes its title from "INTENT_KEY2"; the URL of its first page is read from
            // "INTENT_KEY3" later, in refreshSongs.
            String hotTitle = getIntent().getStringExtra("INTENT_KEY2");
            binding.titleBar.setMidTitleText(hotTitle);
            binding.headerPanel.setVisibility(View.GONE);
            binding.titleBar.setBackgAlpha(1f);
            binding.titleBar.setMidTitleVisible(true);
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setEnableRefresh(true);
            binding.refreshLayout.autoRefresh();
        } else if (listType == 15) {
            // Mode 15 keeps the source item and keyword in fields, since both refreshSongs and
            // loadMoreSongs need them.
            sourceInfo = getIntent().getParcelableExtra("INTENT_KEY2");
            keyword = getIntent().getStringExtra("INTENT_KEY3");
            binding.titleBar.setMidTitleText(sourceInfo.getTitle());
            binding.headerPanel.setVisibility(View.GONE);
            binding.titleBar.setBackgAlpha(1f);
            binding.titleBar.setMidTitleVisible(true);
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setEnableRefresh(true);
            binding.refreshLayout.autoRefresh();
        } else if (listType == 4) {
            binding.titleBar.setMidTitleText(getString(R.string.find_hot_music));
            binding.headerPanel.setVisibility(View.GONE);
            binding.titleBar.setBackgAlpha(1f);
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setEnableRefresh(true);
            binding.refreshLayout.autoRefresh();
        } else if (listType == 10) {
            // Mode 10 only sets the title and hides the header; it enables neither refresh nor
            // load-more and makes no presenter call.
            String hotTitle = getIntent().getStringExtra("INTENT_KEY2");
            binding.titleBar.setMidTitleText(hotTitle);
            binding.headerPanel.setVisibility(View.GONE);
            binding.titleBar.setBackgAlpha(1f);
        } else if (listType == 11) {
            binding.titleBar.setMidTitleText(getString(R.string.recent_play));
            binding.headerPanel.setVisibility(View.GONE);
            binding.titleBar.setBackgAlpha(1f);
            // Modes 11 and 8 load directly, without the refresh layout, and the result replaces
            // the list in onSongsLoaded.
            presenter.loadRecentSongs();
        } else if (listType == 8) {
            binding.titleBar.setMidTitleText(getString(R.string.my_coll));
            binding.headerPanel.setVisibility(View.GONE);
            binding.titleBar.setBackgAlpha(1f);
            presenter.loadCollectedSongs();
        } else if (listType == 6) {
            // Mode 6 shows a category with its title, alias and cover, and pages by number from
            // refreshSongs.
            categoryInfo = getIntent().getParcelableExtra("INTENT_KEY2");
            getIntent().getIntExtra("INTENT_KEY3", 1);
            binding.titleBar.setMidTitleText(categoryInfo.getTitle());
            binding.elapsedText.setText(categoryInfo.getTitle());
            binding.durationText.setText(categoryInfo.getAlias());
            binding.controlsPanel.setVisibility(View.VISIBLE);
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setEnableRefresh(true);
            binding.refreshLayout.autoRefresh();
            Glide.with(this)
                    .load(categoryInfo.getCover())
                    .error(R.drawable.go)
                    .into(binding.artistImage);
        } else if (listType == 12) {
            // Mode 12 shows a song list with its name and date in the same header as mode 6.
            songListEntity = getIntent().getParcelableExtra("INTENT_KEY2");
            getIntent().getIntExtra("INTENT_KEY3", 1);
            binding.titleBar.setMidTitleText(songListEntity.getName());
            binding.elapsedText.setText(songListEntity.getName());
            binding.durationText.setText(songListEntity.getDate());
            binding.controlsPanel.setVisibility(View.VISIBLE);
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setEnableRefresh(true);
            binding.refreshLayout.autoRefresh();
            // Passing null skips the blurred background; in modes 6 and 12 onSongsLoaded fills it
            // from the first song's picture.
            loadCover(null,binding.artistImage);
        }
    }

    @Override
    public void initEvents() {
        // Banner placement comes from the ad controller. Value 1 loads the bottom banner. Value 2
        // picks one at random, because (int)(Math.random() * 2) is 0 or 1, each about half the
        // time. Any other value loads no banner here.
        if (BaseApplication.getInstance().getAdController().getAdBanner() == 1) {
                binding.bottomBanner.loadAd();
        } else if (BaseApplication.getInstance().getAdController().getAdBanner() == 2) {
            if ((int) (Math.random() * 2) == 0) {
                binding.bottomBanner.loadAd();
            } else {
                binding.topBanner.loadAd();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here matches the register call in setupToolbar, so events stop reaching
        // this activity once it is destroyed.
        EventBusHelper.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setupToolbar() {
        // Registration happens before the adapter exists, which is why the MusicRefreshEvent
        // handler checks the adapter for null.
        EventBusHelper.getInstance().register(this);
        DeviceUtils.showWithHeight(this, binding.statusBarView);
        // The mode must be set before initPlayerPanel and the listeners read it; an intent without
        // the extra opens mode 2.
        listType = getIntent().getIntExtra("INTENT_KEY", 2);
        // The adapter starts with no data and is filled by the load callbacks.
        adapter = new MusicListAdapter(R.layout.cu, null);
        binding.songList.setLayoutManager(new LinearLayoutManager(this));
        binding.songList.setAdapter(adapter);
        bindListeners();
    }

    @Override
    public void updatePlayButton(boolean playing) {
        // INVISIBLE hides the bottom banner while playback is off but keeps its layout space; each
        // time playing becomes true, a new ad is loaded.
        if (binding.bottomBanner != null) {
            binding.bottomBanner.setVisibility(playing ? View.VISIBLE : View.INVISIBLE);
        }
        if (playing) {
            binding.bottomBanner.loadAd();
        }
    }

    @Override
    public void onDataLoaded(MusicSearchResult searchResult) {
        // A null result only stops whichever indicator is running; the current list and token are
        // kept.
        if (searchResult == null) {
            if (binding.refreshLayout.getState() == RefreshState.Loading) {
                binding.refreshLayout.finishLoadMore(true);
            } else if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                binding.refreshLayout.finishRefresh(true);
            }
            return;
        }

        // Token-paged result: it is converted to MusicEntity items, and load-more stays on only
        // while a continuation token exists.
        List<MusicEntity> mediaItems = SongListMapper.toMusicEntities(searchResult.getItems());
        nextPageToken = searchResult.getContinuation();

        binding.refreshLayout.setEnableLoadMore(!TextUtils.isEmpty(nextPageToken));
        // Loading state means a load-more is running, so the page is appended; in any other state
        // the list is replaced. Refresh stays enabled here, unlike in onSongsPageLoaded.
        if (binding.refreshLayout.getState() == RefreshState.Loading) {
            binding.refreshLayout.finishLoadMore(true);
            adapter.addData(mediaItems);
        } else {
            if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                binding.refreshLayout.finishRefresh(true);
            }
            adapter.setNewData(mediaItems);
        }
        // Only the items just received are synced with their play and download states.
        presenter.syncSongStates(mediaItems);
    }

    @Override
    public void onSongsLoaded(List<MusicEntity> songs) {
        // A null result is treated as an empty list, so the empty-state logic below still runs.
        if (songs == null) {
            songs = new ArrayList<>();
        }
        // These are the modes that page by number through the refresh layout; any other mode
        // replaces the whole list at once.
        if (listType != 2 && listType != 3 && listType != 14 && listType != 4 && listType != 6 && listType != 12 && listType != 9) {
            adapter.setNewData(songs);
            if (listType == 0) {
                // Only mode 0 shows a song count, taken from the adapter after the replacement.
                binding.lyricsText.setText(getString(R.string.songlist_res_count, adapter.getData().size()));
            }
            // tabBar is shown only when the list is empty.
            if (adapter.getData().size() == 0) {
                binding.tabBar.setVisibility(View.VISIBLE);
            } else {
                binding.tabBar.setVisibility(View.INVISIBLE);
            }
        } else {
            if (binding.refreshLayout.getState() == RefreshState.Loading) {
                // An empty page during load-more ends paging and shows the no-more-data footer
                // instead of appending.
                if (songs.size() == 0) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    binding.refreshLayout.finishLoadMore(true);
                    adapter.addData(songs);
                }
            } else {
                if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh(true);
                    // After the first refresh finishes, pull-to-refresh is turned off, so these
                    // modes refresh only once per screen.
                    binding.refreshLayout.setEnableRefresh(false);
                }
                // Modes 6 and 12 have no blurred background from loadCover, so the first song's
                // picture is blurred for it.
                if (songs.size() > 0 && (listType == 6||listType == 12)) {
                    Glide.with(this)
                            .load(songs.get(0).getPic())
                            .transition(DrawableTransitionOptions.withCrossFade(1000))
                            .error(R.drawable.go)
                            .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 2)))
                            .into(binding.prevButton);
                }
                adapter.setNewData(songs);
            }
            // A page with fewer than 30 songs is treated as the last one. For example, 25 songs
            // disables load-more. A full page of 30 keeps it on, and an empty next page then
            // reaches the no-more-data branch above.
            if (songs.size() < 30) {
                binding.refreshLayout.setEnableLoadMore(false);
            }
            if (adapter.getData().size() == 0) {
                binding.tabBar.setVisibility(View.VISIBLE);
            } else {
                binding.tabBar.setVisibility(View.INVISIBLE);
            }
        }
        presenter.syncSongStates(songs);
    }

    private void onSongItemAction(ItemViewHolder baseViewHolder, View view, int position) {
        // The more button opens the edit popup. Its mode argument is 3, with the playlist, in mode
        // 0; 4 in mode 11; and 0 in every other mode, including 8.
        if (view.getId() == R.id.mu) {
            if (editPopup == null) {
                editPopup = new EditPopup(this);
            }
            // The popup's action removes the row at the position captured when the popup was
            // opened.
            editPopup.setActionListener(() -> removeSongAt(position));
            if (listType != 8) {
                if (listType != 11) {
                    if (listType != 0) {
                        editPopup.bindSong(adapter.getItem(position), 0, null);
                    } else {
                        editPopup.bindSong(adapter.getItem(position), 3, songListEntity);
                    }
                } else {
                    editPopup.bindSong(adapter.getItem(position), 4, null);
                }
            } else {
                editPopup.bindSong(adapter.getItem(position), 0, null);
            }
        } else if (view.getId() == R.id.mt) {
            // The download button shows a message if the song is already downloaded; otherwise it
            // starts a download.
            if (adapter.getItem(position).getIsDownload()) {
                showMessage(getString(R.string.download_ed));
            } else {
                downloadMusic(adapter.getItem(position));
            }
        }
    }

    private void onSongItemActionFromAdapter(ItemViewHolder baseViewHolder, View view, int position) {
        playList(adapter.getData(), position);
    }

    private void onAppBarOffsetChanged(int offset, AppBarLayout appBarLayout, int i) {
        // Flat-header modes always keep the title bar and status bar opaque, whatever the scroll
        // offset.
        if (listType == 3 || listType == 5 || listType == 15 || listType == 11 || listType == 10 || listType == 8 || listType == 4 || listType == 14) {
            binding.titleBar.setBackgAlpha(1f);
            binding.statusBarView.setAlpha(1F);
            return;
        }
        // Alpha is -i divided by (collapsing height - title bar height - offset). For example,
        // with heights 600 and 100 and offset 62, the range is 438, so i = -219 gives alpha 0.5.
        // The same value drives all three views and the debug log.
        binding.shadowView.setAlpha(-i / (float) (binding.collapsingToolbar.getHeight() - binding.titleBar.getHeight() - offset));
        binding.titleBar.setBackgAlpha(-i / (float) (binding.collapsingToolbar.getHeight() - binding.titleBar.getHeight() - offset));
        binding.statusBarView.setAlpha(-i / (float) (binding.collapsingToolbar.getHeight() - binding.titleBar.getHeight() - offset));
        DebugLogger.logDebug("=======apl=====" + (-i / (float) (binding.collapsingToolbar.getHeight() - binding.titleBar.getHeight() - offset)));
    }

    private void refreshSongs(RefreshLayout layout) {
        // Refresh restarts numbered paging at page 1.
        pageIndex = 1;
        // In mode 2, a primary or secondary resFrom uses token paging, starting with the playlist
        // id and a null token; the two differ only in the boolean flag. Any other resFrom pages by
        // number.
        if (listType == 2) {
            if(TextUtils.equals(songListEntity.getResFrom(),ResourceSource.RES_FROM_PRIMARY)){
                presenter.loadPlaylistPage(songListEntity.getId(), null,true);
            }else if(TextUtils.equals(songListEntity.getResFrom(),ResourceSource.RES_FROM_SECONDARY)){
                presenter.loadPlaylistPage(songListEntity.getId(), null,false);
            } else{
                presenter.loadSongListPage(songListEntity, pageIndex);
            }
        } else if (listType == 6) {
            presenter.loadCategorySongs(categoryInfo, 1);
        } else if (listType == 3) {
            presenter.loadNewSongs(1);
        } else if (listType == 14) {
            presenter.loadFreeSongs(1);
        } else if (listType == 4) {
            presenter.loadHotSongs(1);
        } else if (listType == 5) {
            // Mode 5 starts from the URL in "INTENT_KEY3"; later pages use only the token.
            String url = getIntent().getStringExtra("INTENT_KEY3");
            presenter.loadPlaylistPage(url, null, true);
        } else if (listType == 15) {
            getIntent().getStringExtra("INTENT_KEY3");
            // Mode 15 refresh sends the browse id, the keyword and the current token with flag
            // true; load-more sends a null browse id with flag false.
            presenter.loadSourceSongs(sourceInfo.getBrowseId(), sourceInfo.getParams(), keyword, nextPageToken, true);
        } else if (listType == 12) {
            presenter.loadEntitySongs(songListEntity,1);
        }else if (listType == 9) {
            presenter.loadArtistSongs(artistInfo,1);
        }
    }

    private void loadMoreSongs(RefreshLayout layout) {
        // On an empty list, load-more only stops its indicator and returns, and pageIndex is not
        // advanced.
        if (adapter.getData().size() == 0) {
            binding.refreshLayout.finishLoadMore();
            return;
        }
        // The counter advances even for token-paged modes, which ignore it.
        pageIndex++;
        if (listType == 2) {
            if(TextUtils.equals(songListEntity.getResFrom(),ResourceSource.RES_FROM_PRIMARY)){
                presenter.loadPlaylistPage(null, nextPageToken,true);
            }else if(TextUtils.equals(songListEntity.getResFrom(),ResourceSource.RES_FROM_SECONDARY)){
                presenter.loadPlaylistPage(null, nextPageToken,false);
            } else{
                presenter.loadSongListPage(songListEntity, pageIndex);
            }
        } else if (listType == 6) {
            presenter.loadCategorySongs(categoryInfo, pageIndex);
        } else if (listType == 3) {
            presenter.loadNewSongs(pageIndex);
        } else if (listType == 14) {
            presenter.loadFreeSongs(pageIndex);
        } else if (listType == 4) {
            presenter.loadHotSongs(pageIndex);
        } else if (listType == 5) {
            presenter.loadPlaylistPage(null, nextPageToken, true);
        } else if (listType == 15) {
            presenter.loadSourceSongs(null, sourceInfo.getParams(), keyword, nextPageToken, false);
        }else if (listType == 12) {
            presenter.loadEntitySongs(songListEntity,pageIndex);
        }else if (listType == 9) {
            presenter.loadArtistSongs(artistInfo,pageIndex);
        }

    }

    private void onAddToSonglistClick(View view) {
        // Only mode 0 reacts to this button; it hands the playlist to the reused popup.
        if (listType == 0) {
            if (createSonglistPopup == null) {
                createSonglistPopup = new CreateSonglistPopup(this);
            }
            createSonglistPopup.setSongList(songListEntity);
        }
    }

    private void onPlayAllClick(View view) {
        // Plays from the first song and sets play mode 0. A RemoteException from the service is
        // rethrown unchecked.
        if (adapter.getData().size() == 0) {
            return;
        }
        playList(adapter.getData(), 0);
        try {
            playerService.setPlayMode(0);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    private void onShuffleClick(View view) {
        if (adapter.getData().size() == 0) {
            return;
        }
        // Math.random() is in [0, 1), so with 10 songs the start index is 0 to 9; play mode is
        // then set to 2.
        playList(adapter.getData(), (int) (adapter.getData().size() * Math.random()));
        try {
            playerService.setPlayMode(2);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    private void onArtistClick(View view) {
        // The link works only when the playlist has an artist id. A SongInfo is built from the
        // artist fields, with the artist type stored through setAlbum.
        if (TextUtils.isEmpty(songListEntity.getArtistid())) {
            return;
        }
        SongInfo info = new SongInfo();
        info.setName(songListEntity.getArtist());
        info.setAlbum(songListEntity.getArtistType());
        info.setSingerId(songListEntity.getArtistid());
        safedkStartActivity(this, new Intent(this, YtSingerDetailsActivity.class).putExtra("INTENT_KEY", info));
    }

    private void onSelectMusicClick() {
        if (adapter.getData().size() == 0) {
            return;
        }
        // Modes 0, 8 and 11 pass the mode and playlist in the intent. Other modes post the current
        // list as a sticky event first, so SelectMusicActivity can read it after it starts.
        if (listType == 0 || listType == 8 || listType == 11) {
            safedkStartActivity(this, new Intent(this, SelectMusicActivity.class).putExtra("INTENT_KEY", listType).putExtra("INTENT_KEY2", songListEntity));
        } else {
            EventBusHelper.getInstance().postSticky(new MusicListEvent(adapter.getData()));
            safedkStartActivity(this, new Intent(this, SelectMusicActivity.class).putExtra("INTENT_KEY", listType));
        }
    }

    private void onClearClick(View view) {
        // Toggles the collect state of the shown playlist; the presenter is expected to report
        // back through setFavoriteIcon.
        presenter.toggleCollect(songListEntity);
    }

    /**
     * When pic_uri is set, the entity keeps an AudioCover, which is rebuilt only if it is missing
     * or its url differs from pic_uri. Otherwise the plain pic is loaded. A null background view
     * loads only the foreground image.
     */
    public final void loadCover(ImageView bg, ImageView img) {
        if (songListEntity == null) {
            return;
        }
        if (!TextUtils.isEmpty(songListEntity.getPic_uri())) {
            if (songListEntity.getAudioCover() == null) {
                songListEntity.setAudioCover(new AudioCover(BaseApplication.getInstance(), songListEntity.getPic_uri()));
            } else {
                if (!TextUtils.equals(songListEntity.getAudioCover().getUrl(), songListEntity.getPic_uri())) {
                    songListEntity.setAudioCover(new AudioCover(BaseApplication.getInstance(), songListEntity.getPic_uri()));
                }
            }
            if (bg != null) {
                Glide.with(this)
                        .load(songListEntity.getAudioCover())
                        .transition(DrawableTransitionOptions.withCrossFade(1000))
                        .error(R.drawable.go)
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 2)))
                        .into(bg);
            }

            Glide.with(this)
                    .load(songListEntity.getAudioCover())
                    .placeholder(R.drawable.go)
                    .error(R.drawable.go)
                    .into(img);
        } else {

            if (bg != null) {
                Glide.with(this)
                        .load(songListEntity.getPic())
                        .transition(DrawableTransitionOptions.withCrossFade(1000))
                        .error(R.drawable.go)
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 2)))
                        .into(bg);
            }

            Glide.with(this)
                    .load(songListEntity.getPic())
                    .placeholder(R.drawable.go)
                    .error(R.drawable.go)
                    .into(img);
        }
    }

    @Override
    public void onSongsPageLoaded(List<MusicEntity> songs, String nextPageToken) {
        // Token-paged callback. Like onDataLoaded it appends during load-more and replaces
        // otherwise, but it also turns off refresh after the first refresh and updates the empty
        // indicator.
        this.nextPageToken = nextPageToken;
        binding.refreshLayout.setEnableLoadMore(!TextUtils.isEmpty(nextPageToken));
        if (binding.refreshLayout.getState() == RefreshState.Loading) {
            binding.refreshLayout.finishLoadMore(true);
            adapter.addData(songs);
        } else {
            if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                binding.refreshLayout.finishRefresh(true);
                binding.refreshLayout.setEnableRefresh(false);
            }
            adapter.setNewData(songs);
        }
        presenter.syncSongStates(songs);
        if (adapter.getData().size() == 0) {
            binding.tabBar.setVisibility(View.VISIBLE);
        } else {
            binding.tabBar.setVisibility(View.INVISIBLE);
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void refreshMusic(MusicRefreshEvent2 pullEvent) {
        // Only a changed event in mode 0 acts. The playlist is queried again by _id, the first
        // match is taken, and then the title, cover and songs are reloaded.
        if (pullEvent.isChanged() && listType == 0) {
            songListEntity = BaseApplication.getInstance().getDaoSession().getSongListEntityDao().queryBuilder().where(SongListEntityDao.Properties._id.eq(songListEntity.get_id())).list().get(0);
            binding.titleBar.setMidTitleText(songListEntity.getName());
            binding.albumText.setText(songListEntity.getName());
            loadCover(binding.prevButton, binding.albumArt);
            presenter.loadLocalSongs(songListEntity);
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void refreshMusic(PlaylistUpdatedEvent pullEvent) {
        // In favorites mode, any playlist update reloads the collected songs.
        if (listType == 8) {
            presenter.loadCollectedSongs();
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void refreshMusic(MusicRefreshEvent pullEvent) {
        // Marks which item is playing; the null check covers events that arrive before
        // setupToolbar has built the adapter.
        if (adapter != null) {
            adapter.setPlaying(pullEvent.getKey(), pullEvent.getValue());
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void refreshMusic(DownloadFinishedEvent pullEvent) {
        // After a download finishes, every shown song is synced again so its downloaded state is
        // refreshed.
        presenter.syncSongStates(adapter.getData());
    }

    private void removeSongAt(int position) {
        adapter.remove(position);
    }

    /**
     * A null intent is ignored; otherwise the intent is passed to ad-click detection and then
     * started normally.
     */
    public static void safedkStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "butterknife");
        activity.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch is reported to the ad SDK before normal dispatch, and the dispatch result is
        // returned unchanged.
        DetectTouchUtils.activityOnTouch("butterknife", ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void notifyAdapterChanged() {
        // Redraws every row after the presenter changes song states in place.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setFavoriteIcon(boolean isFavorited) {
        // Picks one of two drawables according to the collected state.
        binding.coverImage.setImageResource(isFavorited ? R.drawable.sc : R.drawable.sd);
    }

    @Override
    public void initLayout() {
        // Passes this activity to the app configuration when the layout is set up.
        appConfig.visitSonglistDetails(this);
    }

}
