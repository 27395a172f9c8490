/*
 * Gives typed access to the views of the fragment_yt_search_result layout. inflate creates the
 * layout and passes its root to bind. bind looks up ids g5, ye, zm and mu in that order and builds
 * the binding only when all four exist, so every public field is non-null. Otherwise it throws
 * NullPointerException naming the first id it could not find.
 */
package com.solvatec.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of R.layout.fragment_yt_search_result (SearchResultFragment, YtSearchResultFragment and
 * YtmAllSearchResultFragment).
 */
public final class FragmentYtSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView selectButton;

  private FragmentYtSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loadingView,
      @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageView selectButton) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.selectButton = selectButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYtSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_* attributes and returns a view with
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYtSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but passing false lets the inflater build layout params suited to the
    // parent's type without attaching. Attaching with true would make inflate return the parent
    // rather than the layout's root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_yt_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYtSearchResultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first one missing.
    int id;
    // The first failed lookup leaves this block, skipping the constructor, while id still holds
    // that view's id. For example, if ye is absent, id equals R.id.ye when control reaches the
    // exception below.
    missingId: {
      id = R.id.g5;
      ConstraintLayout loadingView = ViewBindings.findChildView(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.ye;
      RecyclerView recyclerView = ViewBindings.findChildView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.zm;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildView(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.mu;
      ImageView selectButton = ViewBindings.findChildView(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all four lookups succeed.
      return new FragmentYtSearchResultBinding((ConstraintLayout) rootView, loadingView,
          recyclerView, refreshLayout, selectButton);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
