/*
 * Fills ToGpPopup's five view fields from the inflated layout and attaches debounced click
 * listeners to the cancel and save views, both calling ToGpPopup.clickView. The two clickable
 * views are also kept here, so unbind can remove their listeners after the popup's fields are
 * cleared. unbind runs once; a second call throws IllegalStateException.
 */
package com.solvatec.solvatec.activity.popup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.DebouncedClickListener;
import butterknife.internal.Utils;
import com.solvatec.solvatec.activity.view.XingView;

public class ToGpPopup_ViewBinding implements Unbinder {
  public ToGpPopup target;

  public View cancelView;

  public View saveView;

  public ToGpPopup_ViewBinding(final ToGpPopup target, View source) {
    this.target = target;

    View view;
    // Cancel and save each serve as a field and a click target, so one lookup fills both, and
    // castView requires a TextView.
    view = Utils.findRequiredView(source, R.id.a2j, "field 'mTvCancel' and method 'clickView'");
    target.mTvCancel = Utils.castView(view, R.id.a2j, "field 'mTvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.a3p, "field 'mTvSave' and method 'clickView'");
    target.mTvSave = Utils.castView(view, R.id.a3p, "field 'mTvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.clickView(v);
      }
    });
    // The title, message row and star view are only fields; this binding attaches no click
    // handling to them.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.a3w, "field 'mTvTitle'", TextView.class);
    target.mTMsgView = Utils.findRequiredViewAsType(source, R.id.os, "field 'mTMsgView'", LinearLayout.class);
    target.mStarView = Utils.findRequiredViewAsType(source, R.id.a4t, "field 'mStarView'", XingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToGpPopup target = this.target;
    // Nulling target right after the check is what makes a repeat unbind throw rather than reach
    // the cleared views.
    if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
    this.target = null;

    target.mTvCancel = null;
    target.mTvSave = null;
    target.mTvTitle = null;
    target.mTMsgView = null;
    target.mStarView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
