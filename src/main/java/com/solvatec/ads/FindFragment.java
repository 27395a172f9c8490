package com.solvatec.ads;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.library.musicplay.greendao.MusicEntity;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.solvatec.activity.LeaderActivity;
import com.solvatec.solvatec.activity.MusicActivity;
import com.solvatec.solvatec.activity.SearchActivity;
import com.solvatec.solvatec.activity.SingerActivity;
import com.solvatec.solvatec.activity.SonglistDetailsActivity;
import com.solvatec.solvatec.activity.YtSingerDetailsActivity;
import com.solvatec.solvatec.activity.popup.EditPopup;
import com.solvatec.solvatec.app.App;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Home feed fragment with chart, artist, track, album and playlist lists. It registers on the
 * EventBus in setupViews and unregisters in onDestroy, so its subscriber methods only run between
 * the two.
 */
public class FindFragment extends BasePlayFragment<MusicPresenter2> implements MusicView3 {

    public EditPopup popup;

    public MusicListAdapter artistAdapter;
    public MusicListAdapter trackAdapter;
    public SongListAdapter3 playlistAdapter;
    public SongListAdapter2 albumAdapter;

    public SongListAdapter4 chartAdapter;
    public int resumeCount;
    public boolean firstResume = true;
    public boolean hasStoragePermission;


