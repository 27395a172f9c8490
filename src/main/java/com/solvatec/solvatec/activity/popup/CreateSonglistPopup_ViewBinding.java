/*
 * Connects CreateSonglistPopup to its layout. It binds the name field, the OK text and the clear
 * icon into the popup's fields, and it hooks the OK, clear and close views to clickView through
 * debounced listeners. The OK and clear views double as popup fields, while the close view is kept
 * only here so its listener can be removed. unbind nulls the three popup fields, detaches all
 * three listeners and throws if called a second time.
 */
package com.solvatec.solvatec.activity.popup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.DebouncedClickListener;
import butterknife.internal.Utils;

public class CreateSonglistPopup_ViewBinding implements Unbinder {
  public CreateSonglistPopup target;

  public View okView;

  public View clearView;

  public View closeView;

  public CreateSonglistPopup_ViewBinding(final CreateSonglistPopup target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.il, "field 'mEtName'", EditText.class);
    // One lookup serves both the field and the click handler. castView then checks the view is a
    // TextView and throws if the layout uses a different type.
    view = Utils.findRequiredView(source, R.id.a3i, "field 'mTvOk' and method 'clickView'");
    target.mTvOk = Utils.castView(view, R.id.a3i, "field 'mTvOk'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.clickView(p0);
      }
    });
    // Same pattern as the OK view: the clear icon is both the visibility-toggled field and a
    // clickView source.
    view = Utils.findRequiredView(source, R.id.mj, "field 'mIvclear' and method 'clickView'");
    target.mIvclear = Utils.castView(view, R.id.mj, "field 'mIvclear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View p0) {
        target.clickView(p0);
      }
    });
    // The close view has no popup field, so this binding holds the only reference used to detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.a2j, "method 'clickView'");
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
    CreateSonglistPopup target = this.target;
    // A second unbind fails fast here instead of reaching the listener removal below on null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mTvOk = null;
    target.mIvclear = null;

    okView.setOnClickListener(null);
    okView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
