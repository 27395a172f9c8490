/*
 * Binds two views in the fragment's layout to the fragment's cliclView handler through debounced
 * click listeners. unbind clears these listeners and releases the fragment; it may run only once.
 */
package com.solvatec.solvatec.activity.fragment;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.DebouncedClickListener;
import butterknife.internal.Utils;

public class SearchResultFragment_ViewBinding implements Unbinder {
  public SearchResultFragment fragment;

  public View firstClickView;

  public View secondClickView;

  /**
   * Both views must exist under source, or findRequiredView fails; each listener passes the
   * clicked view so cliclView can tell them apart.
   */
  public SearchResultFragment_ViewBinding(final SearchResultFragment fragment, View source) {
    this.fragment = fragment;

    View view;
    view = Utils.findRequiredView(source, R.id.g5, "method 'cliclView'");
    firstClickView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        fragment.cliclView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mu, "method 'cliclView'");
    secondClickView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        fragment.cliclView(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // The fragment is nulled on the first call, so a second unbind throws.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    fragment = null;

    // Clearing the listeners drops the anonymous listeners that hold the fragment.
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
  }
}
