/*
 * Shows one of four song lists, picked by an int intent extra: downloaded, recently played, local,
 * or in-progress downloads. setupToolbar reads the mode, builds the adapter and wires the click
 * handlers. initPlayerPanel sets the title and asks the presenter for the matching data, which
 * comes back through showMusicList. Bus events reload or mark rows only for the mode they concern.
 * In mode 4 a callback object is registered with the download service and updates, removes or
 * redraws rows by song id.
 */
package com.solvatec.solvatec.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.library.musicplay.DownloadCallback;
import com.library.musicplay.greendao.MusicEntity;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.ActivityMusicBinding;
import com.solvatec.ads.BasePlayerActivity;
import com.solvatec.ads.DebugLogger;
import com.solvatec.ads.DownloadFinishedEvent;
import com.solvatec.ads.EventBusHelper;
import com.solvatec.ads.EventSubscriber;
import com.solvatec.ads.ItemViewHolder;
import com.solvatec.ads.LocalMusicChangedEvent;
import com.solvatec.ads.MusicListAdapter;
import com.solvatec.ads.MusicPresenter;
import com.solvatec.ads.MusicRefreshEvent;
import com.solvatec.ads.MusicView2;
import com.solvatec.solvatec.activity.popup.EditPopup;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

public class MusicActivity extends BasePlayerActivity<MusicPresenter> implements MusicView2 {

    public MusicListAdapter adapter;
    public ActivityMusicBinding binding;
    // 1: downloaded, 2: recently played, 3: local music, 4: downloading
    public int mode;

