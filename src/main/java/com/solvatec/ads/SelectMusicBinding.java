/*
 * Holds the views of the select_music layout for the multi-select screen. inflate builds the
 * layout and hands its root to bind, which finds each required child by id and either returns a
 * binding holding all of them or throws naming the first one absent. The root must be a
 * LinearLayout, since bind casts it to one and getRoot returns it typed that way.
 */
package com.solvatec.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.solvatec.activity.view.TitleBar;

/**
 * Binding of R.layout.select_music (SelectMusicActivity).
 */
public final class SelectMusicBinding implements ViewBinding {
  /**
   * The view given to bind, returned by getRoot; every other field is a child found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionButton;

  @NonNull
  public final LinearLayout addButton;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final TextView addText;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView deleteText;

  /**
   * Looked up under R.id.ye, not under an id named after the field.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up under R.id.toolbar.
   */
  @NonNull
  public final TitleBar selectBar;

  private SelectMusicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionButton,
      @NonNull LinearLayout addButton,
      @NonNull ImageView addIcon,
      @NonNull TextView addText,
      @NonNull ImageView deleteIcon,
      @NonNull TextView deleteText,
      @NonNull RecyclerView recyclerView,
      @NonNull TitleBar selectBar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.addButton = addButton;
    this.addIcon = addIcon;
    this.addText = addText;
    this.deleteIcon = deleteIcon;
    this.deleteText = deleteText;
    this.recyclerView = recyclerView;
    this.selectBar = selectBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from one and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take layout params from it; attaching is left to
    // the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.select_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectMusicBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first one missing.
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id on the view
    // that was not found and skips the lookups after it; they run in field order.
    missingId: {
      id = R.id.action_button;
      LinearLayout actionButton = ViewBindings.findChildView(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.add_button;
      LinearLayout addButton = ViewBindings.findChildView(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.add_icon;
      ImageView addIcon = ViewBindings.findChildView(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.add_text;
      TextView addText = ViewBindings.findChildView(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildView(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.delete_text;
      TextView deleteText = ViewBindings.findChildView(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.ye;
      RecyclerView recyclerView = ViewBindings.findChildView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleBar selectBar = ViewBindings.findChildView(rootView, id);
      if (selectBar == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new SelectMusicBinding((LinearLayout) rootView, actionButton, addButton, addIcon,
          addText, deleteIcon, deleteText, recyclerView, selectBar);
    }
    // For example, with add_icon absent, id still holds R.id.add_icon here and the message ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
