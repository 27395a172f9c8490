/*
 * Holds typed references to a layout's root ConstraintLayout and five of its child views. The
 * inflate methods inflate the layout, optionally add it to a parent, then hand the root to bind.
 * bind looks up each child by id in a fixed order and builds the binding only if all five are
 * found. getRoot returns the root passed in.
 */
package com.solvatec.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.solvatec.activity.view.PlayerView;
import com.solvatec.solvatec.activity.view.TitleBar;
import com.solvatec.solvatec.ads.BannerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PlayerActivityBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final BannerView banner;

    @NonNull
    public final PlayerView player;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TitleBar titleBar;

    public PlayerActivityBinding(
            @NonNull final ConstraintLayout rootLayout,
            @NonNull final BannerView banner,
            @NonNull final PlayerView player,
            @NonNull final RecyclerView recyclerView,
            @NonNull final SmartRefreshLayout refreshLayout,

            @NonNull final TitleBar titleBar
    ) {
        this.rootLayout = rootLayout;
        this.banner = banner;
        this.player = player;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PlayerActivityBinding bind(@NonNull final View view) {


        // id is declared outside the lookups so that, on failure, the exception can name the
        // resource of the first view not found.
        int id;
        id = R.id.eg;
        // The lookups are nested, so the constructor runs only when all five children are found;
        // any null falls through to the throw.
        final BannerView banner = (BannerView) ViewBindings.findChildView(view, id);
        if (banner != null) {
            id = R.id.w1;
            final PlayerView player = (PlayerView) ViewBindings.findChildView(view, id);
            if (player != null) {
                id = R.id.ye;
                final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildView(view, id);
                if (recyclerView != null) {
                    id = R.id.zm;
                    final SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildView(view, id);
                    if (refreshLayout != null) {


                        // This id comes from another package's R class, unlike the other four
                        // lookups.
                        id = com.ironsource.sdk.mediation.R.id.toolbar;
                        final TitleBar titleBar = (TitleBar) ViewBindings.findChildView(view, id);
                        if (titleBar != null) {
                            // The root view is cast to ConstraintLayout, so bind needs a view of
                            // that type or the cast throws ClassCastException.
                            return new PlayerActivityBinding((ConstraintLayout) view, banner, player, recyclerView, refreshLayout, titleBar);
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; id still holds that lookup's id.
        throw new NullPointerException("Missing required view with ID: " +
                view.getResources().getResourceName(id));
    }

    @NonNull
    public static PlayerActivityBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Passing false makes inflate return the layout's own root instead of parent, which bind
        // needs; attaching is done separately below.
        final View root = inflater.inflate(R.layout.a_, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerActivityBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the inflated root is left unattached.
        return inflate(inflater, null, false);
    }
}
