/*
 * Looks up the four views a MusicListPopup needs in its inflated layout and stores them in the
 * popup's fields; unbind clears them again. It installs no click listeners, since the popup wires
 * its own in initViews.
 */
package com.solvatec.solvatec.activity.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mobiletools.online.offline.mp3.music.player.R;
import butterknife.internal.Utils;

public class MusicListPopup_ViewBinding implements Unbinder {
  public MusicListPopup target;

  public MusicListPopup_ViewBinding(MusicListPopup target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.ye, "field 'mRvList'", RecyclerView.class);
    target.mViewBarStatus = Utils.findRequiredView(source, R.id.view_bar_status, "field 'mViewBarStatus'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.a3w, "field 'mTvTitle'", TextView.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.a2j, "field 'mCancel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicListPopup target = this.target;
    // Unbinding twice fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mViewBarStatus = null;
    target.mTvTitle = null;
    target.mCancel = null;
  }
}
