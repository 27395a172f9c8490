/*
 * Holds typed references to the views of layout R.layout.a7: inflate builds the layout, and bind
 * looks up each required child by id, throwing if one is missing, then wraps them in a binding
 * with final fields whose root is a LinearLayout.
 */
package com.solvatec.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.solvatec.activity.view.TitleBar;
import com.solvatec.solvatec.ads.BannerView;

public final class EditSongBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BannerView  bannerView;

  @NonNull
  public final EditText titleInput;

  @NonNull
  public final EditText descriptionInput;

  @NonNull
  public final TitleBar  titleBar;

  @NonNull
  public final TextView  countText;

  public EditSongBinding(@NonNull LinearLayout rootView, @NonNull BannerView bannerView,
      @NonNull EditText titleInput, @NonNull EditText descriptionInput,
      @NonNull TitleBar titleBar, @NonNull TextView countText) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.titleInput = titleInput;
    this.descriptionInput = descriptionInput;
    this.titleBar = titleBar;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditSongBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its resource name.
    int id;
    // Each id is stored before its lookup, so when a lookup returns null and breaks out of the
    // labelled block, id still names the missing view and the error message reports that one.
    missingId: {
      id = R.id.eg;
      BannerView bannerView = ViewBindings.findChildView(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.ij;
      EditText titleInput = ViewBindings.findChildView(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.ik;
      EditText descriptionInput = ViewBindings.findChildView(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      // The title bar id comes from another package's R class, so the layout must use that
      // resource id for it.
      id = com.ironsource.sdk.mediation.R.id.toolbar;
      TitleBar titleBar = ViewBindings.findChildView(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.a2p;
      TextView countText = ViewBindings.findChildView(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so binding a root of any other type throws
      // ClassCastException.
      return new EditSongBinding((LinearLayout) rootView, bannerView, titleInput, descriptionInput, titleBar, countText);
    }
    // getResourceName gives the full form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EditSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root's layout params are still generated from parent, then
    // adds it by hand when asked; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.a7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
