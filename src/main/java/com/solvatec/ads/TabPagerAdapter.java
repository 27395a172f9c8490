package com.solvatec.ads;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages over the caller's own fragment list (and, when given, its tab titles). The lists are kept
 * by reference, so a caller that changes them calls notifyDataSetChanged, after removeFragment for
 * every page it drops.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    public final FragmentManager fragmentManager;
    public final List<BasePlayFragment> fragments;
    public final ArrayList<ITabEntity> titles;

    public TabPagerAdapter(FragmentManager fm, List<BasePlayFragment> fragments) {
        this(fm, fragments, null);
    }

    public TabPagerAdapter(FragmentManager fm, List<BasePlayFragment> fragments, ArrayList<ITabEntity> titles) {
        // The legacy behaviour keeps setUserVisibleHint calls, which the pages use to load lazily.
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (titles == null || position >= titles.size()) {
            return null;
        }
        return titles.get(position).getTabTitle();
    }

    /**
     * Pages are rebuilt on every notifyDataSetChanged, so a changed list shows its new fragments.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    /**
     * Takes the fragment out of the FragmentManager so the position it held gets the new list's
     * fragment on the next instantiateItem.
     */
    public void removeFragment(BasePlayFragment fragment) {
        if (fragment != null && fragment.isAdded()) {
            fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // A fragment already taken out by removeFragment has nothing left to detach.
        if (((Fragment) object).isAdded()) {
            super.destroyItem(container, position, object);
        }
    }
}
