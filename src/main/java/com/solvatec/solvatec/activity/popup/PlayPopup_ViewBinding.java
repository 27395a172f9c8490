/*
 * Stores the native ad view in a PlayPopup's field and sends taps on the confirm and cancel views
 * to its clickView through debounced listeners. Both views are kept here so unbind can remove
 * their listeners, after which the popup no longer receives clicks from them.
 */
package com.solvatec.solvatec.activity.popup;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.DebouncedClickListener;
import butterknife.internal.Utils;
import com.solvatec.solvatec.ads.NativeView;

public class PlayPopup_ViewBinding implements Unbinder {
  public PlayPopup target;

  public View cancelView;

  public View confirmView;

  public PlayPopup_ViewBinding(final PlayPopup target, View source) {
    this.target = target;

    View view;
    target.nativeView = Utils.findRequiredViewAsType(source, R.id.w8, "field 'nativeView'", NativeView.class);
    // Only the listener needs this view, so the popup has no field for it, and the id check in
    // clickView decides the answer.
    view = Utils.findRequiredView(source, R.id.a3k, "method 'clickView'");
    confirmView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.a2b, "method 'clickView'");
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
    PlayPopup target = this.target;
    // A second unbind fails here because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nativeView = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
