/*
 * Holds typed references to the views of the layout R.layout.ak. inflate builds that layout from a
 * LayoutInflater and hands its root to bind, which looks up each required child by ID and builds
 * the binding only when all eighteen are present, otherwise throwing with the name of the first
 * missing one. All fields are final and set once by the constructor.
 */
package com.solvatec.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.solvatec.activity.view.PlayerView;
import com.solvatec.solvatec.ads.BannerView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class MainLayoutBinding implements ViewBinding {

  /**
   * Root of the layout; bind casts the passed view to ConstraintLayout, so another root type fails
   * with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.eg; it is the first lookup in bind, so its absence is reported before any
   * other.
   */
  @NonNull
  public final BannerView topBanner;

  /**
   * Found under R.id.eh.
   */
  @NonNull
  public final BannerView bottomBanner;

  /**
   * Found under R.id.g4 and passed to the constructor as constraintLayout2.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Found under R.id.im; the constructor receives it as etContent2.
   */
  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TagFlowLayout tagLayout;

  /**
   * Found under R.id.mj, passed as ivIconNum2.
   */
  @NonNull
  public final ImageView imageOne;

  /**
   * Found under R.id.mk, passed as ivMine2.
   */
  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Found under R.id.w1.
   */
  @NonNull
  public final PlayerView playView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found under R.id.yk, while recyclerView comes from R.id.yg.
   */
  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * Found under R.id.a2w, passed as titleView2.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Found under R.id.view_bar_status; typed as plain View, so bind does no cast for it.
   */
  @NonNull
  public final View viewBarStatus;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Found under R.id.a4s, also an uncast View; viewWrong comes from R.id.a4v and is the last
   * lookup.
   */
  @NonNull
  public final View viewRight;

  @NonNull
  public final View viewWrong;

  /**
   * Stores each argument by position into its field with no checks; the non-null annotations rely
   * on bind having checked every view first.
   */
  public MainLayoutBinding(@NonNull ConstraintLayout rootView2, @NonNull BannerView topBanner2,
      @NonNull BannerView bottomBanner2, @NonNull ConstraintLayout constraintLayout2,
      @NonNull EditText etContent2, @NonNull TagFlowLayout tagFlowLayout2,
      @NonNull ImageView ivIconNum2, @NonNull ImageView ivMine2, @NonNull ImageView ivSearch2,
      @NonNull PlayerView playView2, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerView2, @NonNull SlidingTabLayout tabLayout2,
      @NonNull ImageView imageView2, @NonNull TextView titleView2, @NonNull View viewBarStatus2,
      @NonNull ViewPager viewPager2, @NonNull View viewRight2, @NonNull View viewWrong) {
    this.rootView = rootView2;
    this.topBanner = topBanner2;
    this.bottomBanner = bottomBanner2;
    this.contentLayout = constraintLayout2;
    this.searchEdit = etContent2;
    this.tagLayout = tagFlowLayout2;
    this.imageOne = ivIconNum2;
    this.imageTwo = ivMine2;
    this.ivSearch = ivSearch2;
    this.playView = playView2;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = recyclerView2;
    this.tabLayout = tabLayout2;
    this.imageView = imageView2;
    this.titleText = titleView2;
    this.viewBarStatus = viewBarStatus2;
    this.viewPager = viewPager2;
    this.viewRight = viewRight2;
    this.viewWrong = viewWrong;
  }

  /**
   * Returns the same root passed to the constructor, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is not attached and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; the parent only supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.ak, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutBinding bind(@NonNull View rootView2) {
    // Before each lookup i is set to the ID being searched, so when a check fails it still names
    // that missing view.
    int i;

    i = R.id.eg;
    // The lookups run in a fixed order and nest, so the first missing ID stops the chain; a view
    // of the wrong type throws ClassCastException at its cast instead.
    BannerView topBanner2 = (BannerView) ViewBindings.findChildView(rootView2, R.id.eg);
    if (topBanner2 != null) {
      i = R.id.eh;
      BannerView bottomBanner2 = (BannerView) ViewBindings.findChildView(rootView2, R.id.eh);
      if (bottomBanner2 != null) {
        i = R.id.g4;
        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings
            .findChildView(rootView2, R.id.g4);
        if (constraintLayout2 != null) {
          i = R.id.im;
          // Example: if R.id.im is absent, the four earlier views are found, this returns null, i
          // stays R.id.im, and control falls through to the throw.
          EditText etContent2 = (EditText) ViewBindings.findChildView(rootView2, R.id.im);
          if (etContent2 != null) {
            i = R.id.kp;
            TagFlowLayout tagFlowLayout2 = (TagFlowLayout) ViewBindings
                .findChildView(rootView2, R.id.kp);
            if (tagFlowLayout2 != null) {
              i = R.id.mj;
              ImageView ivIconNum2 = (ImageView) ViewBindings.findChildView(rootView2, R.id.mj);
              if (ivIconNum2 != null) {
                i = R.id.mk;
                ImageView ivMine2 = (ImageView) ViewBindings.findChildView(rootView2, R.id.mk);
                if (ivMine2 != null) {
                  i = R.id.nm;
                  ImageView ivSearch2 = (ImageView) ViewBindings.findChildView(rootView2, R.id.nm);
                  if (ivSearch2 != null) {
                    i = R.id.w1;
                    PlayerView playView2 = (PlayerView) ViewBindings
                        .findChildView(rootView2,
                            R.id.w1);
                    if (playView2 != null) {
                      i = R.id.yg;
                      RecyclerView recyclerView = (RecyclerView) ViewBindings
                          .findChildView(rootView2, R.id.yg);
                      if (recyclerView != null) {
                        i = R.id.yk;
                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings
                            .findChildView(rootView2, R.id.yk);
                        if (recyclerView2 != null) {
                          i = R.id.a0t;
                          SlidingTabLayout tabLayout2 = (SlidingTabLayout) ViewBindings
                              .findChildView(rootView2,
                                  R.id.a0t);
                          if (tabLayout2 != null) {
                            i = R.id.a2d;
                            ImageView imageView2 = (ImageView) ViewBindings
                                .findChildView(rootView2, R.id.a2d);
                            if (imageView2 != null) {
                              i = R.id.a2w;
                              TextView titleView2 = (TextView) ViewBindings
                                  .findChildView(rootView2,
                                      R.id.a2w);
                              if (titleView2 != null) {
                                i = R.id.view_bar_status;
                                View viewBarStatus2 = ViewBindings.findChildView(rootView2,
                                    R.id.view_bar_status);
                                if (viewBarStatus2 != null) {
                                  i = R.id.a4r;
                                  ViewPager viewPager2 = (ViewPager) ViewBindings
                                      .findChildView(rootView2,
                                          R.id.a4r);
                                  if (viewPager2 != null) {
                                    i = R.id.a4s;
                                    View viewRight2 = ViewBindings.findChildView(rootView2, R.id.a4s);
                                    if (viewRight2 != null) {
                                      i = R.id.a4v;
                                      View viewWrong = ViewBindings.findChildView(rootView2, R.id.a4v);
                                      if (viewWrong != null) {
                                        // Reached only when all eighteen children were found.
                                        return new MainLayoutBinding((ConstraintLayout) rootView2,
                                            topBanner2, bottomBanner2, constraintLayout2, etContent2,
                                            tagFlowLayout2, ivIconNum2, ivMine2, ivSearch2, playView2,
                                            recyclerView, recyclerView2, tabLayout2, imageView2,
                                            titleView2, viewBarStatus2, viewPager2, viewRight2,
                                            viewWrong);
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached after any null lookup; getResourceName turns i into the resource name shown in the
    // message.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
  }
}
