package com.solvatec.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.solvatec.ads.BannerView;

/**
 * Holds the views of a banner ad layout, each looked up once by id.
 */
public final class BannerAdBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BannerView banner;

    @NonNull
    public final ImageView imageClose;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final ImageView imageInfo;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final TextView textDesc;

    @NonNull
    public final TextView textHeadline;

    @NonNull
    public final TextView textOptions;

    @NonNull
    public final View viewTopLine;

    @NonNull
    public final View viewUnderline;

    public BannerAdBinding(@NonNull ConstraintLayout rootView, @NonNull BannerView banner,
                           @NonNull ImageView imageClose, @NonNull ImageView imageIcon,
                           @NonNull ImageView imageInfo, @NonNull LinearLayout layoutContent,
                           @NonNull TextView textDesc, @NonNull TextView textHeadline,
                           @NonNull TextView textOptions, @NonNull View viewTopLine,
                           @NonNull View viewUnderline) {
        this.rootView = rootView;
        this.banner = banner;
        this.imageClose = imageClose;
        this.imageIcon = imageIcon;
        this.imageInfo = imageInfo;
        this.layoutContent = layoutContent;
        this.textDesc = textDesc;
        this.textHeadline = textHeadline;
        this.textOptions = textOptions;
        this.viewTopLine = viewTopLine;
        this.viewUnderline = viewUnderline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each required child is looked up in a fixed order, and the first one missing stops the
     * lookup. The root view must itself be a ConstraintLayout, or the cast at the end throws
     * ClassCastException.
     */
    @NonNull
    public static BannerAdBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so it always holds the id of the view being looked up when
        // one turns out to be missing.
        id = R.id.ef;
        BannerView banner = (BannerView) ViewBindingUtils.findChildViewById(rootView, R.id.ef);
        if (banner != null) {
            id = R.id.md;
            ImageView imageClose = (ImageView) ViewBindingUtils.findChildViewById(rootView, R.id.md);
            if (imageClose != null) {
                id = R.id.me;
                ImageView imageIcon = (ImageView) ViewBindingUtils.findChildViewById(rootView, R.id.me);
                if (imageIcon != null) {
                    id = R.id.mf;
                    ImageView imageInfo = (ImageView) ViewBindingUtils.findChildViewById(rootView, R.id.mf);
                    if (imageInfo != null) {
                        id = R.id.y6;
                        LinearLayout layoutContent = (LinearLayout) ViewBindingUtils.findChildViewById(rootView, R.id.y6);
                        if (layoutContent != null) {
                            id = R.id.a2e;
                            TextView textDesc = (TextView) ViewBindingUtils.findChildViewById(rootView, R.id.a2e);
                            if (textDesc != null) {
                                id = R.id.a2f;
                                TextView textHeadline = (TextView) ViewBindingUtils.findChildViewById(rootView, R.id.a2f);
                                if (textHeadline != null) {
                                    id = R.id.a2g;
                                    TextView textOptions = (TextView) ViewBindingUtils.findChildViewById(rootView, R.id.a2g);
                                    if (textOptions != null) {
                                        id = R.id.a4j;
                                        View viewTopLine = ViewBindingUtils.findChildViewById(rootView, R.id.a4j);
                                        if (viewTopLine != null) {
                                            id = R.id.view_bar_status;
                                            View viewUnderline = ViewBindingUtils.findChildViewById(rootView, R.id.view_bar_status);
                                            if (viewUnderline != null) {
                                                // Reached only when every child was found. The root
                                                // is cast only here.
                                                return new BannerAdBinding((ConstraintLayout) rootView, banner,
                                                        imageClose, imageIcon, imageInfo, layoutContent,
                                                        textDesc, textHeadline, textOptions, viewTopLine,
                                                        viewUnderline);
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
        // Reached only after a lookup returned null. getResourceName turns the last id tried into
        // a readable resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
