/*
 * Shows song categories in a three-column grid, loaded page by page through LeaderPresenter.
 * initPlayerPanel starts an automatic refresh; refresh requests page 1 and load-more requests the
 * next page. The presenter answers through showLeaders, which replaces or appends data depending
 * on the refresh layout's state. Tapping a category opens SonglistDetailsActivity with the item
 * and its position.
 */
package com.solvatec.solvatec.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.BasePlayerActivity;
import com.solvatec.ads.ItemViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.solvatec.ads.LeaderPresenter;
import com.solvatec.ads.LeaderView;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.solvatec.ads.PlayerActivityBinding;
import com.solvatec.ads.SongCategory;
import com.solvatec.ads.SonglistAdapter;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.List;

public class LeaderActivity extends BasePlayerActivity<LeaderPresenter> implements LeaderView {

    public PlayerActivityBinding binding;
    public SonglistAdapter adapter;
    /**
     * Number of the last page requested. Refresh resets it to 1, and each load-more adds one
     * before asking the presenter.
     */
    public int currentPage;

    @Override
    public View createContentView() {
        binding = PlayerActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initLayout() {
        appConfig.visitLeader(this);
    }

    @Override
    public void setupToolbar() {
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new SonglistAdapter(R.layout.cs, null);
        binding.recyclerView.setAdapter(adapter);
        bindListeners();
    }

    public final void bindListeners() {
        binding.refreshLayout.setOnRefreshListener((refreshLayout) -> onRefresh(refreshLayout));
        binding.refreshLayout.setOnLoadMoreListener((refreshLayout) -> onLoadMore(refreshLayout));
        adapter.setOnItemClickListener((holder, view, position) -> onItemClick((ItemViewHolder) holder, view, position));
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        currentPage = 1;
        presenter.loadPage(currentPage);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // With nothing loaded yet there is no next page to request, so loading ends as no more
        // data and the page number stays the same.
        if (adapter.getData().size() == 0) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        currentPage++;
        presenter.loadPage(currentPage);
    }

    private void onItemClick(ItemViewHolder holder, View view, int position) {
        // INTENT_KEY 6, the tapped item and its position go to the details screen through
        // safedkStartActivity.
        safedkStartActivity(this, new Intent(this, SonglistDetailsActivity.class)
                .putExtra("INTENT_KEY", 6)
                .putExtra("INTENT_KEY2", adapter.getItem(position))
                .putExtra("INTENT_KEY3", position)
        );
    }

    @Override
    public void initPlayerPanel() {
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void showLeaders(List<SongCategory> list) {
        // The layout state tells which request this answer belongs to. Loading means a load-more,
        // so the list is appended; otherwise the list replaces the adapter data.
        if (binding.refreshLayout.getState() == RefreshState.Loading) {
            if (list == null || list.size() == 0) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                binding.refreshLayout.finishLoadMore(true);
                adapter.addData(list);
            }
        } else {
            if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                binding.refreshLayout.finishRefresh(true);
                // A refresh clears the no-more-data flag and re-enables loading, so paging can
                // start over.
                binding.refreshLayout.setNoMoreData(false);
                binding.refreshLayout.setEnableLoadMore(true);
            }
            adapter.setList(list);
        }
        // Checked after the branches, so a short first page also ends paging. A refresh returning
        // 30 items keeps load-more on; a following page of 12 is appended, and then load-more is
        // turned off.
        if (list == null || list.size() < 30) {
            binding.refreshLayout.setEnableLoadMore(false);
        }
        // Runs after replacing or appending, so the empty view shows only when the adapter holds
        // nothing.
        if (adapter.getData().size() == 0) {
            adapter.setEmptyView(R.layout.bv);
        }
    }

    // Starts the activity through SafeDK so ad clicks in the intent are detected
    public static void safedkStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        // A null intent starts nothing and is not reported.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "butterknife");
        activity.startActivity(intent);
    }

    // Reports touches to SafeDK before normal dispatch
    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        DetectTouchUtils.activityOnTouch("butterknife", me);
        return super.dispatchTouchEvent(me);
    }
}
