/*
 * Binds the views of the R.layout.ae screen to typed fields: a banner, a DevYtView, a player view,
 * a RecyclerView, a SmartRefreshLayout and a TitleBar under a ConstraintLayout root. inflate
 * creates the layout and hands its root to bind. bind looks up each child by id in turn and
 * returns the binding only if all six are present; otherwise it throws, naming the first absent
 * id.
 */
package com.solvatec.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.library.musicplay.DevYtView;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.solvatec.activity.view.PlayerView;
import com.solvatec.solvatec.activity.view.TitleBar;
import com.solvatec.solvatec.ads.BannerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PlayerBinding2 implements ViewBinding {
    @NonNull
    public final BannerView bannerView;
    @NonNull
    public final DevYtView devYtView;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final ConstraintLayout rootLayout;

    public PlayerBinding2(@NonNull ConstraintLayout rootLayout, @NonNull BannerView bannerView,
                          @NonNull DevYtView devYtView, @NonNull PlayerView playerView,
                          @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
                          @NonNull TitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.bannerView = bannerView;
        this.devYtView = devYtView;
        this.playerView = playerView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PlayerBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so a given parent only shapes the layout params; the
        // view is added to parent below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.ae, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerBinding2 bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // id is updated before every lookup, so a failed lookup breaks out with id still naming
        // that view. The lookups' order decides which id is reported when more than one view is
        // missing.
        missingId: {
            id = R.id.eg;
            BannerView bannerView = (BannerView) ViewBindings.findChildView(rootView, R.id.eg);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.hk;
            DevYtView devYtView = (DevYtView) ViewBindings.findChildView(rootView, R.id.hk);
            if (devYtView == null) {
                break missingId;
            }

            id = R.id.w1;
            PlayerView playerView = (PlayerView) ViewBindings.findChildView(rootView, R.id.w1);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.ye;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildView(rootView, R.id.ye);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.zm;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildView(rootView, R.id.zm);
            if (refreshLayout == null) {
                break missingId;
            }

            // The toolbar id comes from another package's R class, not the app R class used for
            // the other five lookups.
            id = com.ironsource.sdk.mediation.R.id.toolbar;
            TitleBar titleBar = (TitleBar) ViewBindings.findChildView(rootView, com.ironsource.sdk.mediation.R.id.toolbar);
            if (titleBar == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout; any other root type throws ClassCastException
            // instead of the missing-view error.
            return new PlayerBinding2((ConstraintLayout) rootView, bannerView, devYtView, playerView,
                                      recyclerView, refreshLayout, titleBar);
        }
        // Resolves the numeric id to its resource name for the message, then throws
        // NullPointerException, so no partly filled binding is ever returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
