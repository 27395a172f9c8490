/*
 * Holds typed references to the views of the play layout, each found once by id so callers reach
 * them without repeated lookups. inflate builds the layout and passes its root to bind. bind looks
 * up every required view in a fixed order. It returns a binding holding all of them, or throws
 * naming the first id it could not find. The root must be a FrameLayout, because bind casts it.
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
import com.library.musicplay.BaseSeekBar1;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.solvatec.activity.view.TitleBar;
import com.solvatec.solvatec.mutils.lrc.LrcView;

/**
 * Binding of R.layout.play (PlayActivity).
 */
public final class PlayBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; the other fields are views that bind found under it by
   * id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ConstraintLayout coverLayout;

  @NonNull
  public final ImageView discImage;

  @NonNull
  public final ImageView downloadButton;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final LrcView lrcView;

  @NonNull
  public final LrcView miniLrcView;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView playListButton;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final ImageView repeatButton;

  @NonNull
  public final BaseSeekBar1 seekBar;

  @NonNull
  public final ImageView shuffleButton;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so bind is the only way to create a binding; bind has already null-checked each
   * argument, which is what lets every field keep its NonNull promise.
   */
  private PlayBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView addButton,
      @NonNull TextView authorText,
      @NonNull ImageView backgroundImage,
      @NonNull ConstraintLayout coverLayout,
      @NonNull ImageView discImage,
      @NonNull ImageView downloadButton,
      @NonNull ImageView likeButton,
      @NonNull LrcView lrcView,
      @NonNull LrcView miniLrcView,
      @NonNull ImageView nextButton,
      @NonNull ImageView playButton,
      @NonNull ImageView playListButton,
      @NonNull ImageView previousButton,
      @NonNull ImageView repeatButton,
      @NonNull BaseSeekBar1 seekBar,
      @NonNull ImageView shuffleButton,
      @NonNull TitleBar titleBar,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.authorText = authorText;
    this.backgroundImage = backgroundImage;
    this.coverLayout = coverLayout;
    this.discImage = discImage;
    this.downloadButton = downloadButton;
    this.likeButton = likeButton;
    this.lrcView = lrcView;
    this.miniLrcView = miniLrcView;
    this.nextButton = nextButton;
    this.playButton = playButton;
    this.playListButton = playListButton;
    this.previousButton = previousButton;
    this.repeatButton = repeatButton;
    this.seekBar = seekBar;
    this.shuffleButton = shuffleButton;
    this.titleBar = titleBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root still gets the parent's layout
    // params, and attaching is done by hand just below when asked.
    View root = inflater.inflate(R.layout.play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first one missing.
    int id;
    // Each lookup sets id before it searches, and a null result breaks out of this block straight
    // to the throw below. Reaching the end of the block means all eighteen views were found.
    missingId: {
      // This order decides which id is reported when several views are missing: if both
      // author_text and seek_bar are absent, only author_text is named.
      id = R.id.ma;
      ImageView addButton = ViewBindings.findChildView(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.author_text;
      TextView authorText = ViewBindings.findChildView(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildView(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.kq;
      ConstraintLayout coverLayout = ViewBindings.findChildView(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.disc_image;
      ImageView discImage = ViewBindings.findChildView(rootView, id);
      if (discImage == null) {
        break missingId;
      }

      id = R.id.mt;
      ImageView downloadButton = ViewBindings.findChildView(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.mm;
      ImageView likeButton = ViewBindings.findChildView(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.p8;
      LrcView lrcView = ViewBindings.findChildView(rootView, id);
      if (lrcView == null) {
        break missingId;
      }

      id = R.id.mini_lrc_view;
      // Two views of type LrcView are looked up under different ids, and each is checked on its
      // own, so a missing one fails the bind.
      LrcView miniLrcView = ViewBindings.findChildView(rootView, id);
      if (miniLrcView == null) {
        break missingId;
      }

      id = R.id.n_;
      ImageView nextButton = ViewBindings.findChildView(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.nr;
      ImageView playButton = ViewBindings.findChildView(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.n7;
      ImageView playListButton = ViewBindings.findChildView(rootView, id);
      if (playListButton == null) {
        break missingId;
      }

      id = R.id.mg;
      ImageView previousButton = ViewBindings.findChildView(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.ne;
      ImageView repeatButton = ViewBindings.findChildView(rootView, id);
      if (repeatButton == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      BaseSeekBar1 seekBar = ViewBindings.findChildView(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.nf;
      ImageView shuffleButton = ViewBindings.findChildView(rootView, id);
      if (shuffleButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleBar titleBar = ViewBindings.findChildView(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose root is not a FrameLayout fails with
      // ClassCastException even when every child view was found.
      return new PlayBinding((FrameLayout) rootView, addButton, authorText, backgroundImage,
          coverLayout, discImage, downloadButton, likeButton, lrcView, miniLrcView, nextButton,
          playButton, playListButton, previousButton, repeatButton, seekBar, shuffleButton,
          titleBar, titleText);
    }
    // getResourceName returns the full package:type/entry form, so a missing author_text ends the
    // message with its package followed by ":id/author_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
