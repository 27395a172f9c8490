/*
 * Inflates R.layout.tabs_layout and holds its root LinearLayout together with the search button,
 * tab layout and view pager found inside it. inflate never lets the inflater attach the view; it
 * adds the root to parent itself when asked, then hands the view to bind. bind looks up each child
 * by id and throws if any is missing, so a binding never holds a null view.
 */
package com.solvatec.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.mobiletools.online.offline.mp3.music.player.R;

/**
 * Binding of R.layout.tabs_layout (MineFragment).
 */
public final class TabsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private TabsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView searchButton,
      @NonNull SlidingTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.searchButton = searchButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout's own root rather than parent, which is what
    // bind needs; parent must not be null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.tabs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first one missing.
    int id;
    // The lookups run in the order search_button, tab_layout, view_pager, and a break skips the
    // constructor, so only a complete set of views builds a binding.
    missingId: {
      id = R.id.search_button;
      ImageView searchButton = ViewBindings.findChildView(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildView(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildView(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new TabsLayoutBinding((LinearLayout) rootView, searchButton, tabLayout, viewPager);
    }
    // getResourceName turns the numeric id into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
