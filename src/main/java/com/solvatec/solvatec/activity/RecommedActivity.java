/*
 * Shows a three-column grid of song lists that fills through pull-to-refresh and load-more on the
 * refresh layout. Intent extras choose the source: with a page header, playlist and album page
 * types load through loadPlayUrl and other types through searchSongs, both continuing with the
 * token kept in nextToken; without a header, numbered pages come from loadSongList. The presenter
 * answers through the SongListCallback methods, which read the refresh layout's current state to
 * decide between appending and replacing rows. Tapping a grid item opens SonglistDetailsActivity
 * for that entity.
 */
package com.solvatec.solvatec.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.library.musicplay.greendao.SongListEntity;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.BasePlayerActivity;
import com.solvatec.ads.ItemHeader;
import com.solvatec.ads.ItemViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.solvatec.ads.PlayerBinding2;
import com.solvatec.ads.SearchResult;
import com.solvatec.ads.SongListAdapter2;
import com.solvatec.ads.SongListCallback;
import com.solvatec.ads.SongListMapper;
import com.solvatec.ads.SongListPresenter;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.List;

public class RecommedActivity extends BasePlayerActivity<SongListPresenter> implements SongListCallback {

    public PlayerBinding2 binding;
    public ItemHeader pageInfo;
    /**
     * Continuation token from the last filtered or mapped response; an empty or null token turns
     * load-more off.
     */
    public String nextToken;
    public String listId;
    /**
     * Page counter used only by the loadSongList path; onRefresh resets it to 1 and onLoadMore
     * increments it before each request.
     */
    public int page;
    public SongListAdapter2 adapter;

