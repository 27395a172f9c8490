/*
 * View binding for layout R.layout.c_, whose root is a ConstraintLayout holding a RecyclerView
 * with id R.id.ye. inflate builds the view tree and, only when asked, adds it to the parent
 * itself. It then passes the root to bind, which finds the RecyclerView and wraps both views.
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

public final class RecyclerViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerViewBinding(@NonNull ConstraintLayout rootLayout, @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, but the parent still supplies the root's layout params.
        // Any attaching is done just below.
        View root = inflater.inflate(R.layout.c_, parent, false);
        if (attachToParent) {
            // Asking to attach with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerViewBinding bind(@NonNull View rootView) {
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildView(rootView, R.id.ye);
        // A layout without R.id.ye fails at once, with an exception naming the missing resource,
        // instead of leaving a null field.
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.ye);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        return new RecyclerViewBinding((ConstraintLayout) rootView, recyclerView);
    }
}
