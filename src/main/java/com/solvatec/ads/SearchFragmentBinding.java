/*
 * View binding for a layout holding a RecyclerView and a SmartRefreshLayout under a
 * ConstraintLayout root. inflate builds the view tree and passes it to bind. bind looks up both
 * required children by ID and wraps them together with the root, and getRoot returns that root.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Provide viewbinding access to `cb.xml`
 */
public final class SearchFragmentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public SearchFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so parent only supplies layout parameters; attachment is
        // done explicitly below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.cb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id holds the ID currently being looked up, so breaking out of this block leaves the
        // missing view's ID for the error message below.
        missingId: {
            id = R.id.ye;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildView(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.zm;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildView(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
            return new SearchFragmentBinding((ConstraintLayout) rootView, recyclerView,
                    refreshLayout);
        }
        // Names the first child that was not found; for example, if the RecyclerView is absent,
        // the refresh layout is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