    /**
     * The type is stored in the arguments bundle under "type", which Fragment keeps across
     * recreation.
     */
    public static FindFragment newInstance(int type) {
        FindFragment fragment = new FindFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        binding = HomeScreenBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    public HomeScreenBinding binding;

    /**
     * Ignored while the fragment is not visible. Stopping a refresh always goes through. Starting
     * one counts toward resumeCount, which this class never resets, so after ten starts later
     * requests are dropped.
     */
    public void toggleRefresh(boolean isRefresh) {
        if (!getUserVisibleHint()) {
            return;
        }
        if (!isRefresh) {
            binding.refreshView.releaseAd();
        } else {
            resumeCount++;
            if (resumeCount > 10) {
                return;
            }
            binding.refreshView.refreshAd();

        }
    }


    /**
     * Needs every adapter and the binding to exist already, so it runs at the end of setupViews.
     * Detail screens are opened with INTENT_KEY codes 12 (chart), 9 (playlist) and 2 (album).
     */
    public final void bindListeners() {
        chartAdapter.setOnItemClickListener((view, itemView, position) -> {
            safeStartActivity(this, new Intent(requireActivity(), SonglistDetailsActivity.class).putExtra("INTENT_KEY", 12).putExtra("INTENT_KEY2", chartAdapter.getItem(position)));
        });
        artistAdapter.setOnItemClickListener((view, itemView, position) -> {
            ((BasePlayerActivity) requireActivity()).playList(artistAdapter.getData(), position);
        });
        // The popup is created once and reused. Its action listener is replaced on every click so
        // a removal applies to the row that opened it.
        artistAdapter.setOnItemChildClickListener((view, itemView, position) -> {
            if (popup == null) {
                popup = new EditPopup(requireContext());
            }
            popup.setActionListener(() -> {
                artistAdapter.removeAt(position);
            });
            popup.bindSong(artistAdapter.getItem(position), 1, null);
        });
        trackAdapter.setOnItemClickListener((view, itemView, position) -> {
            ((BasePlayerActivity) requireActivity()).playList(trackAdapter.getData(), position);
        });

        // Two child views are told apart by id. One opens the edit popup in mode 0; the other
        // starts a download unless the track is already marked downloaded.
        trackAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.mu) {
                if (popup == null) {
                    popup = new EditPopup(requireContext());
                }
                popup.bindSong(trackAdapter.getItem(position), 0, null);
            } else if (view.getId() == R.id.mt) {
                if (trackAdapter.getItem(position).getIsDownload()) {
                    showMessage(getString(R.string.download_ed));
                } else {
                    downloadEntity(trackAdapter.getItem(position));
                }


            }
        });
        // YouTube playlists go to YtSingerDetailsActivity with the item itself; any other source
        // opens the song list screen with code 9.
        playlistAdapter.setOnItemClickListener((view, itemView, position) -> {
            if (playlistAdapter.getData().size() > 0 &&
                    TextUtils.equals(playlistAdapter.getItem(position).getUrl(), ResourceSource.YOUTUBE)) {
                safeStartActivity(this, new Intent(requireActivity(), YtSingerDetailsActivity.class).putExtra("INTENT_KEY", playlistAdapter.getItem(position)));
            } else {
                safeStartActivity(this, new Intent(requireActivity(), SonglistDetailsActivity.class).putExtra("INTENT_KEY", 9).putExtra("INTENT_KEY2", playlistAdapter.getItem(position)));
            }
        });
        albumAdapter.setOnItemClickListener((view, itemView, position) -> {
            safeStartActivity(this, new Intent(requireActivity(), SonglistDetailsActivity.class).putExtra("INTENT_KEY", 2).putExtra("INTENT_KEY2", albumAdapter.getItem(position)));
        });
        binding.layoutParty.setOnClickListener(v -> onMusicClick(v));
        binding.layoutAdsContainer.setOnClickListener(v -> onFavoritesClick(v));
        binding.vForeground.setOnClickListener(v -> onSearchClick(v));
        binding.layoutTitleContainer.setOnClickListener(v -> onSingerClick(v));
        binding.layoutListContainer.setOnClickListener(v -> onLeaderClick(v));

    }


    /**
     * Results are passed on to the popup only when one has been created.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (popup != null) {
            popup.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        EventBusHelper.getInstance().unregister(this);
        super.onDestroy();
    }


    /**
     * The first resume is skipped. Every later resume resets pull-to-refresh and starts it again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!firstResume) {
            binding.refreshView.resumeAd();
            binding.refreshView.refreshAd();
        }
        firstResume = false;

    }

    @Override
    public void initViews() {
        component.inject(this);
    }


    /**
     * Returns early until setupViews has built the adapters, because events and visibility changes
     * can arrive first. prepare() runs before the lists are read. Download flags are refreshed
     * after the track list is replaced, so they match the new items.
     */
    public void applyData(FeedInfo data) {
        if (trackAdapter == null) {
            return;
        }
        data.prepare();
        binding.contentLayout.setVisibility(View.GONE);
        trackAdapter.setNewData(data.getTracks());
        chartAdapter.setNewData(SongListMapper.toCharts(BaseApplication.getInstance().getUserInfo()));

        playlistAdapter.setNewData(data.getPlaylists());
        albumAdapter.setNewData(data.getAlbums());
        presenter.updateDownloadState(trackAdapter.getData());

    }

    @Override
    public void setupViews(View view) {
        // Paired with the unregister in onDestroy.
        EventBusHelper.getInstance().register(this);
        // At config level 2 or below the content layout starts hidden.
        if (BaseApplication.getInstance().getAdController().getMediaType() <= 2) {
            binding.contentLayout.setVisibility(View.GONE);
        }


        binding.firstList.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        chartAdapter = new SongListAdapter4(R.layout.cm, null, R.drawable.fv);
        binding.firstList.setAdapter(chartAdapter);

        binding.rvContent.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        artistAdapter = new MusicListAdapter(R.layout.cx, null);

        // In a horizontal GridLayoutManager the span count is the number of rows. Here that means
        // 4 rows scrolling sideways, and 3 rows for the track list below.
        binding.fourthList.setLayoutManager(new GridLayoutManager(requireContext(), 4, LinearLayoutManager.HORIZONTAL, false));
        binding.fourthList.setAdapter(artistAdapter);

        trackAdapter = new MusicListAdapter(R.layout.cx, null);
        binding.thirdList.setLayoutManager(new GridLayoutManager(requireContext(), 3, LinearLayoutManager.HORIZONTAL, false));
        binding.thirdList.setAdapter(trackAdapter);

        albumAdapter = new SongListAdapter2(R.layout.cs, null);
        binding.fifthList.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        binding.fifthList.setAdapter(albumAdapter);

        playlistAdapter = new SongListAdapter3(R.layout.d4, null);
        binding.sixthList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.sixthList.setAdapter(playlistAdapter);

        bindListeners();
    }


    /**
     * Shows cached feed data first, and refreshes songs and albums only when cached data exists.
     * Local music needs READ_MEDIA_AUDIO on API 33+ and WRITE_EXTERNAL_STORAGE on API 23–32. Below
     * 23 permissions are granted at install, so the load always runs there.
     */
    @Override
    public void loadData() {
        if (((App) BaseApplication.getInstance()).getFindResult() != null) {
            applyData(((App) BaseApplication.getInstance()).getFindResult());
        }
        if (BaseApplication.getInstance().getUserInfo() != null) {
            refreshSongs();
        }
        if (BaseApplication.getInstance().getMusicInfo() != null) {
            refreshAlbums();
        }
        if (Build.VERSION.SDK_INT >= 33) {
            if (ColorResolver.checkSelfPermission(requireActivity(),
                    Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                hasStoragePermission = true;
                presenter.loadLocalMusic(requireActivity());
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ColorResolver.checkSelfPermission(requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                hasStoragePermission = true;
                presenter.loadLocalMusic(requireActivity());
            }
        } else {
            hasStoragePermission = true;
            presenter.loadLocalMusic(requireActivity());
        }

    }

    /**
     * Does nothing once permission has been recorded, so local music is loaded at most once
     * through this path. The presenter check allows calls before it is attached. Below API 23
     * loadData has already covered the load.
     */
    public void ensureMusicLoaded() {
        if (hasStoragePermission) return;
        if (Build.VERSION.SDK_INT >= 33) {
            if (ColorResolver.checkSelfPermission(requireActivity(),
                    Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                hasStoragePermission = true;
                if (presenter != null) {
                    presenter.loadLocalMusic(requireActivity());
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ColorResolver.checkSelfPermission(requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                hasStoragePermission = true;
                if (presenter != null) {
                    presenter.loadLocalMusic(requireActivity());
                }
            }
        }
    }


    /**
     * Both refresh helpers trigger the same application-wide refreshData.
     */
    public final void refreshSongs() {
        BaseApplication.getInstance().presenter.refreshData();
    }

    public final void refreshAlbums() {
        BaseApplication.getInstance().presenter.refreshData();
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void refreshFindData(FindSuccessEvent event) {
        // Skipped when the fragment is not attached or there is no cached feed.
        if (((App) BaseApplication.getInstance()).getFindResult() != null && isAdded()) {
            applyData(((App) BaseApplication.getInstance()).getFindResult());

            if (BaseApplication.getInstance().getUserInfo() != null) {
                refreshSongs();
            }

            if (BaseApplication.getInstance().getMusicInfo() != null) {
                refreshAlbums();
            }


        }

    }

    /**
     * A charts page that arrives later (refreshSongs runs the probe again) fills the chart row.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void refreshCharts(MusicAvailabilityEvent event) {
        if (chartAdapter != null) {
            chartAdapter.setNewData(SongListMapper.toCharts(BaseApplication.getInstance().getUserInfo()));
        }
    }

    @Override
    public void onSyncFinished() {
    }

    /**
     * Assumes setupViews has already created trackAdapter.
     */
    @Override
    public void onDataChanged() {
       trackAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSongsLoaded(List<MusicEntity> data) {
        // Locally loaded songs fill artistAdapter.
        artistAdapter.setNewData(data);
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void refreshMusic(DownloadFinishedEvent event) {
        presenter.updateDownloadState(trackAdapter.getData());
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void refreshMusic(MusicRefreshEvent event) {
        // The event may arrive before setupViews has created the adapter.
        if (trackAdapter != null) {
            trackAdapter.setPlaying(event.getSongId(), event.getState());
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible while attached restarts the refresh and re-applies any cached feed.
        if (isAdded() && isVisibleToUser) {
            binding.refreshView.resumeAd();
            binding.refreshView.refreshAd();
            if (((App) BaseApplication.getInstance()).getFindResult() != null) {
                applyData(((App) BaseApplication.getInstance()).getFindResult());
            }
        }
    }


    private void onSearchClick(View view) {
        safeStartActivity(this, new Intent(requireActivity(), SearchActivity.class));
    }

    private void onFavoritesClick(View view) {
        safeStartActivity(this, new Intent(requireActivity(), SonglistDetailsActivity.class).putExtra("INTENT_KEY", 4));
    }

    private void onMusicClick(View view) {
        safeStartActivity(this, new Intent(requireActivity(), MusicActivity.class).putExtra("INTENT_KEY", 3));
    }

    private void onSingerClick(View view) {
        // Does nothing when there are no playlists. The boolean extra is true when the first
        // playlist is not from YouTube.
        if (playlistAdapter.getData().size() > 0) {
            safeStartActivity(this, new Intent(requireActivity(), SingerActivity.class).putExtra("INTENT_KEY", !TextUtils.equals(playlistAdapter.getItem(0).getUrl(), ResourceSource.YOUTUBE)));
        }
    }

    private void onLeaderClick(View view) {
        safeStartActivity(this, new Intent(requireActivity(), LeaderActivity.class));
    }

    // Starts the activity after reporting the intent to the SafeDK brand-safety tracker.
    public static void safeStartActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        // A null intent is dropped before it is reported or started.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "butterknife");
        fragment.startActivity(intent);
    }

}