    @Override
    public View createContentView() {
        binding = ActivityMusicBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initPlayerPanel() {
        // Depends on mode already being set by setupToolbar; before that it is 0 and no branch
        // runs.
        switch (mode) {
            case 1:
                binding.titleBar.setMidTitleText(getString(R.string.download_ed));
                // The downloaded list is loaded with true and the in-progress list with false, so
                // the same presenter call serves modes 1 and 4.
                presenter.refreshDownloadedFiles();
                presenter.loadDownloads(true);
                break;
            case 2:
                binding.titleBar.setMidTitleText(getString(R.string.recent_play));
                presenter.loadRecent();
                break;
            case 3:
                binding.titleBar.setMidTitleText(getString(R.string.main_local_music));
                presenter.loadLocalMusic();
                break;
            case 4:
                binding.titleBar.setMidTitleText(getString(R.string.download_ing));
                presenter.loadDownloads(false);
                break;
        }
    }

    @Override
    public void initLayout() {
        appConfig.visitMusic(this);
    }

    @Override
    public void setupToolbar() {
        // Registration comes before the adapter is created, which is why the MusicRefreshEvent
        // handler checks adapter for null.
        EventBusHelper.getDefault().register(this);
        mode = getIntent().getIntExtra("INTENT_KEY", 2);
        adapter = new MusicListAdapter(R.layout.cu, null, mode, false);
        if (mode == 4) {
            // Turning off change animations keeps the frequent notifyItemChanged calls from
            // download progress from cross-fading the row on every update; requireNonNull throws
            // if the list has no animator.
            RecyclerView.ItemAnimator itemAnimator = binding.recyclerView.getItemAnimator();
            Objects.requireNonNull(itemAnimator);
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        bindListeners();
    }

    @Override
    public void onPlayerReady() {
        super.onPlayerReady();
        if (mode == 4) {
            try {
                // Registration here pairs with the unregister in onPlaybackIdle and happens only
                // for the downloading list.
                downloadService.registerCallback(downloadCallback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public final void bindListeners() {
        adapter.setOnItemChildClickListener((h, v, i) -> showItemMenu((ItemViewHolder) h, v, i));

        binding.titleBar.setBarRightClickListener(MusicActivity.this::openDownloadList);

        adapter.setOnItemClickListener((helper, view, position) -> {
            onItemClick((ItemViewHolder) helper, view, position);
        });
    }

    /**
     * In mode 4 a child click cancels that download; in the other modes it opens the shared edit
     * popup for the song.
     */
    private void showItemMenu(ItemViewHolder holder, View view, int position) {
        if (mode == 4) {
            try {
                adapter.getItem(position).setStartDownload(false);
                downloadService.removeDownload(adapter.getItem(position));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // The row is removed even when the service call throws, so the list and the service
            // can disagree after a RemoteException.
            adapter.removeAt(position);
        } else {
            if (editPopup == null) {
                // Created once and reused, so onActivityResult can forward results to the same
                // instance.
                editPopup = new EditPopup(MusicActivity.this);
            }
            // The listener is replaced on each click and captures this click's position, so a
            // later removal deletes that row index.
            editPopup.setActionListener(() -> removeItem(position));
            switch (mode) {
                case 1:
                    editPopup.bindSong(adapter.getItem(position), 2, null);
                    break;
                case 2:
                    editPopup.bindSong(adapter.getItem(position), 4, null);
                    break;
                case 3:
                    editPopup.bindSong(adapter.getItem(position), 1, null);
                    break;
            }
        }
    }

    private void openDownloadList() {
        // Opens a second instance of this screen in mode 4.
        startActivityTracked(this, new Intent(MusicActivity.this, MusicActivity.class).putExtra("INTENT_KEY", 4));
    }

    private void onItemClick(ItemViewHolder helper, View view, int position) {
        // In mode 4 a tap queues the item with the download service again; elsewhere the whole
        // shown list plays, starting at the tapped index.
        if (mode == 4) {
            try {
                downloadService.enqueueDownload(adapter.getItem(position));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            playList(adapter.getData(), position);
        }
    }

    @Override
    public void setDownloadCount(int count) {
        // The right title-bar icon shows only while at least one download is counted.
        binding.titleBar.setRightImageVisible(count > 0);
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void refreshMusic(DownloadFinishedEvent event) {
        DebugLogger.logDebug("====dow3==");
        // Only the downloaded list reloads here; the same two calls as in initPlayerPanel for mode
        // 1.
        if (mode == 1) {
            presenter.refreshDownloadedFiles();
            presenter.loadDownloads(true);
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void refreshMusic(LocalMusicChangedEvent event) {
        if (mode == 3) {
            presenter.loadLocalMusic();
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void refreshMusic(MusicRefreshEvent event) {
        // The download list shows no playing marker, and adapter is still null if this arrives
        // between bus registration and adapter creation.
        if (mode != 4 && adapter != null) {
            adapter.setPlaying(event.getMusicId(), event.isPlaying());
        }
    }

    @Override
    public void onPlaybackIdle() {
        super.onPlaybackIdle();
        if (mode == 4) {
            try {
                downloadService.unregisterCallback(downloadCallback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPlayStatusChanged(boolean isPlaying) {
        super.onPlayStatusChanged(isPlaying);
    }

    public EditPopup editPopup;

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops bus events from reaching this screen once it
        // is torn down.
        EventBusHelper.getDefault().unregister(this);
        super.onDestroy();
    }

    private void removeItem(int i) {
        adapter.removeAt(i);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The popup exists only after a child click, so results before that are left to the base
        // class.
        if (editPopup != null) {
            editPopup.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onDataChanged() {
    }

    @Override
    public void showMusicList(List<MusicEntity> songs) {
        // Replaces the whole list; each presenter load ends here, whatever the mode.
        adapter.setList(songs);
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

    public DownloadCallback downloadCallback = new DownloadCallback.Stub() {
        @Override
        public void onDownloadProgress(String s, int i, String progress) throws RemoteException {
            // Linear scan by song id; only the first row with a matching id is updated.
            for (int j = 0; j < adapter.getData().size(); j++) {
                if (TextUtils.equals(adapter.getItem(j).getId(), s)) {
                    // Stored as the progress text, "#", then the percent, as the rebind reads it.
                    adapter.getItem(j).setProgress(progress + "#" + i);
                    adapter.notifyItemChanged(j);
                    break;
                }
            }
        }

        @Override
        public void onDownloadComplete(String s) throws RemoteException {
            for (int j = 0; j < adapter.getData().size(); j++) {
                if (TextUtils.equals(adapter.getItem(j).getId(), s)) {
                    adapter.removeAt(j);
                    // When the last row finishes, the list swaps to the empty layout.
                    if (adapter.getData().size() == 0) {
                        adapter.setEmptyView(R.layout.bv);
                    }
                    break;
                }
            }
        }

        @Override
        public void onDownloadFailed(String s) throws RemoteException {
            for (int j = 0; j < adapter.getData().size(); j++) {
                if (TextUtils.equals(adapter.getItem(j).getId(), s)) {
                    // No field changes; the row is just rebound so it redraws from its current
                    // item state.
                    adapter.notifyItemChanged(j);
                    break;
                }
            }
        }
    };

}
