/*
 * Connects AddToSonglistPopup to its layout. It looks up the RecyclerView into mResList and gives
 * each of three buttons a debounced listener that forwards to the popup's clickView, which then
 * chooses the action by view id. Each button is kept in a field here so unbind can detach it.
 * unbind clears the popup's field, the listeners and the target, and a second call throws
 * IllegalStateException.
 */
package com.solvatec.solvatec.activity.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.DebouncedClickListener;
import butterknife.internal.Utils;

public class AddToSonglistPopup_ViewBinding implements Unbinder {
  public AddToSonglistPopup target;

  public View createView;

  public View deleteView;

  public View closeView;

  public AddToSonglistPopup_ViewBinding(final AddToSonglistPopup target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw if the id is absent from the layout or the view has
    // the wrong type, so layout changes surface at bind time.
    target.mResList = Utils.findRequiredViewAsType(source, R.id.yj, "field 'mResList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.g9, "method 'clickView'");
    createView = view;
    // All three buttons share the same forwarding body, so adding a button here also needs a
    // matching case in clickView.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.g_, "method 'clickView'");
    deleteView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ez, "method 'clickView'");
    closeView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddToSonglistPopup target = this.target;
    // Guards against unbinding twice, since the stored views would already be null and the
    // listener removal below would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResList = null;

    createView.setOnClickListener(null);
    createView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
