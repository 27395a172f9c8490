/*
 * Loads and shows an artist's page of results in a three-column grid, with pull-to-refresh and
 * load-more. setupToolbar reads the artist item and keyword from the intent, builds the adapter
 * and wires the listeners. initPlayerPanel starts a refresh, which asks the presenter for the
 * first page. The presenter answers through onPageLoaded or onDataLoaded, which append on
 * load-more and replace on refresh. pageToken is shared state: each page result sets it, load-more
 * sends it back, and it decides whether load-more stays enabled.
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

public class YtmSearchSingerActivity extends BasePlayerActivity<SingerPresenter> implements SingerView {

    public ActivitySingerBinding binding;
    public SongListAdapter3 adapter;
    /**
     * Item passed in by the caller; its title names the toolbar, and its browse id (plus params on
     * refresh) goes into every page request.
     */
    public ItemHeader singer;
    public String keyword;
    /**
     * Continuation token from the last page result; null or empty turns load-more off.
     */
    public String pageToken;


    @Override
    public View createContentView() {
        binding = ActivitySingerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }



    @Override
    public void setupToolbar() {
        // Both extras may be absent; only the title is guarded against a null item.
        singer = getIntent().getParcelableExtra("INTENT_KEY");
        keyword = getIntent().getStringExtra("INTENT_KEY2");
        if (singer != null) {
            binding.titleBar.setMidTitleText(singer.getTitle());
        }
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        // Starts with no data; the load callbacks fill it.
        adapter = new SongListAdapter3(R.layout.d1, null);
        binding.recyclerView.setAdapter(adapter);
        BaseApplication.getInstance().isAdsEnabled();


         bindListeners();
    }

    public final void bindListeners() {
        binding.refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        binding.refreshLayout.setOnLoadMoreListener(layout -> onMoreClick(layout));
        adapter.setOnItemClickListener((holder, view, position) -> onItemClick((ItemViewHolder) holder, view, position));
    }

    private void onMoreClick(RefreshLayout layout) {
        // With nothing shown yet there is no page to continue, so the footer is closed at once
        // instead of issuing a request.
        if (adapter.getData().size() == 0) {
            binding.refreshLayout.finishLoadMore();
            return;
        }
        // Load-more sends no params and the stored token, so the presenter continues from the last
        // page.
        presenter.loadSingerPage(null, singer.getBrowseId(), keyword, pageToken, false);
    }

    private void onItemClick(ItemViewHolder holder, View view, int position) {
        // Items whose album field equals ResourceSource.ARTIST open another artist page; all
        // others open a song list page.
        if (TextUtils.equals(adapter.getItem(position).getAlbum(), ResourceSource.ARTIST)) {
            startActivityWithSafeDk(this, new Intent(this, YtSingerDetailsActivity.class).putExtra("INTENT_KEY", adapter.getItem(position)));
        } else {
            // Passes the constant 9 under INTENT_KEY and the tapped item under INTENT_KEY2.
            startActivityWithSafeDk(this, new Intent(this, SonglistDetailsActivity.class).putExtra("INTENT_KEY", 9).putExtra("INTENT_KEY2", adapter.getItem(position)));
        }
    }

    // Starts the activity through the SafeDK ad-click detection.
    public static void startActivityWithSafeDk(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        // A null intent is dropped without starting anything.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "butterknife");
        activity.startActivity(intent);
    }



    @Override
    public void onDataLoaded(List<SongInfo> data) {
        // Loading means a load-more is running: an empty batch marks the end of the list,
        // otherwise the batch is appended.
        if (binding.refreshLayout.getState() == RefreshState.Loading) {
            if (data == null || data.size() == 0) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                binding.refreshLayout.finishLoadMore(true);
                adapter.addData(data);
            }
        } else {
            // Any other state replaces the list; after a refresh the no-more flag is cleared so
            // paging can resume.
            if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                binding.refreshLayout.finishRefresh(true);
                binding.refreshLayout.setNoMoreData(false);
            }
            adapter.setNewData(data);
        }
        // A short batch is taken as the last one: 25 items disable load-more, while 30 leave it as
        // it was.
        if (data == null || data.size() < 30) binding.refreshLayout.setEnableLoadMore(false);
        if (adapter.getData().size() == 0) {
            adapter.setEmptyView(R.layout.bv);
        }
    }


    private void onRefresh(RefreshLayout layout) {
        // Sends the artist's params and a null token so the first page comes back.
        presenter.loadSingerPage(singer.getParams(), singer.getBrowseId(), keyword, null, false);
    }

    @Override
    public void initPlayerPanel() {
        // autoRefresh fires the refresh listener, which runs onRefresh.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void onPageLoaded(ArtistPageResult data) {
        // A null result only stops the spinner; the list and pageToken are kept.
        if (data == null) {
            if (binding.refreshLayout.getState() == RefreshState.Loading) {
                binding.refreshLayout.finishLoadMore(true);
            } else if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                binding.refreshLayout.finishRefresh(true);
            }
            return;
        }
        // Stored before the list changes, so the next load-more uses this page's token.
        pageToken = data.getNextPageToken();
        binding.refreshLayout.setEnableLoadMore(!TextUtils.isEmpty(pageToken));
        if (binding.refreshLayout.getState() == RefreshState.Loading) {
            binding.refreshLayout.finishLoadMore(true);
            adapter.addData(data.getItems());
        } else {
            if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                binding.refreshLayout.finishRefresh(true);
                binding.refreshLayout.setNoMoreData(false);
            }
            adapter.setNewData(data.getItems());
        }
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {
        // Passes each touch to DetectTouchUtils before the normal dispatch and returns that
        // dispatch's result.
        DetectTouchUtils.activityOnTouch("butterknife", event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void initLayout() {
        appConfig.visitYtmSearchSinger(this);
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
