/*
 * Binds the activity_setting layout: eleven child views under a LinearLayout root, nine TextViews
 * plus a PlayerView and a TitleBar. inflate builds the layout and passes its root to bind. bind
 * looks the children up by id one after another and throws a NullPointerException naming the first
 * absent one, so every field of a returned binding is non-null.
 */
package com.solvatec.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.solvatec.activity.view.PlayerView;
import com.solvatec.solvatec.activity.view.TitleBar;

/**
 * Binding of R.layout.activity_setting (SettingActivity).
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exitButton;

  @NonNull
  public final TextView feedbackButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView rateButton;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final TextView timerButton;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView versionButton;

  @NonNull
  public final TextView versionText;

  /**
   * Private: only bind creates a binding, and only once all eleven views are found. Arguments
   * follow field order, so a new view must be added to the fields, this constructor and the call
   * in bind alike.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView exitButton,
      @NonNull TextView feedbackButton,
      @NonNull TextView messageText,
      @NonNull PlayerView playerView,
      @NonNull TextView rateButton,
      @NonNull TextView shareButton,
      @NonNull TextView timerButton,
      @NonNull TextView timerText,
      @NonNull TitleBar titleBar,
      @NonNull TextView versionButton,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.exitButton = exitButton;
    this.feedbackButton = feedbackButton;
    this.messageText = messageText;
    this.playerView = playerView;
    this.rateButton = rateButton;
    this.shareButton = shareButton;
    this.timerButton = timerButton;
    this.timerText = timerText;
    this.titleBar = titleBar;
    this.versionButton = versionButton;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attachToParent is true, because inflating with true would
    // return the parent, while bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this addView call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first one missing.
    int id;
    // Lookups follow the constructor's argument order, so the player view under id w1 comes fourth
    // and the title bar under toolbar comes ninth.
    missingId: {
      id = R.id.exit_button;
      TextView exitButton = ViewBindings.findChildView(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.feedback_button;
      TextView feedbackButton = ViewBindings.findChildView(rootView, id);
      if (feedbackButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildView(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.w1;
      PlayerView playerView = ViewBindings.findChildView(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rate_button;
      TextView rateButton = ViewBindings.findChildView(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      TextView shareButton = ViewBindings.findChildView(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.timer_button;
      TextView timerButton = ViewBindings.findChildView(rootView, id);
      if (timerButton == null) {
        break missingId;
      }

      id = R.id.timer_text;
      TextView timerText = ViewBindings.findChildView(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleBar titleBar = ViewBindings.findChildView(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.version_button;
      TextView versionButton = ViewBindings.findChildView(rootView, id);
      if (versionButton == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildView(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // All lookups have passed by now, but a root that is not a LinearLayout still fails this
      // cast with ClassCastException.
      return new ActivitySettingBinding((LinearLayout) rootView, exitButton, feedbackButton,
          messageText, playerView, rateButton, shareButton, timerButton, timerText, titleBar,
          versionButton, versionText);
    }
    // Example: with exit_button and timer_text both missing, exit_button is checked first, so the
    // message names only exit_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
