/*
 * Binds the about_fragment layout: inflate creates it, and bind looks up thirteen TextViews by id
 * and holds them in final fields beside the ScrollView root. Lookups run in a fixed order and stop
 * at the first absent view, which is then named in a NullPointerException. A returned binding
 * therefore never holds a null view.
 */
package com.solvatec.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.mobiletools.online.offline.mp3.music.player.R;

/**
 * Binding of R.layout.about_fragment (AboutFragment).
 */
public final class AboutFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView cacheItem;

  @NonNull
  public final TextView copyrightItem;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView feedbackItem;

  @NonNull
  public final TextView policyItem;

  @NonNull
  public final TextView rateItem;

  @NonNull
  public final TextView shareItem;

  @NonNull
  public final TextView termsItem;

  @NonNull
  public final TextView timerItem;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView versionItem;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView vipItem;

  /**
   * Private, so every instance comes from bind after each view has been checked non-null.
   */
  private AboutFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextView cacheItem,
      @NonNull TextView copyrightItem,
      @NonNull TextView countdownText,
      @NonNull TextView feedbackItem,
      @NonNull TextView policyItem,
      @NonNull TextView rateItem,
      @NonNull TextView shareItem,
      @NonNull TextView termsItem,
      @NonNull TextView timerItem,
      @NonNull TextView titleText,
      @NonNull TextView versionItem,
      @NonNull TextView versionText,
      @NonNull TextView vipItem) {
    this.rootView = rootView;
    this.cacheItem = cacheItem;
    this.copyrightItem = copyrightItem;
    this.countdownText = countdownText;
    this.feedbackItem = feedbackItem;
    this.policyItem = policyItem;
    this.rateItem = rateItem;
    this.shareItem = shareItem;
    this.termsItem = termsItem;
    this.timerItem = timerItem;
    this.titleText = titleText;
    this.versionItem = versionItem;
    this.versionText = versionText;
    this.vipItem = vipItem;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and added by hand, so root stays the inflated ScrollView.
    // Inflating with true would return the parent instead, and bind would then search the wrong
    // view.
    View root = inflater.inflate(R.layout.about_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be used on a view already inflated from about_fragment, without inflating again; rootView
   * must be that layout's root.
   */
  @NonNull
  public static AboutFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first one missing.
    int id;
    // Leaving the block by break means a lookup failed; only the return at its end avoids the
    // throw below.
    missingId: {
      id = R.id.cache_item;
      TextView cacheItem = ViewBindings.findChildView(rootView, id);
      if (cacheItem == null) {
        break missingId;
      }

      id = R.id.copyright_item;
      TextView copyrightItem = ViewBindings.findChildView(rootView, id);
      if (copyrightItem == null) {
        break missingId;
      }

      id = R.id.countdown_text;
      TextView countdownText = ViewBindings.findChildView(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.feedback_item;
      TextView feedbackItem = ViewBindings.findChildView(rootView, id);
      if (feedbackItem == null) {
        break missingId;
      }

      id = R.id.policy_item;
      TextView policyItem = ViewBindings.findChildView(rootView, id);
      if (policyItem == null) {
        break missingId;
      }

      id = R.id.rate_item;
      TextView rateItem = ViewBindings.findChildView(rootView, id);
      if (rateItem == null) {
        break missingId;
      }

      id = R.id.share_item;
      TextView shareItem = ViewBindings.findChildView(rootView, id);
      if (shareItem == null) {
        break missingId;
      }

      id = R.id.terms_item;
      TextView termsItem = ViewBindings.findChildView(rootView, id);
      if (termsItem == null) {
        break missingId;
      }

      id = R.id.timer_item;
      TextView timerItem = ViewBindings.findChildView(rootView, id);
      if (timerItem == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.version_item;
      TextView versionItem = ViewBindings.findChildView(rootView, id);
      if (versionItem == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildView(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.vip_item;
      TextView vipItem = ViewBindings.findChildView(rootView, id);
      if (vipItem == null) {
        break missingId;
      }

      // The cast comes only after all thirteen lookups pass, so a root that is not a ScrollView
      // gets a ClassCastException instead of the missing-view message.
      return new AboutFragmentBinding((ScrollView) rootView, cacheItem, copyrightItem,
          countdownText, feedbackItem, policyItem, rateItem, shareItem, termsItem, timerItem,
          titleText, versionItem, versionText, vipItem);
    }
    // getResourceName yields the package:type/name form. For example, a layout lacking only
    // vip_item is reported as package:id/vip_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
