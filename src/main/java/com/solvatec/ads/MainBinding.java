/*
 * Binds the views of one inflated screen to typed fields: a top banner, a bottom banner, a pager,
 * a tab layout, a player view and a status bar view under a ConstraintLayout root. inflate builds
 * the layout from R.layout.aa and passes its root to bind. bind looks up each child by id and
 * builds the binding only when all six are found; otherwise it throws, naming the first id it
 * could not find.
 */
package com.solvatec.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.solvatec.activity.view.PlayerView;
import com.solvatec.solvatec.ads.BannerView;

public final class MainBinding implements ViewBinding {
    @NonNull
    public final BannerView bannerView;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final View statusBarView;
    @NonNull
    public final CommonTabLayout tabLayout;
    @NonNull
    public final BannerView topBannerView;
    @NonNull
    public final ConstraintLayout rootLayout;

    public MainBinding(@NonNull ConstraintLayout rootLayout, @NonNull BannerView topBannerView,
                       @NonNull BannerView bottomBannerView, @NonNull ViewPager pager,
                       @NonNull CommonTabLayout tabLayout, @NonNull PlayerView playerView,
                       @NonNull View statusBarView) {
        this.rootLayout = rootLayout;
        this.topBannerView = topBannerView;
        this.bannerView = bottomBannerView;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.playerView = playerView;
        this.statusBarView = statusBarView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation passes false for attaching, so parent, when given, supplies only layout params
        // here; the view is added below, and only when attachToParent asks for it.
        View root = inflater.inflate(R.layout.aa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // Each id is stored before its lookup, so breaking out of this block leaves id naming the
        // first view that was not found. The lookups run in a fixed order, and that order decides
        // which id is reported when several are missing.
        missingId: {
            id = R.id.ef;
            BannerView topBannerView = (BannerView) ViewBindings.findChildView(rootView, R.id.ef);
            if (topBannerView == null) {
                break missingId;
            }

            id = R.id.eg;
            BannerView bottomBannerView = (BannerView) ViewBindings.findChildView(rootView, R.id.eg);
            if (bottomBannerView == null) {
                break missingId;
            }

            id = R.id.p_;
            ViewPager pager = (ViewPager) ViewBindings.findChildView(rootView, R.id.p_);
            if (pager == null) {
                break missingId;
            }

            id = R.id.pa;
            CommonTabLayout tabLayout = (CommonTabLayout) ViewBindings.findChildView(rootView, R.id.pa);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.w1;
            PlayerView playerView = (PlayerView) ViewBindings.findChildView(rootView, R.id.w1);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.view_bar_status;
            View statusBarView = ViewBindings.findChildView(rootView, R.id.view_bar_status);
            if (statusBarView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a layout with another root type fails here
            // with ClassCastException rather than the missing-view error.
            return new MainBinding((ConstraintLayout) rootView, topBannerView, bottomBannerView, pager,
                                   tabLayout, playerView, statusBarView);
        }
        // getResourceName turns the numeric id into its full resource name for the message;
        // throwing means callers never receive a partly filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
