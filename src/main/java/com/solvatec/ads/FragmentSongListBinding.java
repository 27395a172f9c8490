package com.solvatec.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.flyco.tablayout.CommonTabLayout;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of R.layout.fragment_song_list (SongListFragment).
 */
public final class FragmentSongListBinding implements ViewBinding {
  /**
   * bind casts the root it is given to LinearLayout, so the layout's top view must be one or bind
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and every field below is non-null once the binding exists, because bind only
   * constructs it after every lookup has succeeded.
   */
  @NonNull
  public final TextView collectedCountText;

  @NonNull
  public final ImageView collectedCover;

  @NonNull
  public final ImageView createButton;

  @NonNull
  public final TextView createdCountText;

  @NonNull
  public final ImageView createdCover;

  @NonNull
  public final ConstraintLayout downloadButton;

  @NonNull
  public final ConstraintLayout favoriteButton;

  @NonNull
  public final TextView playlistCountText;

  @NonNull
  public final ImageView playlistCover;

  @NonNull
  public final ConstraintLayout recentButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final ImageView songlistButton;

  @NonNull
  public final CommonTabLayout tabLayout;

  /**
   * Private, so bind is the only way in, and it passes only views it has already found.
   */
  private FragmentSongListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView collectedCountText,
      @NonNull ImageView collectedCover,
      @NonNull ImageView createButton,
      @NonNull TextView createdCountText,
      @NonNull ImageView createdCover,
      @NonNull ConstraintLayout downloadButton,
      @NonNull ConstraintLayout favoriteButton,
      @NonNull TextView playlistCountText,
      @NonNull ImageView playlistCover,
      @NonNull ConstraintLayout recentButton,
      @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageView searchButton,
      @NonNull ImageView songlistButton,
      @NonNull CommonTabLayout tabLayout) {
    this.rootView = rootView;
    this.collectedCountText = collectedCountText;
    this.collectedCover = collectedCover;
    this.createButton = createButton;
    this.createdCountText = createdCountText;
    this.createdCover = createdCover;
    this.downloadButton = downloadButton;
    this.favoriteButton = favoriteButton;
    this.playlistCountText = playlistCountText;
    this.playlistCover = playlistCover;
    this.recentButton = recentButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchButton = searchButton;
    this.songlistButton = songlistButton;
    this.tabLayout = tabLayout;
  }

  /**
   * Returns the same view that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout attributes have no parent to
   * be resolved against.
   */
  @NonNull
  public static FragmentSongListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, even when asked to attach, and adds the root by hand
    // below. Inflating with attach on would return the parent instead of the layout's root, and
    // bind would then look for the views under the wrong view.
    View root = inflater.inflate(R.layout.fragment_song_list, parent, false);
    // When attachToParent is true the parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids one by one in a fixed order and stops at the first that is absent, so the
   * later ids are never tried.
   */
  @NonNull
  public static FragmentSongListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first one missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared throw below it. The block
    // itself can only end in the return, so the code after it runs only on a missing view.
    missingId: {
      id = R.id.collected_count_text;
      TextView collectedCountText = ViewBindings.findChildView(rootView, id);
      if (collectedCountText == null) {
        break missingId;
      }

      id = R.id.collected_cover;
      ImageView collectedCover = ViewBindings.findChildView(rootView, id);
      if (collectedCover == null) {
        break missingId;
      }

      id = R.id.create_button;
      ImageView createButton = ViewBindings.findChildView(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.created_count_text;
      TextView createdCountText = ViewBindings.findChildView(rootView, id);
      if (createdCountText == null) {
        break missingId;
      }

      id = R.id.created_cover;
      ImageView createdCover = ViewBindings.findChildView(rootView, id);
      if (createdCover == null) {
        break missingId;
      }

      id = R.id.download_button;
      ConstraintLayout downloadButton = ViewBindings.findChildView(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.favorite_button;
      ConstraintLayout favoriteButton = ViewBindings.findChildView(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.playlist_count_text;
      TextView playlistCountText = ViewBindings.findChildView(rootView, id);
      if (playlistCountText == null) {
        break missingId;
      }

      id = R.id.playlist_cover;
      ImageView playlistCover = ViewBindings.findChildView(rootView, id);
      if (playlistCover == null) {
        break missingId;
      }

      id = R.id.recent_button;
      ConstraintLayout recentButton = ViewBindings.findChildView(rootView, id);
      if (recentButton == null) {
        break missingId;
      }

      id = R.id.ye;
      RecyclerView recyclerView = ViewBindings.findChildView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.zm;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildView(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageView searchButton = ViewBindings.findChildView(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.songlist_button;
      ImageView songlistButton = ViewBindings.findChildView(rootView, id);
      if (songlistButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildView(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have returned a view.
      return new FragmentSongListBinding((LinearLayout) rootView, collectedCountText,
          collectedCover, createButton, createdCountText, createdCover, downloadButton,
          favoriteButton, playlistCountText, playlistCover, recentButton, recyclerView,
          refreshLayout, searchButton, songlistButton, tabLayout);
    }
    // Turns the numeric id into its full resource name for the message. If only the tab layout
    // were absent, the name would end in id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