    @Override
    public View createContentView() {
        binding = PlayerBinding2.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void setupToolbar() {
        // A null header sends every load down the numbered-page path.
        pageInfo = getIntent().getParcelableExtra("INTENT_KEY2");
        listId = getIntent().getStringExtra("INTENT_KEY3");
        if (pageInfo != null) {
            binding.titleBar.setMidTitleText(pageInfo.getTitle());
        }
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new SongListAdapter2(R.layout.cy, null);
        binding.recyclerView.setAdapter(adapter);
        bindListeners();
    }

    @Override
    public void initPlayerPanel() {
        // Fires the refresh listener set in bindListeners, so the first load goes through
        // onRefresh and the adapter must already exist.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void initLayout() {
        appConfig.visitRecommend(this);
    }

    @Override
    public void onSongListLoaded(List<SongListEntity> songEntities) {
        // Loading state means a load-more is running, so results are appended; a null or empty
        // result instead marks the end of data.
        if (binding.refreshLayout.getState() == RefreshState.Loading) {
            if (songEntities != null && songEntities.size() != 0) {
                binding.refreshLayout.finishLoadMore(true);
                adapter.addData(songEntities);
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                binding.refreshLayout.finishRefresh(true);
                // Refresh is turned off after the first completed refresh, so afterwards the list
                // only grows by load-more.
                binding.refreshLayout.setEnableRefresh(false);
            }
            adapter.setList(songEntities);
        }
        // Fewer than 30 items is read as the last page: 29 returned rows turn load-more off, 30
        // leave it on; a null list also turns it off.
        if (songEntities == null || songEntities.size() < 30) {
            binding.refreshLayout.setEnableLoadMore(false);
        }
        // The empty view is set only when the adapter ends up with no rows after this update.
        if (adapter.getData().size() == 0) {
            adapter.setEmptyView(R.layout.bv);
        }
    }

    public final void bindListeners() {
        binding.refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        binding.refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));
        adapter.setOnItemClickListener((holder, v, position) -> onItemClick((ItemViewHolder) holder, v, position));
    }

    private void onRefresh(RefreshLayout layout) {
        // Reset so that a later load-more on the numbered path asks for page 2.
        page = 1;
        if (pageInfo != null) {
            if (TextUtils.equals(pageInfo.getPageType(), "MUSIC_PAGE_TYPE_PLAYLIST")
                    || TextUtils.equals(pageInfo.getPageType(), "MUSIC_PAGE_TYPE_ALBUM")) {
                presenter.loadPlayUrl(pageInfo.getBrowseId(), pageInfo.getParams(), listId, nextToken, false);
            } else {
                presenter.searchSongs(pageInfo.getBrowseId(), pageInfo.getParams(), listId, null);
            }
        } else {
            presenter.loadSongList(1);
        }
    }

    private void onLoadMore(RefreshLayout layout) {
        // With nothing loaded there is nothing to continue from, so the footer is closed as
        // no-more-data without calling the presenter.
        if (adapter.getData().size() == 0) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // After a refresh on page 1, the first load-more requests page 2; the token paths ignore
        // this value and continue from nextToken.
        page++;
        if (pageInfo != null) {
            if (TextUtils.equals(pageInfo.getPageType(), "MUSIC_PAGE_TYPE_PLAYLIST")
                    || TextUtils.equals(pageInfo.getPageType(), "MUSIC_PAGE_TYPE_ALBUM")) {
                presenter.loadPlayUrl(null, pageInfo.getParams(), listId, nextToken, false);
            } else {
                presenter.searchSongs(null, null, listId, nextToken);
            }
        } else {
            presenter.loadSongList(page);
        }
    }

    @Override
    public void onSongListFiltered(List<SongListEntity> songEntities, String nextToken) {
        // Stored before handling the rows so the next onLoadMore continues from this response.
        this.nextToken = nextToken;
        binding.refreshLayout.setEnableLoadMore(!TextUtils.isEmpty(nextToken));

        if (binding.refreshLayout.getState() == RefreshState.Loading) {
            binding.refreshLayout.finishLoadMore(true);
            adapter.addData(songEntities);
        } else {
            if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                binding.refreshLayout.finishRefresh(true);
                binding.refreshLayout.setEnableRefresh(false);
            }
            adapter.setList(songEntities);
        }
    }

    @Override
    public void onError(SearchResult result) {
        // A null result only stops whichever indicator is running; rows and nextToken stay
        // unchanged.
        if (result == null) {
            if (binding.refreshLayout.getState() == RefreshState.Loading) {
                binding.refreshLayout.finishLoadMore(true);
            } else if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                binding.refreshLayout.finishRefresh(true);
            }
            return;
        }
        // A non-null result is mapped to song list entities and handled like onSongListFiltered,
        // append on Loading, replace otherwise.
        List<SongListEntity> list = SongListMapper.map(result.getItems());
        nextToken = result.getContinuation();
        binding.refreshLayout.setEnableLoadMore(!TextUtils.isEmpty(nextToken));
        if (binding.refreshLayout.getState() == RefreshState.Loading) {
            binding.refreshLayout.finishLoadMore(true);
            adapter.addData(list);
        } else {
            if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                binding.refreshLayout.finishRefresh(true);
                binding.refreshLayout.setEnableRefresh(false);
            }
            adapter.setList(list);
        }
    }


    private void onItemClick(ItemViewHolder holder, View v, int position) {
        // Passes mode 2 and the tapped entity as a parcelable extra to the details screen.
        safedkStartActivity(this, new Intent(this, SonglistDetailsActivity.class).putExtra("INTENT_KEY", 2)
                .putExtra("INTENT_KEY2", adapter.getItem(position)));//详情页
    }

    // Logs the call and reports the intent for ad-click detection before starting it.
    public static void safedkStartActivity(Activity activity, Intent intent) {
        // The call is logged even when the intent is null, but a null intent is never started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "butterknife");
        activity.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Every touch is reported to the ad-touch detector before normal dispatch.
        DetectTouchUtils.activityOnTouch("butterknife", me);
        return super.dispatchTouchEvent(me);
    }
}
