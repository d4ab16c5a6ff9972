/*
 * Gives typed access to the views of the user_pop_buy_diamond_success layout, whose root is a
 * RelativeLayout. Inflating through either inflate overload ends in bind, and bind also accepts an
 * already inflated root. bind finds eight child views by ID and hands them, with the root, to the
 * constructor. The binding keeps these references in public final fields for its whole life.
 * Layout and ID constants resolve from com.renmeza.module_base.R.
 */
package com.renmeza.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_common.view.FormatTextView;

import com.renmeza.module_base.R;

public final class UserPopBuyDiamondSuccessBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FormatTextView diamondBalanceText;

  @NonNull
  public final FormatTextView getDiamondText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout relativeContentLayout;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView secondText;

  /**
   * Assigns each argument to its field unchanged; bind is the only path shown that ensures none of
   * them is null.
   */
  public UserPopBuyDiamondSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull FormatTextView diamondBalanceText, @NonNull FormatTextView getDiamondText,
      @NonNull ImageView iconImage, @NonNull ImageView closeIcon,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout relativeContentLayout,
      @NonNull TextView okText, @NonNull TextView secondText) {
    this.rootLayout = rootView;
    this.diamondBalanceText = diamondBalanceText;
    this.getDiamondText = getDiamondText;
    this.iconImage = iconImage;
    this.closeIcon = closeIcon;
    this.contentLayout = contentLayout;
    this.relativeContentLayout = relativeContentLayout;
    this.okText = okText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static UserPopBuyDiamondSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPopBuyDiamondSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. If attachToParent is true, addView adds the root,
    // which throws a NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.user_pop_buy_diamond_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPopBuyDiamondSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id holding
    // the ID that failed. For example, if both ftv_diamond_balance and tv_second were absent, the
    // first check breaks out and the message names ftv_diamond_balance.
    missingId: {
      id = R.id.ftv_diamond_balance;
      FormatTextView diamondBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (diamondBalanceText == null) {
        break missingId;
      }

      id = R.id.ftv_get_diamond;
      FormatTextView getDiamondText = ViewBindings.findChildViewById(rootView, id);
      if (getDiamondText == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // ll_content and rl_content are separate views: one is bound as a LinearLayout and the other
      // as a RelativeLayout.
      id = R.id.ll_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout relativeContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeContentLayout == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the layout's root is some other
      // type.
      return new UserPopBuyDiamondSuccessBinding((RelativeLayout) rootView, diamondBalanceText,
          getDiamondText, iconImage, closeIcon, contentLayout, relativeContentLayout, okText,
          secondText);
    }
    // Only a break reaches this point; the ID is converted to its resource name so the thrown
    // NullPointerException says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
