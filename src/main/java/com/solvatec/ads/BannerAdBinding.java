/*
 * Holds typed references to the views of a banner layout so callers reach them as fields instead
 * of repeated lookups. The static bind method finds each child of a given root by resource id, in
 * a fixed order, and passes them to the constructor, which copies them into final fields; getRoot
 * returns that root. Binding fails with an exception naming the first id that could not be found,
 * so a layout edit that drops or retypes one of these views breaks bind at runtime.
 */
package com.solvatec.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.solvatec.activity.view.XingView;

public final class BannerAdBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final XingView bannerView;

    @NonNull
    public final ImageView imageClose;

    /**
     * Filled from the imageIcon argument, found under R.id.me.
     */
    @NonNull
    public final ImageView secondImage;

    /**
     * Filled from the imageInfo argument, found under R.id.mf.
     */
    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final LinearLayout layoutContent;

    /**
     * Filled from the textDesc argument, found under R.id.a2e; field and parameter names differ
     * here and in the next two fields, so match them by position in the constructor.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Filled from the textHeadline argument, found under R.id.a2f.
     */
    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final View topDivider;

    /**
     * Filled from the viewUnderline argument, found under R.id.view_bar_status.
     */
    @NonNull
    public final View bottomDivider;

    /**
     * Arguments are positional, and bind passes them in the order it looks them up; swapping two
     * same-typed neighbours, such as the three TextViews, still compiles but puts views into the
     * wrong fields.
     */
    public BannerAdBinding(@NonNull ConstraintLayout rootView, @NonNull XingView banner,
                           @NonNull ImageView imageClose, @NonNull ImageView imageIcon,
                           @NonNull ImageView imageInfo, @NonNull LinearLayout layoutContent,
                           @NonNull TextView textDesc, @NonNull TextView textHeadline,
                           @NonNull TextView textOptions, @NonNull View viewTopLine,
                           @NonNull View viewUnderline) {
        this.rootView = rootView;
        this.bannerView = banner;
        this.imageClose = imageClose;
        this.secondImage = imageIcon;
        this.thirdImage = imageInfo;
        this.layoutContent = layoutContent;
        this.titleText = textDesc;
        this.subtitleText = textHeadline;
        this.actionText = textOptions;
        this.topDivider = viewTopLine;
        this.bottomDivider = viewUnderline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerAdBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when a check fails it holds the id of the view that was
        // missing.
        int id;
        id = R.id.ef;
        // A child of another type at this id makes the cast throw ClassCastException rather than
        // the missing-view exception.
        XingView banner = (XingView) ViewBindings.findChildView(rootView, R.id.ef);
        if (banner != null) {
            id = R.id.md;
            ImageView imageClose = (ImageView) ViewBindings.findChildView(rootView, R.id.md);
            if (imageClose != null) {
                id = R.id.me;
                ImageView imageIcon = (ImageView) ViewBindings.findChildView(rootView, R.id.me);
                if (imageIcon != null) {
                    id = R.id.mf;
                    ImageView imageInfo = (ImageView) ViewBindings.findChildView(rootView, R.id.mf);
                    if (imageInfo != null) {
                        id = R.id.y6;
                        LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildView(rootView, R.id.y6);
                        if (layoutContent != null) {
                            id = R.id.a2e;
                            TextView textDesc = (TextView) ViewBindings.findChildView(rootView, R.id.a2e);
                            if (textDesc != null) {
                                id = R.id.a2f;
                                TextView textHeadline = (TextView) ViewBindings.findChildView(rootView, R.id.a2f);
                                if (textHeadline != null) {
                                    id = R.id.a2g;
                                    TextView textOptions = (TextView) ViewBindings.findChildView(rootView, R.id.a2g);
                                    if (textOptions != null) {
                                        id = R.id.a4j;
                                        View viewTopLine = ViewBindings.findChildView(rootView, R.id.a4j);
                                        if (viewTopLine != null) {
                                            id = R.id.view_bar_status;
                                            View viewUnderline = ViewBindings.findChildView(rootView, R.id.view_bar_status);
                                            if (viewUnderline != null) {
                                                // The root itself is cast only here, after every
                                                // child was found, so a root that is not a
                                                // ConstraintLayout throws ClassCastException.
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
        // Reached from the first null lookup; getResourceName turns the numeric id into its
        // resource name for the message, for example the name of R.id.md when the close image is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
