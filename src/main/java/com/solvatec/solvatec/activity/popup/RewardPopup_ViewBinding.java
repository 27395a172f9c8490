/*
 * Connects a RewardPopup to its inflated layout: the constructor looks up the name label and two
 * clickable views in the source view, and unbind later reverses every assignment. Both clickable
 * views are routed through a DebouncedClickListener to the same target.clickView, which must tell
 * them apart by view id. unbind may run only once per binding.
 */
package com.solvatec.solvatec.activity.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.DebouncedClickListener;
import butterknife.internal.Utils;

public class RewardPopup_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as released.
   */
  public RewardPopup target;

  public View okView;

  public View cancelView;

  public RewardPopup_ViewBinding(final RewardPopup target, View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.a38, "field 'mTvName'", TextView.class);
    // The ok and cancel views are only click targets, not fields of RewardPopup, so they are kept
    // here for unbind to detach their listeners.
    view = Utils.findRequiredView(source, R.id.a3i, "method 'clickView'");
    okView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.a2j, "method 'clickView'");
    cancelView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local before nulling the field lets a second unbind fail loudly while
    // the first can still clear the popup's field.
    RewardPopup target = this.target;
    if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
    this.target = null;

    target.mTvName = null;

    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
