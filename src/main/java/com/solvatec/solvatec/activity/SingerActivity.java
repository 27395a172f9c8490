/*
 * Shows songs in a three-column grid in one of two modes, chosen by the boolean INTENT_KEY extra.
 * In playlist mode the refresh layout drives paged loading: refresh asks the presenter for page 1,
 * load-more asks for the next page, and onDataLoaded appends or replaces the list and decides
 * whether more pages may be requested. In the other mode the grid is filled from the application's
 * user info. refreshFindData rebuilds it whenever a MusicAvailabilityEvent arrives on the main
 * thread. The screen is registered with the event bus from setupToolbar until onDestroy. Tapping
 * an item opens one of two detail screens, depending on the item's source type.
 */
package com.solvatec.solvatec.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.ActivitySingerBinding;
import com.solvatec.ads.ArtistPageResult;
import com.solvatec.ads.BaseApplication;
import com.solvatec.ads.BasePlayerActivity;
import com.solvatec.ads.EventBusHelper;
import com.solvatec.ads.EventSubscriber;
import com.solvatec.ads.MusicAvailabilityEvent;
import com.solvatec.ads.ItemHeader;
import com.solvatec.ads.ItemViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.solvatec.ads.ResourceSource;
import com.solvatec.ads.SingerPresenter;
import com.solvatec.ads.SingerView;
import com.solvatec.ads.SongInfo;
import com.solvatec.ads.SongListAdapter3;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class SingerActivity extends BasePlayerActivity<SingerPresenter> implements SingerView {

    public ActivitySingerBinding binding;
    public SongListAdapter3 adapter;
    /**
     * True means paged loading through the presenter; false means the grid is built from user
     * info. It is read once from the intent in setupToolbar.
     */
    public boolean isPlaylistMode;
    /**
     * The current page number. It is reset to 1 on refresh and goes up by one on each load-more.
     */
    public int page;

    @Override
    public void initLayout() {
        appConfig.visitSinger(this);
    }

    @Override
    public View createContentView() {
        binding = ActivitySingerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initPlayerPanel() {
        if (isPlaylistMode) {
            // Playlist mode starts with an automatic refresh, which triggers onRefreshStarted and
            // loads page 1.
            binding.refreshLayout.autoRefresh();
        }
        else if (BaseApplication.getInstance().getUserInfo() != null) {
            loadPlayerSongs();
        }
        else {
            // With no user info yet, the app-level presenters are set up instead and the grid
            // stays empty for now.
            BaseApplication.getInstance().initPresenters();
        }
    }

    public final void loadPlayerSongs() {
        Map<ItemHeader, List<SongInfo>> playerSongs = BaseApplication.getInstance().getUserInfo().getItems();
        // Clears the grid first, so repeated calls do not duplicate songs. Each header's list is
        // then appended in the map's iteration order, and the headers themselves are never added.
        // Both callers check that getUserInfo() is non-null before calling.
        adapter.setList(null);
        if (playerSongs != null) {
            for (ItemHeader header : playerSongs.keySet()) {
                List<SongInfo> songs = playerSongs.get(header);
                adapter.addData(songs);
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBusHelper.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setupToolbar() {
        isPlaylistMode = getIntent().getBooleanExtra("INTENT_KEY", false);
        // Registered here and unregistered in onDestroy, so events arrive only while the screen
        // exists.
        EventBusHelper.getInstance().register(this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new SongListAdapter3(R.layout.d1, null);
        binding.recyclerView.setAdapter(adapter);

        BaseApplication.getInstance().isAdsEnabled();

        bindListeners();
    }

    public final void bindListeners() {
        if (isPlaylistMode) {
            binding.refreshLayout.setOnRefreshListener(this::onRefreshStarted);
            binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        }
        else {
            // In user-info mode the list does not come from pages, so both pull gestures are
            // turned off.
            binding.refreshLayout.setEnableRefresh(false);
            binding.refreshLayout.setEnableLoadMore(false);
        }
        adapter.setOnItemClickListener((holder, view, position) -> onItemClick((ItemViewHolder) holder, view, position));
    }

    private void onRefreshStarted(RefreshLayout layout) {
        page = 1;
        presenter.loadSongs(page);
    }

    private void onLoadMore(RefreshLayout layout) {
        // With nothing loaded yet there is nothing to page after, so load-more ends instead of
        // requesting the next page.
        if (adapter.getData().size() == 0) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        ++page;
        presenter.loadSongs(page);
    }

    private void onItemClick(ItemViewHolder holder, View view, int position) {
        // The item's getUrl value is compared with the YouTube source constant: a match opens the
        // YouTube artist screen with the item, and anything else opens the playlist details with 9
        // and the item as extras.
        String from = adapter.getItem(position).getUrl();
        if (TextUtils.equals(from, ResourceSource.YOUTUBE_TYPE)) {
            startActivitySafely(this, new Intent(this, YtSingerDetailsActivity.class)
                    .putExtra("INTENT_KEY", adapter.getItem(position)));
        }
        else {
            startActivitySafely(this, new Intent(this, SonglistDetailsActivity.class)
                    .putExtra("INTENT_KEY", 9)
                    .putExtra("INTENT_KEY2", adapter.getItem(position)));
        }
    }

    @Override
    public void onDataLoaded(List<SongInfo> musics) {
        // In the Loading state the result is appended, and an empty or null result marks the end;
        // otherwise it replaces the list.
        if (binding.refreshLayout.getState() == RefreshState.Loading) {
            if (musics == null || musics.size() == 0) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
            else {
                binding.refreshLayout.finishLoadMore(true);
                adapter.addData(musics);
            }
        }
        else {
            if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                binding.refreshLayout.finishRefresh(true);
                // After the first refresh finishes, pull-to-refresh is turned off, so later pages
                // arrive only through load-more.
                binding.refreshLayout.setEnableRefresh(false);
            }
            adapter.setList(musics);
        }
        // Fewer than 30 items counts as the last page. For example, 30 items keep load-more on,
        // while 12 items or null turn it off. This check runs after both a refresh and a
        // load-more.
        if (musics == null || musics.size() < 30) {
            binding.refreshLayout.setEnableLoadMore(false);
        }
        if (adapter.getData().size() == 0) {
            // The empty view is set whenever the adapter ends up empty, whether its list was just
            // replaced or appended to.
            adapter.setEmptyView(R.layout.bv);
        }
    }

    @Override
    public void onPageLoaded(ArtistPageResult selection) {
    }

    /* Event Handling */

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void refreshFindData(MusicAvailabilityEvent event) {
        // In playlist mode the list comes from the presenter, so availability events do not touch
        // it.
        if (isPlaylistMode)
            return;
        if (BaseApplication.getInstance().getUserInfo() != null) {
            loadPlayerSongs();
        }
    }

    // Starts the activity through SafeDK's ad-click tracking; a null intent is ignored.
    public static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "butterknife");
        activity.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Reports the touch to SafeDK, then returns the normal dispatch result unchanged.
        DetectTouchUtils.activityOnTouch("butterknife", me);
        return super.dispatchTouchEvent(me);
    }

}
