/*
 * Shows download lists in two pager pages and feeds them live events from the download service.
 * setupToolbar creates two MusicListFragment3 instances, placing the one built with true at pager
 * index 0 and the one built with false at index 1. It also links tab taps to pages and swipes back
 * to tabs. downloadListener2 is registered with downloadService in onPlayerReady and unregistered
 * in onPlaybackIdle and onDestroy. While it is registered, progress and failure events update
 * downloadedFragment, and completion removes the item from both fragments.
 */
package com.solvatec.solvatec.activity;

import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.library.musicplay.DownloadCallback;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.BasePlayFragment;
import com.solvatec.ads.BasePlayerActivity;
import com.solvatec.ads.DownloadBinding;
import com.solvatec.ads.ITabEntity;
import com.solvatec.ads.MusicListFragment3;
import com.solvatec.ads.OnTabSelectListener;
import com.solvatec.ads.TabEntity;
import com.solvatec.ads.TabPagerAdapter;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.ArrayList;
import java.util.List;

public class DownloadActivity extends BasePlayerActivity {
    public DownloadBinding binding;
    public MusicListFragment3 downloadingFragment;
    public MusicListFragment3 downloadedFragment;
    /**
     * Replaced with a fresh list in setupToolbar, so this initial list is only what exists before
     * that runs.
     */
    public List<BasePlayFragment> fragments = new ArrayList<>();

    @Override
    public View createContentView() {
        binding = DownloadBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void onDestroy() {
        try {
            // downloadService may still be null if it never connected. Any exception while
            // unregistering is printed, so super.onDestroy still runs.
            if (downloadService != null) {
                downloadService.unregisterCallback(downloadListener2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void setupToolbar() {
        downloadedFragment = MusicListFragment3.newInstance(false);
        downloadingFragment = MusicListFragment3.newInstance(true);

        ArrayList<ITabEntity> data = new ArrayList<>();
        data.add(new TabEntity(getString(R.string.download_ed)));
        data.add(new TabEntity(getString(R.string.download_ing)));
        binding.tabLayout.setTabData(new ArrayList<>(data));
        fragments = new ArrayList<>();
        // Pager order is downloadingFragment then downloadedFragment, while the tab labels are
        // download_ed then download_ing; tab i shows fragments.get(i).
        fragments.add(downloadingFragment);
        fragments.add(downloadedFragment);

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);
        setupTabListener();
    }

    public final void setupTabListener() {
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position);
                // The title bar's right image shows only for tab 0. This runs on tab taps, not
                // inside the page listener below.
                binding.titleBar.setRightImageVisible(position == 0);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The guard keeps a page change from re-setting a tab that is already current, for
                // example after a tap on tab 1 has moved the pager to page 1.
                if (binding.tabLayout.getCurrentTab() != i) {
                    binding.tabLayout.setCurrentTab(i);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * The binder stub handed to the service. Each handler checks its fragment field for null, so
     * an event that arrives while a field is unset is dropped.
     */
    public DownloadCallback downloadListener2 = new DownloadCallback.Stub() {
        @Override
        public void onDownloadProgress(String id, int progress, String status) throws RemoteException {
            if (downloadedFragment != null) {
                downloadedFragment.updateProgress(id, progress, status);
            }
        }

        @Override
        public void onDownloadComplete(String id) throws RemoteException {
            if (downloadedFragment != null) {
                // A finished download leaves both lists, whichever one held the id.
                downloadedFragment.removeMusicById(id);
            }
            if (downloadingFragment != null) {
                downloadingFragment.removeMusicById(id);
            }
        }

        @Override
        public void onDownloadFailed(String id) throws RemoteException {
            if (downloadedFragment != null) {
                // The download id is passed as the file-name argument of updateItemByFileName.
                downloadedFragment.updateItemByFileName(id);
            }
        }

    };

    @Override
    public void onPlayerReady() {
        super.onPlayerReady();
        // The callback is registered once the download service connects and removed again in
        // onPlaybackIdle or onDestroy, so progress and completion events arrive in between.
        try {
            if (downloadService != null) {
                downloadService.registerCallback(downloadListener2);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPlaybackIdle() {
        // Base handling runs first. The callback is then dropped, so no further events reach the
        // fragments until onPlayerReady registers it again.
        super.onPlaybackIdle();
        try {
            if (downloadService != null) {
                downloadService.unregisterCallback(downloadListener2);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    // Reports touches to SafeDK before normal dispatch
    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        DetectTouchUtils.activityOnTouch("butterknife", me);
        return super.dispatchTouchEvent(me);
    }

    @Override
    public void initPlayerPanel() {

    }
}
