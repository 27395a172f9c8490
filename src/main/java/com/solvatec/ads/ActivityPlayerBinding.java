/*
 * Binds the views of an inflated player screen layout to typed final fields, so callers can reach
 * them without repeated lookups. Callers either use one of the inflate overloads, which then call
 * bind, or pass an already inflated root to bind directly. bind looks up each required child by ID
 * and builds the binding only when every lookup succeeds. Otherwise it throws, naming the first
 * missing ID. getRoot returns the layout's top view so it can be set as content.
 */
package com.solvatec.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.solvatec.activity.view.PlayerView;
import com.solvatec.solvatec.activity.view.TitleBar;
import com.solvatec.solvatec.ads.BannerView;

public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final BannerView banner;

  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final RoundedImageView cover;

  @NonNull public final ImageView deleteButton;

  @NonNull public final LinearLayout controls;

  @NonNull public final PlayerView playerView;

  @NonNull public final RecyclerView list;

  @NonNull public final TitleBar titleBar;

  @NonNull public final TextView title;

  /**
   * References are stored exactly as given, with no null checks here, so the non-null contract on
   * the fields depends on bind having found every view.
   */
  public ActivityPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull BannerView banner,
      @NonNull ConstraintLayout contentLayout, @NonNull RoundedImageView cover,
      @NonNull ImageView deleteButton, @NonNull LinearLayout controls,
      @NonNull PlayerView playerView, @NonNull RecyclerView list, @NonNull TitleBar titleBar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.banner = banner;
    this.contentLayout = contentLayout;
    this.cover = cover;
    this.deleteButton = deleteButton;
    this.controls = controls;
    this.playerView = playerView;
    this.list = list;
    this.titleBar = titleBar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against a container and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, while the
    // inflated view (not the parent) is what gets bound.
    View root = inflater.inflate(R.layout.ai, parent, false);
    // When attachToParent is true, parent must be non-null for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break jumps past the return to the throw below, with id still holding the ID whose
    // lookup returned null. The lookup order decides which view is reported: if both cover and
    // list are absent, cover's ID is named.
    missingId: {
      id = R.id.eg;
      BannerView banner = (BannerView) ViewBindings.findChildView(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.g9;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildView(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ma;
      RoundedImageView cover = (RoundedImageView) ViewBindings.findChildView(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView deleteButton = (ImageView) ViewBindings.findChildView(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.on;
      LinearLayout controls = (LinearLayout) ViewBindings.findChildView(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.w1;
      PlayerView playerView = (PlayerView) ViewBindings.findChildView(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.ye;
      RecyclerView list = (RecyclerView) ViewBindings.findChildView(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = com.ironsource.sdk.mediation.R.id.toolbar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildView(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.a2q;
      TextView title = (TextView) ViewBindings.findChildView(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityPlayerBinding((ConstraintLayout) rootView, banner, contentLayout, cover,
          deleteButton, controls, playerView, list, titleBar, title);
    }
    // getResourceName gives the package-qualified resource name, so the message names the view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
