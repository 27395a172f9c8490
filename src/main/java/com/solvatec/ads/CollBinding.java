/*
 * Looks up the coll layout's four child views once and keeps them in final fields, so the activity
 * reads them without further searches. inflate always inflates unattached, adds the root to the
 * parent itself when asked, and passes the root to bind. bind checks the views in a fixed order
 * and throws on the first one that is absent.
 */
package com.solvatec.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.solvatec.activity.view.PlayerView;
import com.solvatec.solvatec.activity.view.TitleBar;

/**
 * Binding of R.layout.coll (CollActivity).
 */
public final class CollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager viewPager;

  private CollBinding(@NonNull LinearLayout rootView,
      @NonNull PlayerView playerView,
      @NonNull CommonTabLayout tabLayout,
      @NonNull TitleBar titleBar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout's own root rather than the parent, which
    // bind must cast to LinearLayout.
    View root = inflater.inflate(R.layout.coll, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first one missing.
    int id;
    missingId: {
      id = R.id.w1;
      PlayerView playerView = ViewBindings.findChildView(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildView(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleBar titleBar = ViewBindings.findChildView(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildView(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new CollBinding((LinearLayout) rootView, playerView, tabLayout, titleBar, viewPager);
    }
    // Turns the numeric id into its full resource name, of the form package:id/tab_layout, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
