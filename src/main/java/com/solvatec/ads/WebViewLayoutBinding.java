/*
 * Holds typed references to the root ConstraintLayout, the TitleBar toolbar and the WebView of one
 * layout. inflate builds the view tree and passes its root to bind, which finds both children by
 * ID; a missing child raises a NullPointerException naming it.
 */
package com.solvatec.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ironsource.sdk.mediation.R;
import com.solvatec.solvatec.activity.view.TitleBar;

public final class WebViewLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /** Toolbar of the layout. */
  @NonNull
  public final TitleBar toolbar;

  /** Web view shown in the layout. */
  @NonNull
  public final WebView webView;

  public WebViewLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar toolbar,
      @NonNull WebView webView) {
    this.rootLayout = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WebViewLayoutBinding bind(@NonNull View view) {
    // id is set before each lookup, so with the toolbar found but a53 absent, the message names
    // a53.
    int id;
    id = R.id.toolbar;
    TitleBar toolbar = (TitleBar) ViewBindings.findChildView(view, R.id.toolbar);
    if (toolbar != null) {
      id = com.mobiletools.online.offline.mp3.music.player.R.id.a53;
      WebView webView = (WebView) ViewBindings.findChildView(view, com.mobiletools.online.offline.mp3.music.player.R.id.a53);
      if (webView != null) {
        // The root itself is cast, so bind needs a ConstraintLayout root or throws
        // ClassCastException.
        return new WebViewLayoutBinding((ConstraintLayout) view, toolbar, webView);
      }
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WebViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs; attaching is done by hand.
    View root = inflater.inflate(com.mobiletools.online.offline.mp3.music.player.R.layout.ao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
