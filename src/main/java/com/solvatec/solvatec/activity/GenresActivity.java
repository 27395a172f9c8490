/*
 * Builds a tabbed page of search result lists from the AlbumPage held by the application. Each
 * item under each section header becomes one tab and one SearchResultFragment2, created from the
 * item's browse id and params. The pager opens at the index passed in the launching intent.
 */
package com.solvatec.solvatec.activity;

import android.view.MotionEvent;
import android.view.View;

import com.solvatec.ads.AlbumPage;
import com.solvatec.ads.BaseApplication;
import com.solvatec.ads.BasePlayFragment;
import com.solvatec.ads.BasePlayerActivity;
import com.solvatec.ads.GenresBinding;
import com.solvatec.ads.ITabEntity;
import com.solvatec.ads.ItemHeader;
import com.solvatec.ads.SearchResultFragment2;
import com.solvatec.ads.TabEntity;
import com.solvatec.ads.TabPagerAdapter;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GenresActivity extends BasePlayerActivity {
    public GenresBinding binding;
    public List<BasePlayFragment> fragments = new ArrayList<>();

    @Override
    public View createContentView() {
        binding = GenresBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void setupToolbar() {
        ArrayList<ITabEntity> data = new ArrayList<>();
        AlbumPage genre = BaseApplication.getInstance().getMusicInfo();
        // Without a page there is nothing to show, so the presenters are set up again and the
        // activity closes before it touches the layout.
        if (genre == null) {
            BaseApplication.getInstance().initPresenters();
            finish();
            return;
        }
        Map<ItemHeader, List<ItemHeader>> sections =
                genre.getSections();
        for (ItemHeader header : sections.keySet()) {
            // Called once per header, so the title ends as the last header in the map's key
            // iteration order.
            binding.titleBar.setMidTitleText(header.getTitle());
            for (ItemHeader item : sections.get(header)) {
                data.add(new TabEntity(item.getTitle()));
                fragments.add(SearchResultFragment2.newInstance(item.getBrowseId(), item.getParams()));
            }
        }
        // Tab titles and fragments are added in the same loop, so their indexes match.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, data);
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setViewPager(binding.viewPager);
        int index = getIntent().getIntExtra("INTENT_KEY", 0);
        // ViewPager clamps an index past the last page to the last page; with no extra, the first
        // page opens.
        binding.viewPager.setCurrentItem(index);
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
