/*
 * Binds UpdatePopup's name and ok labels and sends taps on the ok view and a close view to
 * UpdatePopup.clickView through debounced listeners. The close view's id comes from the IronSource
 * SDK's resource class rather than the app's R, so the layout must contain a view with that id or
 * the required lookup fails. unbind clears the fields and listeners and throws on a second call.
 */
package com.solvatec.solvatec.activity.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.DebouncedClickListener;
import butterknife.internal.Utils;

public class UpdatePopup_ViewBinding implements Unbinder {
  public UpdatePopup target;

  public View okView;

  public View closeView;

  public UpdatePopup_ViewBinding(final UpdatePopup target, View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.a38, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.a3i, "field 'mTvOk' and method 'clickView'");
    target.mTvOk = Utils.castView(view, R.id.a3i, "field 'mTvOk'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.clickView(v);
      }
    });
    // The close view has no field in UpdatePopup, so clickView's switch sees an id it does not
    // list and takes the default branch.
    view = Utils.findRequiredView(source, com.ironsource.sdk.mediation.R.id.iv_close, "method 'clickView'");
    closeView = view;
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
    UpdatePopup target = this.target;
    // Nulling target right after the check is what makes a repeat unbind throw instead of touching
    // the cleared labels.
    if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
    this.target = null;

    target.mTvName = null;
    target.mTvOk = null;

    okView.setOnClickListener(null);
    okView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
