/*
 * Binds WebActivity's webview field to the WebView with id a53 found in the given source view, and
 * clears that field again on unbind.
 */
package com.solvatec.solvatec.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.mobiletools.online.offline.mp3.music.player.R;
import butterknife.internal.Utils;

public class WebActivity_ViewBinding implements Unbinder {
  public WebActivity target;

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.a53, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // Because target is nulled on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
