/*
 * Binds the activity_vip layout: inflate builds the view tree and passes its root to bind, which
 * looks up by id the back button, three plan rows with their check marks and prices, the pay
 * button, the policy and terms texts and the toolbar. Either all of them are found and exposed as
 * final fields beside the LinearLayout root that getRoot returns, or bind throws naming the first
 * absent id.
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
import com.mobiletools.online.offline.mp3.music.player.R;

/**
 * Binding of R.layout.activity_vip (VipActivity).
 */
public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView checkOne;

  @NonNull
  public final ImageView checkThree;

  @NonNull
  public final ImageView checkTwo;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final LinearLayout planOne;

  @NonNull
  public final LinearLayout planThree;

  @NonNull
  public final LinearLayout planTwo;

  @NonNull
  public final TextView policyText;

  @NonNull
  public final TextView priceOne;

  @NonNull
  public final TextView priceThree;

  @NonNull
  public final TextView priceTwo;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final View toolbar;

  /**
   * Private, so instances come only from bind, which passes views it has already found to be
   * non-null; the parameter order must match the call at the end of bind.
   */
  private ActivityVipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton,
      @NonNull ImageView checkOne,
      @NonNull ImageView checkThree,
      @NonNull ImageView checkTwo,
      @NonNull TextView payButton,
      @NonNull LinearLayout planOne,
      @NonNull LinearLayout planThree,
      @NonNull LinearLayout planTwo,
      @NonNull TextView policyText,
      @NonNull TextView priceOne,
      @NonNull TextView priceThree,
      @NonNull TextView priceTwo,
      @NonNull TextView termsText,
      @NonNull View toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.checkOne = checkOne;
    this.checkThree = checkThree;
    this.checkTwo = checkTwo;
    this.payButton = payButton;
    this.planOne = planOne;
    this.planThree = planThree;
    this.planTwo = planTwo;
    this.policyText = policyText;
    this.priceOne = priceOne;
    this.priceThree = priceThree;
    this.priceTwo = priceTwo;
    this.termsText = termsText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must add it
    // to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; when
    // attachToParent is set, the root is added afterwards, having already taken its layout params
    // from the parent.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first one missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the exception below; the return
    // inside the block runs only when all fourteen views are found.
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the earliest:
      // with pay_button and terms_text both gone, id still holds pay_button when the break fires.
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildView(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.check_one;
      ImageView checkOne = ViewBindings.findChildView(rootView, id);
      if (checkOne == null) {
        break missingId;
      }

      id = R.id.check_three;
      ImageView checkThree = ViewBindings.findChildView(rootView, id);
      if (checkThree == null) {
        break missingId;
      }

      id = R.id.check_two;
      ImageView checkTwo = ViewBindings.findChildView(rootView, id);
      if (checkTwo == null) {
        break missingId;
      }

      id = R.id.pay_button;
      TextView payButton = ViewBindings.findChildView(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.plan_one;
      LinearLayout planOne = ViewBindings.findChildView(rootView, id);
      if (planOne == null) {
        break missingId;
      }

      id = R.id.plan_three;
      LinearLayout planThree = ViewBindings.findChildView(rootView, id);
      if (planThree == null) {
        break missingId;
      }

      id = R.id.plan_two;
      LinearLayout planTwo = ViewBindings.findChildView(rootView, id);
      if (planTwo == null) {
        break missingId;
      }

      id = R.id.policy_text;
      TextView policyText = ViewBindings.findChildView(rootView, id);
      if (policyText == null) {
        break missingId;
      }

      id = R.id.price_one;
      TextView priceOne = ViewBindings.findChildView(rootView, id);
      if (priceOne == null) {
        break missingId;
      }

      id = R.id.price_three;
      TextView priceThree = ViewBindings.findChildView(rootView, id);
      if (priceThree == null) {
        break missingId;
      }

      id = R.id.price_two;
      TextView priceTwo = ViewBindings.findChildView(rootView, id);
      if (priceTwo == null) {
        break missingId;
      }

      id = R.id.terms_text;
      TextView termsText = ViewBindings.findChildView(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      // The toolbar field comes from the vip_toolbar id and is typed as a plain View.
      id = R.id.vip_toolbar;
      View toolbar = ViewBindings.findChildView(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a view of another type throws ClassCastException even
      // when every id is present.
      return new ActivityVipBinding((LinearLayout) rootView, backButton, checkOne, checkThree,
          checkTwo, payButton, planOne, planThree, planTwo, policyText, priceOne, priceThree,
          priceTwo, termsText, toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
