/*
 * Connects YtmAllSearchResultFragment's play-all container, refresh layout and list from the
 * inflated layout, and routes debounced clicks on the play-all container to the fragment's
 * cliclView. Unlike the YtSearchResultFragment binder, it wires no mu click, so only one listener
 * is kept and later removed. unbind clears the three fields and throws IllegalStateException if
 * the bindings were already cleared.
 */
package com.solvatec.solvatec.activity.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.DebouncedClickListener;
import butterknife.internal.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class YtmAllSearchResultFragment_ViewBinding implements Unbinder {
  public YtmAllSearchResultFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's mPlayAllView field is
   * nulled.
   */
  public View playAllView;

  public YtmAllSearchResultFragment_ViewBinding(final YtmAllSearchResultFragment fragment, View source) {
    this.target = fragment;

    View view;
    // findRequiredView throws if id g5 is missing from the layout, so the view is never null after
    // this line.
    view = Utils.findRequiredView(source, R.id.g5, "field 'mPlayAllView' and method 'cliclView'");
    fragment.mPlayAllView = Utils.castView(view, R.id.g5, "field 'mPlayAllView'", ConstraintLayout.class);
    playAllView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override public void onSingleClick(View p0) {
        fragment.cliclView(p0);
      }
    });
    fragment.mSmartView = Utils.findRequiredViewAsType(source, R.id.zm, "field 'mSmartView'", SmartRefreshLayout.class);
    fragment.mRvList = Utils.findRequiredViewAsType(source, R.id.ye, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YtmAllSearchResultFragment fragment = this.target;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    fragment.mPlayAllView = null;
    fragment.mSmartView = null;
    fragment.mRvList = null;

    playAllView.setOnClickListener(null);
    playAllView = null;
  }
}
