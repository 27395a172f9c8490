package com.solvatec.ads;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.solvatec.activity.SearchActivity;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BasePlayFragment {
    public TabsLayoutBinding binding;

    public MusicListFragment2 recentPage, myCollPage, downloadPage, boardPage;

    public List<BasePlayFragment> pages = new ArrayList<>();


    /**
     * The type is kept in the arguments bundle, which Android restores when the fragment is
     * recreated.
     */
    public static MineFragment newInstance(int type) {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        // Not attached here; the fragment manager adds the returned root view itself.
        binding = TabsLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void initViews() {
    }


    @Override
    public void setupViews(View view) {
        // Each page gets its own index, 0 to 3, in the same order as the tabs below.
        recentPage = MusicListFragment2.newInstance(0);
        boardPage = MusicListFragment2.newInstance(1);
        myCollPage = MusicListFragment2.newInstance(2);
        downloadPage = MusicListFragment2.newInstance(3);


        // Titles and pages are paired by index, so both lists must stay in the same order: recent,
        // board, collection, downloads.
        ArrayList<ITabEntity> mTabItems = new ArrayList<>();
        mTabItems.add(new TabEntity(getString(R.string.recent_play)));
        mTabItems.add(new TabEntity(getString(R.string.board)));
        mTabItems.add(new TabEntity(getString(R.string.my_coll)));
        mTabItems.add(new TabEntity(getString(R.string.download_ed)));


        // A fresh list on each call keeps repeated setup from adding the pages twice.
        pages = new ArrayList<>();
        pages.add(recentPage);
        pages.add(boardPage);
        pages.add(myCollPage);
        pages.add(downloadPage);

        // The child fragment manager ties the pages' lifecycle to this fragment.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), pages, mTabItems);
        binding.viewPager.setAdapter(adapter);

        binding.tabLayout.setViewPager(binding.viewPager);

        setupClickListeners();
    }


    public final void setupClickListeners() {
        binding.searchButton.setOnClickListener(this::onSearchClick);
    }

    private void onSearchClick(View view) {
        Intent intent = new Intent(requireActivity(), SearchActivity.class);
        // Started through the helper so the intent passes the ad-click check first.
        safedkFragmentStartActivity(this, intent);
    }

    // Logs the call and reports the intent for ad-click detection before starting the activity.
    public static void safedkFragmentStartActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        // A null intent is logged but otherwise ignored, and nothing is started.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "butterknife");
        fragment.startActivity(intent);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
