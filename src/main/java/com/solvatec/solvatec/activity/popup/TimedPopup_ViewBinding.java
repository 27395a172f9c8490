/*
 * Binds TimedPopup's input field and ok label from the inflated layout, and routes both the ok
 * view and the cancel view to TimedPopup.clickView through debounced listeners. unbind detaches
 * the listeners and nulls the fields, and it throws if called a second time.
 */
package com.solvatec.solvatec.activity.popup;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.DebouncedClickListener;
import butterknife.internal.Utils;

public class TimedPopup_ViewBinding implements Unbinder {
  public TimedPopup target;

  public View okView;

  public View cancelView;

  public TimedPopup_ViewBinding(final TimedPopup target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.il, "field 'mEtName'", EditText.class);
    // The ok view serves as both a field and a click target, so a single lookup fills both;
    // castView fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.a3i, "field 'mTvOk' and method 'clickView'");
    target.mTvOk = Utils.castView(view, R.id.a3i, "field 'mTvOk'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.clickView(v);
      }
    });
    // The cancel view has no field in TimedPopup; only this binding keeps it, so unbind can remove
    // its listener.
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
    TimedPopup target = this.target;
    if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
    // Nulling target right after the check is what makes a repeat unbind throw instead of touching
    // fields that were already cleared.
    this.target = null;

    target.mEtName = null;
    target.mTvOk = null;

    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
