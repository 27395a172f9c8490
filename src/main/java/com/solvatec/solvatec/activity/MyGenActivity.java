/*
 * Shows song lists in a two-column grid that is filled page by page through pull-to-refresh and
 * load-more. A boolean intent extra picks which presenter call supplies the pages and which
 * placeholder drawable the adapter uses. Refresh resets page to 1, load-more increments it, and
 * showSongs either replaces or appends the result depending on the layout's current state. Tapping
 * a card opens a details screen with the chosen entity.
 */
package com.solvatec.solvatec.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.library.musicplay.greendao.SongListEntity;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.ActivityMyGenBinding;
import com.solvatec.ads.BasePlayerActivity;
import com.solvatec.ads.ItemViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.solvatec.ads.MyGenPresenter;
import com.solvatec.ads.MyGenView;
import com.solvatec.ads.SongListAdapter4;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.List;

public class MyGenActivity extends BasePlayerActivity<MyGenPresenter> implements MyGenView {
    public SongListAdapter4 adapter;
    public ActivityMyGenBinding binding;
    /**
     * Set to 1 by each refresh and raised by one per load-more, so it always names the last page
     * requested.
     */
    public int page;
    // Selects which lists the presenter loads and the placeholder drawable.
    public boolean useFirstStyle;

    public final void bindListeners() {
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        adapter.setOnItemClickListener((helper, view, position) -> {
            onItemClick((ItemViewHolder) helper, view, position);
        });
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    public View createContentView() {
        binding = ActivityMyGenBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initPlayerPanel() {
        // Starting a refresh triggers onRefresh, which loads page 1; no data is requested directly
        // here.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void initLayout() {
        appConfig.visitMy(this);
    }

    @Override
    public void setupToolbar() {
        // Defaults to true when the extra is absent.
        useFirstStyle = getIntent().getBooleanExtra("INTENT_KEY", true);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new SongListAdapter4(R.layout.cl, null, useFirstStyle? R.drawable.fv: R.drawable.jl);
        binding.recyclerView.setAdapter(adapter);
        bindListeners();
    }

    private void onItemClick(ItemViewHolder helper, View view, int position) {
        // Passes the fixed code 12 and the tapped entity to the details screen.
        startActivityTracked(this, new Intent(MyGenActivity.this, SonglistDetailsActivity.class)
                .putExtra("INTENT_KEY", 12)
                .putExtra("INTENT_KEY2", adapter.getItem(position)));
    }

    private void onRefresh(RefreshLayout smartRefreshLayout) {
        page = 1;
        if(useFirstStyle){
            presenter.loadPrimaryLists(page);
        } else {
            presenter.loadSecondaryLists(page);
        }
    }

    private void onLoadMore(RefreshLayout smartRefreshLayout) {
        // With nothing loaded there is no next page to ask for, so the load-more is closed at once
        // and page stays unchanged.
        if (adapter.getData().size() == 0) {
            binding.refreshLayout.finishLoadMore();
            return;
        }
        page += 1;
        if(useFirstStyle){
            presenter.loadPrimaryLists(page);
        } else {
            presenter.loadSecondaryLists(page);
        }
    }

    @Override
    public void showSongs(List<SongListEntity> songs) {
        // The layout's state tells a load-more result, which is appended, apart from a refresh
        // result, which replaces the list.
        if (binding.refreshLayout.getState() == RefreshState.Loading) {
            if (songs == null || songs.size() == 0) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                binding.refreshLayout.finishLoadMore(true);
                adapter.addData(songs);
            }
        } else {
            if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                binding.refreshLayout.finishRefresh(true);
                // A fresh first page clears any earlier "no more data" mark so paging can start
                // again.
                binding.refreshLayout.setNoMoreData(false);
                binding.refreshLayout.setEnableLoadMore(true);
            }
            adapter.setList(songs);
        }
        // A page with fewer than 30 items is taken as the last one: 30 items leave load-more on,
        // 12 turn it off.
        if (songs.size() < 30) {
            binding.refreshLayout.setEnableLoadMore(false);
        }
        // Checked after either path, so an empty refresh shows the empty layout.
        if (adapter.getData().size() == 0) {
            adapter.setEmptyView(R.layout.bv);
        }
    }

    // Logs the call and reports the intent for ad-click detection before starting it.
    public static void startActivityTracked(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "butterknife");
        activity.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        DetectTouchUtils.activityOnTouch("butterknife", me);
        return super.dispatchTouchEvent(me);
    }
}
