/*
 * Connects an EditPopup to the views of its inflated layout and detaches it again. The constructor
 * looks up each required view by id and stores the text and frame views in the popup's fields. It
 * sends taps on nine views to the popup's single clickView method through debounced listeners, so
 * the popup tells the actions apart by the tapped view's id. Each clickable view is also kept in a
 * field of this binding so that unbind can remove its listener. unbind may run only once; it nulls
 * the popup's fields and the kept views.
 */
package com.solvatec.solvatec.activity.popup;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.DebouncedClickListener;
import butterknife.internal.Utils;

public class EditPopup_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  public EditPopup target;

  public View deleteGroupView;

  public View addSonglistGroupView;

  public View downloadGroupView;

  public View collGroupView;

  public View nextGroupView;

  public View editGroupView;

  public View shareGroupView;

  /**
   * clickOnlyView and secondClickOnlyView only carry a click handler and have no matching field in
   * the popup. This binding holds them so their listeners can be removed on unbind.
   */
  public View clickOnlyView;

  public View secondClickOnlyView;

  public EditPopup_ViewBinding(final EditPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that names the given description when the id is
    // missing, so every view looked up here must exist in the layout the popup inflates.
    target.mSingerName = Utils.findRequiredViewAsType(source, R.id.a3r, "field 'mSingerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.on, "field 'mDeleteGroup' and method 'clickView'");
    target.mDeleteGroup = Utils.castView(view, R.id.on, "field 'mDeleteGroup'", FrameLayout.class);
    deleteGroupView = view;
    // Every listener here forwards the tapped view unchanged, so clickView must branch on
    // v.getId() to choose between delete, add to song list, download, collect, next, edit and
    // share.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.clickView(v);
      }
    });
    target.mTVDelete = Utils.findRequiredViewAsType(source, R.id.a2q, "field 'mTVDelete'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.a3d, "field 'mName'", TextView.class);
    target.mTvColl = Utils.findRequiredViewAsType(source, R.id.a2l, "field 'mTvColl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'mAddSonglistGroup' and method 'clickView'");
    target.mAddSonglistGroup = Utils.castView(view, R.id.ok, "field 'mAddSonglistGroup'", FrameLayout.class);
    addSonglistGroupView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.clickView(v);
      }
    });
    // This id is taken from the mediation library's R class rather than the app's own R, so the
    // inflated layout must contain a view carrying that id for the lookup to succeed.
    view = Utils.findRequiredView(source, com.ironsource.sdk.mediation.R.id.ll_download,
        "field 'mDoanloadGroup' and method 'clickView'");
    target.mDoanloadGroup = Utils.castView(view, com.ironsource.sdk.mediation.R.id.ll_download,
        "field 'mDoanloadGroup'", FrameLayout.class);
    downloadGroupView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.oj, "field 'mCollGroup' and method 'clickView'");
    target.mCollGroup = Utils.castView(view, R.id.oj, "field 'mCollGroup'", FrameLayout.class);
    collGroupView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ot, "field 'mNextGroup' and method 'clickView'");
    target.mNextGroup = Utils.castView(view, R.id.ot, "field 'mNextGroup'", FrameLayout.class);
    nextGroupView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.op, "field 'mEditGroup' and method 'clickView'");
    target.mEditGroup = Utils.castView(view, R.id.op, "field 'mEditGroup'", FrameLayout.class);
    editGroupView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.oy, "field 'mShareGroup' and method 'clickView'");
    target.mShareGroup = Utils.castView(view, R.id.oy, "field 'mShareGroup'", FrameLayout.class);
    shareGroupView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.clickView(v);
      }
    });
    // Bound with only the "method 'clickView'" description, because no popup field receives this
    // view.
    view = Utils.findRequiredView(source, R.id.ez, "method 'clickView'");
    clickOnlyView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.oz, "method 'clickView'");
    secondClickOnlyView = view;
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
    EditPopup target = this.target;
    // A second unbind fails here, since target is nulled right after this check and before any
    // other field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSingerName = null;
    target.mDeleteGroup = null;
    target.mTVDelete = null;
    target.mName = null;
    target.mTvColl = null;
    target.mAddSonglistGroup = null;
    target.mDoanloadGroup = null;
    target.mCollGroup = null;
    target.mNextGroup = null;
    target.mEditGroup = null;
    target.mShareGroup = null;

    // Removing each listener drops the anonymous class that holds the popup, so the popup is no
    // longer reachable through its views once the binding is released.
    deleteGroupView.setOnClickListener(null);
    deleteGroupView = null;
    addSonglistGroupView.setOnClickListener(null);
    addSonglistGroupView = null;
    downloadGroupView.setOnClickListener(null);
    downloadGroupView = null;
    collGroupView.setOnClickListener(null);
    collGroupView = null;
    nextGroupView.setOnClickListener(null);
    nextGroupView = null;
    editGroupView.setOnClickListener(null);
    editGroupView = null;
    shareGroupView.setOnClickListener(null);
    shareGroupView = null;
    clickOnlyView.setOnClickListener(null);
    clickOnlyView = null;
    secondClickOnlyView.setOnClickListener(null);
    secondClickOnlyView = null;
  }
}
