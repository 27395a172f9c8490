/*
 * View binding for the music_list layout. inflate builds the view tree, and bind looks up the
 * play-all button, the RecyclerView and the select and shuffle buttons, failing on the first id it
 * cannot find.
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

/**
 * Binding of R.layout.music_list (MusicListFragment and MusicListFragment3).
 */
public final class MusicListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView playAllButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView selectButton;

  @NonNull
  public final ImageView shuffleButton;

  private MusicListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView playAllButton,
      @NonNull RecyclerView recyclerView,
      @NonNull ImageView selectButton,
      @NonNull ImageView shuffleButton) {
    this.rootView = rootView;
    this.playAllButton = playAllButton;
    this.recyclerView = recyclerView;
    this.selectButton = selectButton;
    this.shuffleButton = shuffleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is never asked to attach, so root is the layout's own root and not the parent;
    // attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first one missing.
    int id;
    // A failed look-up leaves the labeled block by break, which skips the constructor and falls
    // through to the throw below.
    missingId: {
      id = R.id.play_all_button;
      TextView playAllButton = ViewBindings.findChildView(rootView, id);
      if (playAllButton == null) {
        break missingId;
      }

      id = R.id.ye;
      RecyclerView recyclerView = ViewBindings.findChildView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_button;
      ImageView selectButton = ViewBindings.findChildView(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.shuffle_button;
      ImageView shuffleButton = ViewBindings.findChildView(rootView, id);
      if (shuffleButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new MusicListBinding((LinearLayout) rootView, playAllButton, recyclerView,
          selectButton, shuffleButton);
    }
    // getResourceName gives the full name, such as "package:id/select_button", so the message
    // names the view and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
