/*
 * Connects YtSearchResultFragment's views from its inflated layout and later disconnects them. The
 * constructor looks up the required views by id, assigns mPlayAllView, mSmartView and mRvList on
 * the fragment, and routes debounced clicks on g5 and mu to cliclView. unbind nulls those fields,
 * removes both listeners, and throws if called a second time.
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

public class YtSearchResultFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  public YtSearchResultFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's own field has been cleared.
   */
  public View playAllView;

  public View musicClickView;

  public YtSearchResultFragment_ViewBinding(final YtSearchResultFragment fragment, View source) {
    this.target = fragment;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string only
    // feeds that error message.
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
    // The mu view is bound only for its click, so no fragment field holds it.
    view = Utils.findRequiredView(source, R.id.mu, "method 'cliclView'");
    musicClickView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override public void onSingleClick(View p0) {
        fragment.cliclView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YtSearchResultFragment fragment = this.target;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    fragment.mPlayAllView = null;
    fragment.mSmartView = null;
    fragment.mRvList = null;

    playAllView.setOnClickListener(null);
    playAllView = null;
    musicClickView.setOnClickListener(null);
    musicClickView = null;
  }
}
