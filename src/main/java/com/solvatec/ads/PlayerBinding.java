/*
 * Holds typed references to the views of one inflated layout so callers avoid repeated lookups.
 * inflate builds the tree from R.layout.aj and hands it to bind. bind looks up each child id in a
 * fixed order, stops at the first one not found and throws a NullPointerException naming that id's
 * resource; otherwise it passes every view found to the constructor. The constructor only stores
 * its arguments, and getRoot returns the root given to bind, which must be a ConstraintLayout.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.library.musicplay.DevYtView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.solvatec.activity.view.PlayerView;
import com.solvatec.solvatec.activity.view.TitleBar;
import com.solvatec.solvatec.ads.BannerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PlayerBinding implements ViewBinding {

    /**
     * The view passed to bind as rootView; it is the only field not found by an id lookup, and
     * getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final BannerView topBanner;

    @NonNull
    public final BannerView bottomBanner;

    @NonNull
    public final ConstraintLayout playerPanel;

    @NonNull
    public final ConstraintLayout controlsPanel;

    @NonNull
    public final ConstraintLayout infoPanel;

    @NonNull
    public final ConstraintLayout queuePanel;

    @NonNull
    public final ConstraintLayout lyricsPanel;

    @NonNull
    public final ConstraintLayout searchPanel;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ConstraintLayout headerPanel;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final DevYtView ytView;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final RoundedImageView albumArt;

    @NonNull
    public final RoundedImageView artistImage;

    @NonNull
    public final ImageView nextButton;

    @NonNull
    public final RoundedImageView thumbnail;

    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final ImageView prevButton;

    @NonNull
    public final LinearLayout tabBar;

    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final LinearLayout bottomRow;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final RecyclerView songList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView artistText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView elapsedText;

    @NonNull
    public final TextView albumText;

    @NonNull
    public final TextView lyricsText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView emptyText;

    /**
     * Typed as a plain View, so bind accepts any view class under its id.
     */
    @NonNull
    public final View statusBarView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final View shadowView;

    public PlayerBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull BannerView topBanner, @NonNull BannerView bottomBanner,
      @NonNull ConstraintLayout playerPanel, @NonNull ConstraintLayout controlsPanel,
      @NonNull ConstraintLayout infoPanel, @NonNull ConstraintLayout queuePanel,
      @NonNull ConstraintLayout lyricsPanel, @NonNull ConstraintLayout searchPanel,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ConstraintLayout headerPanel,
      @NonNull CoordinatorLayout coordinator, @NonNull TitleBar titleBar, @NonNull DevYtView ytView,
      @NonNull ImageView coverImage, @NonNull RoundedImageView albumArt,
      @NonNull RoundedImageView artistImage, @NonNull ImageView nextButton,
      @NonNull RoundedImageView thumbnail, @NonNull RoundedImageView avatar,
      @NonNull ImageView prevButton, @NonNull LinearLayout tabBar, @NonNull LinearLayout actionRow,
      @NonNull LinearLayout bottomRow, @NonNull PlayerView playerView,
      @NonNull RecyclerView songList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView titleText, @NonNull TextView artistText, @NonNull TextView durationText,
      @NonNull TextView elapsedText, @NonNull TextView albumText, @NonNull TextView lyricsText,
      @NonNull TextView countText, @NonNull TextView emptyText, @NonNull View statusBarView,
      @NonNull View dividerView, @NonNull View shadowView) {
    this.rootLayout = rootView;
    this.appBar = appBar;
    this.topBanner = topBanner;
    this.bottomBanner = bottomBanner;
    this.playerPanel = playerPanel;
    this.controlsPanel = controlsPanel;
    this.infoPanel = infoPanel;
    this.queuePanel = queuePanel;
    this.lyricsPanel = lyricsPanel;
    this.searchPanel = searchPanel;
    this.collapsingToolbar = collapsingToolbar;
    this.headerPanel = headerPanel;
    this.coordinator = coordinator;
    this.titleBar = titleBar;
    this.ytView = ytView;
    this.coverImage = coverImage;
    this.albumArt = albumArt;
    this.artistImage = artistImage;
    this.nextButton = nextButton;
    this.thumbnail = thumbnail;
    this.avatar = avatar;
    this.prevButton = prevButton;
    this.tabBar = tabBar;
    this.actionRow = actionRow;
    this.bottomRow = bottomRow;
    this.playerView = playerView;
    this.songList = songList;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.artistText = artistText;
    this.durationText = durationText;
    this.elapsedText = elapsedText;
    this.albumText = albumText;
    this.lyricsText = lyricsText;
    this.countText = countText;
    this.emptyText = emptyText;
    this.statusBarView = statusBarView;
    this.dividerView = dividerView;
    this.shadowView = shadowView;
  }

  /**
   * Returns the same root instance on every call, typed as ConstraintLayout because bind casts the
   * root to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so that
    // attaching happens below through addView; a given parent still supplies the layout params for
    // the root.
    View root = inflater.inflate(R.layout.aj, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so when a lookup fails the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Inflates nothing and only reads the given tree, so it also works on a view inflated elsewhere
   * from a layout with the same ids, provided the root is a ConstraintLayout.
   */
  @NonNull
  public static PlayerBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after it, while full success
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      // id is reassigned before each lookup, so at a break it still names the lookup that failed;
      // if the third lookup finds nothing, id is R.id.eh at the throw.
      id = R.id.dm;
      // Each result is cast to its field's type; a view that exists under the id but has another
      // class throws ClassCastException here rather than the missing-view error.
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildView(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The lookup order decides which id is reported when several are absent: only the first
      // missing one in this sequence appears in the message.
      id = R.id.eg;
      BannerView topBanner = (BannerView) ViewBindings.findChildView(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      id = R.id.eh;
      BannerView bottomBanner = (BannerView) ViewBindings.findChildView(rootView, id);
      if (bottomBanner == null) {
        break missingId;
      }

      id = R.id.fx;
      ConstraintLayout playerPanel = (ConstraintLayout) ViewBindings.findChildView(rootView, id);
      if (playerPanel == null) {
        break missingId;
      }

      id = R.id.fy;
      ConstraintLayout controlsPanel = (ConstraintLayout) ViewBindings.findChildView(rootView, id);
      if (controlsPanel == null) {
        break missingId;
      }

      id = R.id.fz;
      ConstraintLayout infoPanel = (ConstraintLayout) ViewBindings.findChildView(rootView, id);
      if (infoPanel == null) {
        break missingId;
      }

      id = R.id.g3;
      ConstraintLayout queuePanel = (ConstraintLayout) ViewBindings.findChildView(rootView, id);
      if (queuePanel == null) {
        break missingId;
      }

      id = R.id.g6;
      ConstraintLayout lyricsPanel = (ConstraintLayout) ViewBindings.findChildView(rootView, id);
      if (lyricsPanel == null) {
        break missingId;
      }

      id = R.id.g8;
      ConstraintLayout searchPanel = (ConstraintLayout) ViewBindings.findChildView(rootView, id);
      if (searchPanel == null) {
        break missingId;
      }

      id = R.id.gj;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildView(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.gk;
      ConstraintLayout headerPanel = (ConstraintLayout) ViewBindings.findChildView(rootView, id);
      if (headerPanel == null) {
        break missingId;
      }

      id = R.id.gw;
      CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildView(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.hj;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildView(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.hk;
      DevYtView ytView = (DevYtView) ViewBindings.findChildView(rootView, id);
      if (ytView == null) {
        break missingId;
      }

      id = R.id.n0;
      ImageView coverImage = (ImageView) ViewBindings.findChildView(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.n1;
      RoundedImageView albumArt = (RoundedImageView) ViewBindings.findChildView(rootView, id);
      if (albumArt == null) {
        break missingId;
      }

      id = R.id.n2;
      RoundedImageView artistImage = (RoundedImageView) ViewBindings.findChildView(rootView, id);
      if (artistImage == null) {
        break missingId;
      }

      id = R.id.n8;
      ImageView nextButton = (ImageView) ViewBindings.findChildView(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.n9;
      RoundedImageView thumbnail = (RoundedImageView) ViewBindings.findChildView(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.no;
      RoundedImageView avatar = (RoundedImageView) ViewBindings.findChildView(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.np;
      ImageView prevButton = (ImageView) ViewBindings.findChildView(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.oq;
      LinearLayout tabBar = (LinearLayout) ViewBindings.findChildView(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.ov;
      LinearLayout actionRow = (LinearLayout) ViewBindings.findChildView(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.ow;
      LinearLayout bottomRow = (LinearLayout) ViewBindings.findChildView(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }

      id = R.id.w1;
      PlayerView playerView = (PlayerView) ViewBindings.findChildView(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.ye;
      RecyclerView songList = (RecyclerView) ViewBindings.findChildView(rootView, id);
      if (songList == null) {
        break missingId;
      }

      id = R.id.zm;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildView(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.a2y;
      TextView titleText = (TextView) ViewBindings.findChildView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.a2z;
      TextView artistText = (TextView) ViewBindings.findChildView(rootView, id);
      if (artistText == null) {
        break missingId;
      }

      id = R.id.a30;
      TextView durationText = (TextView) ViewBindings.findChildView(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.a31;
      TextView elapsedText = (TextView) ViewBindings.findChildView(rootView, id);
      if (elapsedText == null) {
        break missingId;
      }

      id = R.id.a3b;
      TextView albumText = (TextView) ViewBindings.findChildView(rootView, id);
      if (albumText == null) {
        break missingId;
      }

      id = R.id.a3c;
      TextView lyricsText = (TextView) ViewBindings.findChildView(rootView, id);
      if (lyricsText == null) {
        break missingId;
      }

      id = R.id.a3r;
      TextView countText = (TextView) ViewBindings.findChildView(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.a3s;
      TextView emptyText = (TextView) ViewBindings.findChildView(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.view_bar_status;
      // No cast is needed for a plain View, so only absence can fail this lookup.
      View statusBarView = ViewBindings.findChildView(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.a4o;
      View dividerView = ViewBindings.findChildView(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.a4u;
      View shadowView = ViewBindings.findChildView(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // but holds all the ids fails here with ClassCastException, not with the missing-view error.
      return new PlayerBinding((ConstraintLayout) rootView, appBar, topBanner, bottomBanner,
          playerPanel, controlsPanel, infoPanel, queuePanel, lyricsPanel, searchPanel,
          collapsingToolbar, headerPanel, coordinator, titleBar, ytView, coverImage, albumArt,
          artistImage, nextButton, thumbnail, avatar, prevButton, tabBar, actionRow, bottomRow,
          playerView, songList, refreshLayout, titleText, artistText, durationText, elapsedText,
          albumText, lyricsText, countText, emptyText, statusBarView, dividerView, shadowView);
    }
    // getResourceName turns the numeric id into its resource name for the message; it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException; concat appends the resource name after the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
