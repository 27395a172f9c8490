/*
 * Shows a two-tab screen whose tab strip and view pager stay in step: tab 0 holds the music list
 * fragment and tab 1 the songlist fragment. setupToolbar builds the tab labels, the fragments and
 * the pager adapter, then calls setupListeners, which links tab taps to pager pages and pager
 * swipes back to tabs. The title bar's right button acts on whichever fragment the current tab
 * shows.
 */
package com.solvatec.solvatec.activity;

import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.BasePlayFragment;
import com.solvatec.ads.BasePlayerActivity;
import com.solvatec.ads.CollBinding;
import com.solvatec.ads.ITabEntity;
import com.solvatec.ads.MusicListFragment;
import com.solvatec.ads.OnTabSelectListener;
import com.solvatec.ads.SonglistFragment;
import com.solvatec.ads.TabEntity;
import com.solvatec.ads.TabPagerAdapter;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.ArrayList;

public class CollActivity extends BasePlayerActivity {

    public CollBinding binding;
    public MusicListFragment musicFragment;
    public SonglistFragment songlistFragment;
    /**
     * Pager pages are kept in the same order as the tab labels, so index i of this list is shown
     * for tab i.
     */
    public ArrayList<BasePlayFragment> fragments;

    @Override
    public View createContentView() {
        binding = CollBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void setupToolbar() {
        ArrayList<ITabEntity> data = new ArrayList<>();
        data.add(new TabEntity(getString(R.string.coll_music)));
        data.add(new TabEntity(getString(R.string.coll_songlist)));
        binding.tabLayout.setTabData(new ArrayList<>(data));

        fragments = new ArrayList<>();
        musicFragment = MusicListFragment.newInstance();
        fragments.add(musicFragment);

        songlistFragment = SonglistFragment.newInstance();
        fragments.add(songlistFragment);

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);

        // Runs last because the title bar handler reaches musicFragment and songlistFragment,
        // which are set just above.
        setupListeners();
    }

    public final void setupListeners() {
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position);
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
                // The check stops a loop back into the tab strip. Tapping tab 1 sets pager item 1,
                // and onPageSelected(1) then finds tab 1 already current and does nothing. A swipe
                // from page 0 to page 1 does move the tab.
                if (binding.tabLayout.getCurrentTab() != i) {
                    binding.tabLayout.setCurrentTab(i);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        binding.titleBar.setBarRightClickListener(() -> refreshCurrentFragment());
    }

    private void refreshCurrentFragment() {
        // Any tab other than 0 falls to the songlist branch, which matches the two-tab layout.
        if (binding.tabLayout.getCurrentTab() == 0) {
            musicFragment.openSelectMusic();
        } else {
            songlistFragment.refresh();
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
