/*
 * Holds typed references to the views of the R.layout.cd layout. inflate creates that layout and
 * hands its root to bind, which looks up twenty-three children by resource id in a fixed order and
 * passes them with the root to the constructor, which stores them in final fields; getRoot returns
 * the root. If any lookup returns null, bind throws with the resource name of that id, so a layout
 * edit that drops, renames or retypes one of these views surfaces when the binding is created.
 */
package com.solvatec.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.solvatec.ads.NativeView;

public final class HomeScreenBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout only after every child was found.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found under R.id.fq, the first id bind checks.
     */
    @NonNull
    public final ConstraintLayout layoutParty;

    /**
     * Found under R.id.fv.
     */
    @NonNull
    public final ConstraintLayout layoutAdsContainer;

    /**
     * Found under R.id.fw.
     */
    @NonNull
    public final ConstraintLayout layoutTitleContainer;

    /**
     * Found under R.id.g1.
     */
    @NonNull
    public final ConstraintLayout layoutListContainer;

    /**
     * Found under R.id.g7.
     */
    @NonNull
    public final ConstraintLayout clIconContainer;

    /**
     * Filled from the layoutContainer argument, found under R.id.g8.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * ivIcon and ivBanner are found under R.id.nd and R.id.nm.
     */
    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivBanner;

    /**
     * Filled from the nativeAd argument, found under R.id.w8 and cast to NativeView.
     */
    @NonNull
    public final NativeView refreshView;

    /**
     * The six RecyclerView fields take, in order, the rvBannerList, rvContent, rvIconList, rvList,
     * rvSystemSettings and rvTaskList arguments, found under R.id.yb, yc, yd, yf, yh and yi; only
     * rvContent keeps its parameter name.
     */
    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final RecyclerView thirdList;

    @NonNull
    public final RecyclerView fourthList;

    @NonNull
    public final RecyclerView fifthList;

    @NonNull
    public final RecyclerView sixthList;

    /**
     * The seven TextView fields are found under R.id.a2t, a2u, a2v, a33, a3o, a3q and a3z, in
     * field order.
     */
    @NonNull
    public final TextView tvContentTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvIcon;

    @NonNull
    public final TextView tvBanner;

    @NonNull
    public final TextView tvContent;

    /**
     * Found under R.id.a4s as the last lookup, so it is checked only after every other child was
     * found.
     */
    @NonNull
    public final FrameLayout vForeground;

    /**
     * Arguments are positional and same-typed runs are long (seven ConstraintLayouts including the
     * root, six RecyclerViews, seven TextViews), so a swap inside a run still compiles but puts
     * views into the wrong fields; bind must keep passing them in this order.
     */
    public HomeScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutParty,
                             @NonNull ConstraintLayout layoutAdsContainer, @NonNull ConstraintLayout layoutTitleContainer,
                             @NonNull ConstraintLayout layoutListContainer, @NonNull ConstraintLayout clIconContainer,
                             @NonNull ConstraintLayout layoutContainer, @NonNull ImageView ivIcon,
                             @NonNull ImageView ivBanner, @NonNull NativeView nativeAd, @NonNull RecyclerView rvBannerList,
                             @NonNull RecyclerView rvContent, @NonNull RecyclerView rvIconList,
                             @NonNull RecyclerView rvList, @NonNull RecyclerView rvSystemSettings,
                             @NonNull RecyclerView rvTaskList, @NonNull TextView tvContentTitle,
                             @NonNull TextView tvTitle, @NonNull TextView tvSubtitle,
                             @NonNull TextView tvDescription, @NonNull TextView tvIcon,
                             @NonNull TextView tvBanner, @NonNull TextView tvContent,
                             @NonNull FrameLayout vForeground) {
        this.rootView = rootView;
        this.layoutParty = layoutParty;
        this.layoutAdsContainer = layoutAdsContainer;
        this.layoutTitleContainer = layoutTitleContainer;
        this.layoutListContainer = layoutListContainer;
        this.clIconContainer = clIconContainer;
        this.contentLayout = layoutContainer;
        this.ivIcon = ivIcon;
        this.ivBanner = ivBanner;
        this.refreshView = nativeAd;
        this.firstList = rvBannerList;
        this.rvContent = rvContent;
        this.thirdList = rvIconList;
        this.fourthList = rvList;
        this.fifthList = rvSystemSettings;
        this.sixthList = rvTaskList;
        this.tvContentTitle = tvContentTitle;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvDescription = tvDescription;
        this.tvIcon = tvIcon;
        this.tvBanner = tvBanner;
        this.tvContent = tvContent;
        this.vForeground = vForeground;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false; with true, a null parent makes addView
     * throw NullPointerException.
     */
    @NonNull
    public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view by hand lets the parent supply
        // layout params while bind still receives the inflated root rather than the parent, which
        // is what inflate returns when it attaches.
        View root = inflater.inflate(R.layout.cd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the view was attached, and looks up children under the inflated
        // root.
        return bind(root);
    }

    @NonNull
    public static HomeScreenBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so on failure it holds the id of the first missing view,
        // for example R.id.w8 if the NativeView is absent while all earlier ones exist.
        int id;
        id = R.id.fq;
        // A view of the wrong type at any of these ids makes its cast throw ClassCastException
        // instead of the missing-view exception.
        ConstraintLayout layoutParty = (ConstraintLayout) ViewBindings.findChildView(rootView, R.id.fq);
        if (layoutParty != null) {
            id = R.id.fv;
            ConstraintLayout layoutAdsContainer = (ConstraintLayout) ViewBindings.findChildView(rootView, R.id.fv);
            if (layoutAdsContainer != null) {
                id = R.id.fw;
                ConstraintLayout layoutTitleContainer = (ConstraintLayout) ViewBindings.findChildView(rootView, R.id.fw);
                if (layoutTitleContainer != null) {
                    id = R.id.g1;
                    ConstraintLayout layoutListContainer = (ConstraintLayout) ViewBindings.findChildView(rootView, R.id.g1);
                    if (layoutListContainer != null) {
                        id = R.id.g7;
                        ConstraintLayout clIconContainer = (ConstraintLayout) ViewBindings.findChildView(rootView, R.id.g7);
                        if (clIconContainer != null) {
                            id = R.id.g8;
                            ConstraintLayout layoutContainer = (ConstraintLayout) ViewBindings.findChildView(rootView, R.id.g8);
                            if (layoutContainer != null) {
                                id = R.id.nd;
                                ImageView ivIcon = (ImageView) ViewBindings.findChildView(rootView, R.id.nd);
                                if (ivIcon != null) {
                                    id = R.id.nm;
                                    ImageView ivBanner = (ImageView) ViewBindings.findChildView(rootView, R.id.nm);
                                    if (ivBanner != null) {
                                        id = R.id.w8;
                                        // A view at this id that is not a NativeView fails the
                                        // cast here.
                                        NativeView nativeAd = (NativeView) ViewBindings.findChildView(rootView, R.id.w8);
                                        if (nativeAd != null) {
                                            id = R.id.yb;
                                            RecyclerView rvBannerList = (RecyclerView) ViewBindings.findChildView(rootView, R.id.yb);
                                            if (rvBannerList != null) {
                                                id = R.id.yc;
                                                RecyclerView rvContent = (RecyclerView) ViewBindings.findChildView(rootView, R.id.yc);
                                                if (rvContent != null) {
                                                    id = R.id.yd;
                                                    RecyclerView rvIconList = (RecyclerView) ViewBindings.findChildView(rootView, R.id.yd);
                                                    if (rvIconList != null) {
                                                        id = R.id.yf;
                                                        RecyclerView rvList = (RecyclerView) ViewBindings.findChildView(rootView, R.id.yf);
                                                        if (rvList != null) {
                                                            id = R.id.yh;
                                                            RecyclerView rvSystemSettings = (RecyclerView) ViewBindings.findChildView(rootView, R.id.yh);
                                                            if (rvSystemSettings != null) {
                                                                id = R.id.yi;
                                                                RecyclerView rvTaskList = (RecyclerView) ViewBindings.findChildView(rootView, R.id.yi);
                                                                if (rvTaskList != null) {
                                                                    id = R.id.a2t;
                                                                    TextView tvContentTitle = (TextView) ViewBindings.findChildView(rootView, R.id.a2t);
                                                                    if (tvContentTitle != null) {
                                                                        id = R.id.a2u;
                                                                        TextView tvTitle = (TextView) ViewBindings.findChildView(rootView, R.id.a2u);
                                                                        if (tvTitle != null) {
                                                                            id = R.id.a2v;
                                                                            TextView tvSubtitle = (TextView) ViewBindings.findChildView(rootView, R.id.a2v);
                                                                            if (tvSubtitle != null) {
                                                                                id = R.id.a33;
                                                                                TextView tvDescription = (TextView) ViewBindings.findChildView(rootView, R.id.a33);
                                                                                if (tvDescription != null) {
                                                                                    id = R.id.a3o;
                                                                                    TextView tvIcon = (TextView) ViewBindings.findChildView(rootView, R.id.a3o);
                                                                                    if (tvIcon != null) {
                                                                                        id = R.id.a3q;
                                                                                        TextView tvBanner = (TextView) ViewBindings.findChildView(rootView, R.id.a3q);
                                                                                        if (tvBanner != null) {
                                                                                            id = R.id.a3z;
                                                                                            TextView tvContent = (TextView) ViewBindings.findChildView(rootView, R.id.a3z);
                                                                                            if (tvContent != null) {
                                                                                                id = R.id.a4s;
                                                                                                // The last lookup; reaching the constructor call
                                                                                                // below needs all twenty-three children to have been
                                                                                                // found.
                                                                                                FrameLayout vForeground = (FrameLayout) ViewBindings.findChildView(rootView, R.id.a4s);
                                                                                                if (vForeground != null) {
                                                                                                    // The root cast happens here, so a root that is not
                                                                                                    // a ConstraintLayout fails with ClassCastException
                                                                                                    // only after every child was found.
                                                                                                    return new HomeScreenBinding(
                                                                                                            (ConstraintLayout) rootView,
                                                                                                            layoutParty, layoutAdsContainer, layoutTitleContainer,
                                                                                                            layoutListContainer, clIconContainer, layoutContainer,
                                                                                                            ivIcon, ivBanner, nativeAd, rvBannerList, rvContent,
                                                                                                            rvIconList, rvList, rvSystemSettings, rvTaskList,
                                                                                                            tvContentTitle, tvTitle, tvSubtitle, tvDescription,
                                                                                                            tvIcon, tvBanner, tvContent, vForeground);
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
                        }
                    }
                }
            }
        }
        // Reached from the first null lookup; getResourceName gives the full resource name for the
        // message, and itself throws Resources.NotFoundException if the id is unknown to these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
