/*
 * Binds the activity_yt_singer_details layout: inflate builds the tree and bind finds by id the
 * app bar, the avatar and blurred images, the header, mask and shadow views, the name text, a
 * BannerView, a PlayerView, a RecyclerView and a TitleBar. All eleven must be present, or bind
 * throws naming the first one missing; otherwise they become final fields beside the LinearLayout
 * root that getRoot returns.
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
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.solvatec.activity.view.PlayerView;
import com.solvatec.solvatec.activity.view.TitleBar;
import com.solvatec.solvatec.ads.BannerView;

/**
 * Binding of R.layout.activity_yt_singer_details (YtSingerDetailsActivity).
 */
public final class ActivityYtSingerDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ImageView blurImage;

  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final BannerView loadingView;

  @NonNull
  public final View maskView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View shadowView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so a binding exists only after bind has found every view; the argument order here
   * must match the call at the end of bind.
   */
  private ActivityYtSingerDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar,
      @NonNull RoundedImageView avatarImage,
      @NonNull ImageView blurImage,
      @NonNull ConstraintLayout headerView,
      @NonNull BannerView loadingView,
      @NonNull View maskView,
      @NonNull TextView nameText,
      @NonNull PlayerView playerView,
      @NonNull RecyclerView recyclerView,
      @NonNull View shadowView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.avatarImage = avatarImage;
    this.blurImage = blurImage;
    this.headerView = headerView;
    this.loadingView = loadingView;
    this.maskView = maskView;
    this.nameText = nameText;
    this.playerView = playerView;
    this.recyclerView = recyclerView;
    this.shadowView = shadowView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYtSingerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must place the returned root in a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYtSingerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, reaches bind; a requested
    // attach happens afterwards with the parent's layout params already applied.
    View root = inflater.inflate(R.layout.activity_yt_singer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYtSingerDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first one missing.
    int id;
    // A failed lookup leaves this labeled block through break with id still naming that view; the
    // return inside runs only once all eleven lookups succeed.
    missingId: {
      // The order of lookups decides which id is reported: if both avatar_image and name_text are
      // absent, the exception names avatar_image.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildView(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      RoundedImageView avatarImage = ViewBindings.findChildView(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.blur_image;
      ImageView blurImage = ViewBindings.findChildView(rootView, id);
      if (blurImage == null) {
        break missingId;
      }

      id = R.id.header_view;
      ConstraintLayout headerView = ViewBindings.findChildView(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // loadingView is bound from the id eg and typed as BannerView; playerView, recyclerView and
      // titleBar below likewise take ids that differ from their field names.
      id = R.id.eg;
      BannerView loadingView = ViewBindings.findChildView(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildView(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildView(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.w1;
      PlayerView playerView = ViewBindings.findChildView(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.ye;
      RecyclerView recyclerView = ViewBindings.findChildView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildView(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleBar titleBar = ViewBindings.findChildView(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityYtSingerDetailsBinding((LinearLayout) rootView, appBar, avatarImage,
          blurImage, headerView, loadingView, maskView, nameText, playerView, recyclerView,
          shadowView, titleBar);
    }
    // Reached only through a break; getResourceName gives the full resource name of the absent id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
