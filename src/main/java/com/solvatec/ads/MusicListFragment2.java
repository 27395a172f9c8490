/*
 * Shows songs in a RecyclerView inside a layout that supports pull-to-refresh and load-more, and
 * the type argument from newInstance picks the source. loadData asks the presenter for that
 * source. The view callback showMusicList fills the adapter and passes any non-empty result to
 * presenter.setSongs. The page field drives paging: refresh resets it to 1 and load-more
 * increments it before loadPage. setupViews registers with EventBus and onDestroyView unregisters,
 * and the subscribers reload or update the list on the main thread. Child clicks on an item open
 * an edit popup or start a download, and a long click plays the whole list from that item.
 */
package com.solvatec.ads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.library.musicplay.greendao.MusicEntity;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.solvatec.solvatec.activity.popup.EditPopup;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * The list source depends on type: 0 recent plays, 2 the favourites (loadAll), 3 downloads. Any
 * other value pages through loadPage with refresh and load-more.
 */
public class MusicListFragment2 extends BasePlayFragment<MusicPresenter> implements MusicView2 {
    /**
     * Starts at 0, so the first loadData on a paged list requests page 0, while a pull-to-refresh
     * requests page 1.
     */
    public int page;
    public SearchFragmentBinding binding;
    public MusicListAdapter adapter;

    public int type;
    /**
     * Created on the first menu click and reused for later items.
     */
    public EditPopup editPopup;

    public static MusicListFragment2 newInstance(int type) {
        MusicListFragment2 searchFragment = new MusicListFragment2();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        searchFragment.setArguments(bundle);
        return searchFragment;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        binding = SearchFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        component.inject(this);
    }

    @Override
    public void onDataChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setDownloadCount(int position) {

    }

    @Override
    public void showMusicList(List<MusicEntity> mlist) {
        // Only type 1 appends or replaces depending on the refresh state, and every other type
        // replaces the rows with setList.
        if (type == 1) {
            // A load-more appends the next page, or shows no-more when nothing came back. In any
            // other state the results replace the list.
            if (binding.refreshLayout.getState() == RefreshState.Loading) {
                if (mlist == null || mlist.isEmpty()) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    binding.refreshLayout.finishLoadMore(true);
                    adapter.addData(mlist);
                }
            } else {
                if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh(true);
                    binding.refreshLayout.setEnableRefresh(true);
                }
                adapter.setNewData(mlist);
            }
        } else {
            adapter.setList(mlist);
        }
        // A null or empty result leaves the presenter's songs as they were.
        if (mlist != null && !mlist.isEmpty()) {
            presenter.setSongs(mlist);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments type stays 0, so the fragment loads the recent plays.
            type = bundle.getInt("type");
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops the subscribers, which touch the adapter, once the view is
        // gone, and setupViews registers again when a new view is built.
        EventBusHelper.getInstance().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void setupViews(View rootView) {
        // Registering per view rather than in onCreate pairs it with the unregister in
        // onDestroyView each time the view is recreated.
        EventBusHelper.getInstance().register(this);
        // The adapter starts without data, so the empty layout set below shows until showMusicList
        // supplies songs.
        adapter = new MusicListAdapter(R.layout.cu, null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.bv);

        // Listeners need both the binding and the adapter, so they are attached only after both
        // exist.
        setupListeners();
    }

    public final void setupListeners() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // With no rows loaded yet, load-more ends at once instead of asking for a later
                // page.
                if (adapter.getData().isEmpty()) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // For example, once pages 1 and 2 are shown, page becomes 3 before the
                    // request.
                    page++;
                    presenter.loadPage(page);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Starting over at page 1 while the layout is refreshing makes showMusicList
                // replace the rows instead of appending for type 1.
                page = 1;
                presenter.loadPage(page);
            }
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick((ItemViewHolder) adapter, view, position);
        });
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            onItemLongClick((ItemViewHolder) adapter, view, position);
            // Returning true consumes the long click so no further click handling runs.
            return true;
        });
    }

    /***
     * 设置数据
     */
    @Override
    public void loadData() {
        if (type == 2) {
            presenter.loadAll();
        } else if (type == 3) {
            presenter.loadDownloads(true);
        } else if (type == 0) {
            presenter.loadRecent();
        } else {
            // Only the paged branch turns on both refresh and load-more before it asks for the
            // current page.
            binding.refreshLayout.setEnableRefresh(true);
            binding.refreshLayout.setEnableLoadMore(true);
            presenter.loadPage(page);
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void refreshMusic(MusicRefreshEvent event) {
        // Updates the playing mark of the song whose id the event carries.
        adapter.setPlaying(event.getMusicId(), event.isPlaying());
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void refreshMusic(DownloadFinishedEvent event) {
        DebugLogger.logDebug("====dow3==");
        // The downloads list reloads so the finished download appears, while other lists keep
        // their rows and pass them to presenter.setSongs again.
        if (type == 3) {
            presenter.loadDownloads(true);
        } else {
            presenter.setSongs(adapter.getData());
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void refreshMusic(PlayCountOverflowEvent event) {
        // Only the recent-plays list reloads on this event.
        if (type == 0) {
            presenter.loadRecent();
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void refreshMusic(PlaylistUpdatedEvent event) {
        // Only the type 2 list reloads when a playlist changes.
        if (type == 2) {
            presenter.loadAll();
        }
    }

    private void onItemLongClick(ItemViewHolder item, View view, int position) {
        ((BasePlayerActivity) requireActivity()).playList(adapter.getData(), position);
    }

    private void onItemChildClick(ItemViewHolder item, View view, int position) {
        // R.id.mu opens the edit popup and R.id.mt requests a download, and other child views do
        // nothing.
        if (view.getId() == R.id.mu) {
            if (editPopup == null) {
                editPopup = new EditPopup(requireContext());
            }
            // The listener is replaced on each click, so the popup's action removes the row that
            // was clicked most recently.
            editPopup.setActionListener(() -> {
                updateItem(position);
            });
            int ctype;
            // Popup mode follows the list type: recent plays give 4 (delete from recent),
            // downloads give 2, others give 0.
            if (type == 0) {
                ctype = 4;
            } else if (type == 3) {
                ctype = 2;
            } else {
                ctype = 0;
            }
            editPopup.bindSong(adapter.getItem(position), ctype, null);

        } else if (view.getId() == R.id.mt) {
            // A song already marked as downloaded only shows a message, and any other song goes to
            // downloadEntity.
            if (adapter.getItem(position).getIsDownload()) {
                showMessage(getString(R.string.download_ed));
            } else {
                downloadEntity(adapter.getItem(position));
            }
        }
    }

    private void updateItem(int position) {
        // Removes the row at the position captured when the popup listener was set.
        adapter.removeAt(position);
    }

}
