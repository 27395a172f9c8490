/*
 * Holds the views of the settings layout. inflate builds the layout and passes its root to bind,
 * which looks up each of seventeen required children by id in field order and either returns a
 * binding holding them all or throws naming the first one absent. The root must be a LinearLayout,
 * because bind casts it to one; rootLayout is a separate child found under R.id.kn, not the root
 * that getRoot returns.
 */
package com.solvatec.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.solvatec.activity.view.TitleBar;

/**
 * Binding of R.layout.settings (DingshiActivity).
 */
public final class SettingsBinding implements ViewBinding {
  /**
   * The view bind was given, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.kg; frameLayout2 to frameLayout5 follow under kh, ki, kj and kk, frameLayout6
   * under frame_layout6 and frameLayout7 under kr.
   */
  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final FrameLayout frameLayout4;

  @NonNull
  public final FrameLayout frameLayout5;

  @NonNull
  public final FrameLayout frameLayout6;

  @NonNull
  public final FrameLayout frameLayout7;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  /**
   * The six image views carry the numbers 1, 2, 3, 5, 6 and 7, each found under the image_view id
   * with the same number.
   */
  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  /**
   * A child LinearLayout found under R.id.kn, distinct from rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Found under R.id.switch_button.
   */
  @NonNull
  public final SwitchCompat switchButton;

  @NonNull
  public final TextView textView2;

  /**
   * Found under R.id.toolbar, the same id SelectMusicBinding looks up for its title bar.
   */
  @NonNull
  public final TitleBar titleBar;

  private SettingsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout1,
      @NonNull FrameLayout frameLayout2,
      @NonNull FrameLayout frameLayout3,
      @NonNull FrameLayout frameLayout4,
      @NonNull FrameLayout frameLayout5,
      @NonNull FrameLayout frameLayout6,
      @NonNull FrameLayout frameLayout7,
      @NonNull ImageView imageView1,
      @NonNull ImageView imageView2,
      @NonNull ImageView imageView3,
      @NonNull ImageView imageView5,
      @NonNull ImageView imageView6,
      @NonNull ImageView imageView7,
      @NonNull LinearLayout rootLayout,
      @NonNull SwitchCompat switchButton,
      @NonNull TextView textView2,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.frameLayout1 = frameLayout1;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.frameLayout4 = frameLayout4;
    this.frameLayout5 = frameLayout5;
    this.frameLayout6 = frameLayout6;
    this.frameLayout7 = frameLayout7;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.rootLayout = rootLayout;
    this.switchButton = switchButton;
    this.textView2 = textView2;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from one and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so attachToParent alone decides whether the root is added
    // to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first one missing.
    int id;
    // Every lookup assigns id before searching, so a break out of this block leaves id naming the
    // view not found, and the lookups after it are skipped.
    missingId: {
      id = R.id.kg;
      FrameLayout frameLayout1 = ViewBindings.findChildView(rootView, id);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = R.id.kh;
      FrameLayout frameLayout2 = ViewBindings.findChildView(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.ki;
      FrameLayout frameLayout3 = ViewBindings.findChildView(rootView, id);
      if (frameLayout3 == null) {
        break missingId;
      }

      id = R.id.kj;
      FrameLayout frameLayout4 = ViewBindings.findChildView(rootView, id);
      if (frameLayout4 == null) {
        break missingId;
      }

      id = R.id.kk;
      FrameLayout frameLayout5 = ViewBindings.findChildView(rootView, id);
      if (frameLayout5 == null) {
        break missingId;
      }

      id = R.id.frame_layout6;
      FrameLayout frameLayout6 = ViewBindings.findChildView(rootView, id);
      if (frameLayout6 == null) {
        break missingId;
      }

      id = R.id.kr;
      FrameLayout frameLayout7 = ViewBindings.findChildView(rootView, id);
      if (frameLayout7 == null) {
        break missingId;
      }

      id = R.id.image_view1;
      ImageView imageView1 = ViewBindings.findChildView(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.image_view2;
      ImageView imageView2 = ViewBindings.findChildView(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.image_view3;
      ImageView imageView3 = ViewBindings.findChildView(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.image_view5;
      ImageView imageView5 = ViewBindings.findChildView(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.image_view6;
      ImageView imageView6 = ViewBindings.findChildView(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.image_view7;
      ImageView imageView7 = ViewBindings.findChildView(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.kn;
      LinearLayout rootLayout = ViewBindings.findChildView(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchCompat switchButton = ViewBindings.findChildView(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.text_view2;
      TextView textView2 = ViewBindings.findChildView(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The last lookup; once it succeeds every field has a view.
      id = R.id.toolbar;
      TitleBar titleBar = ViewBindings.findChildView(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; the arguments follow the
      // constructor's parameter order.
      return new SettingsBinding((LinearLayout) rootView, frameLayout1, frameLayout2, frameLayout3,
          frameLayout4, frameLayout5, frameLayout6, frameLayout7, imageView1, imageView2,
          imageView3, imageView5, imageView6, imageView7, rootLayout, switchButton, textView2,
          titleBar);
    }
    // For example, with switch_button absent, the fourteen lookups before it succeed, the
    // fifteenth breaks out, and the message ends with switch_button's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
