/*
 * Binds the activity_my_gen layout: a LinearLayout root with a PlayerView, a RecyclerView, a
 * SmartRefreshLayout and a TitleBar. bind looks them up by id in the order w1, ye, zm, toolbar and
 * throws for the first one absent, so the binding never carries a null view.
 */
package com.solvatec.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solvatec.solvatec.activity.view.PlayerView;
import com.solvatec.solvatec.activity.view.TitleBar;

/**
 * Binding of R.layout.activity_my_gen (MyGenActivity).
 */
public final class ActivityMyGenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  private ActivityMyGenBinding(@NonNull LinearLayout rootView,
      @NonNull PlayerView playerView,
      @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyGenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and, if asked, added afterwards, so the inflated
    // LinearLayout is what bind receives.
    View root = inflater.inflate(R.layout.activity_my_gen, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first one missing.
    int id;
    missingId: {
      id = R.id.w1;
      PlayerView playerView = ViewBindings.findChildView(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.ye;
      RecyclerView recyclerView = ViewBindings.findChildView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The SmartRefreshLayout sits under id zm; it is checked after the list and before the title
      // bar.
      id = R.id.zm;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildView(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleBar titleBar = ViewBindings.findChildView(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout fails this cast with ClassCastException, even
      // though every id was found.
      return new ActivityMyGenBinding((LinearLayout) rootView, playerView, recyclerView,
          refreshLayout, titleBar);
    }
    // Only one id is reported. If both ye and zm are missing, ye is checked first, so the message
    // names ye alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
