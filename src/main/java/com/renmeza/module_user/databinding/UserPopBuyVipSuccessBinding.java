/*
 * Gives typed access to the views of the user_pop_buy_vip_success layout, whose root is a
 * RelativeLayout. The two inflate overloads create the view tree and forward it to bind, which can
 * also be called on an existing view. bind looks up seven child views by ID and passes them, with
 * the root, to the constructor. Each reference is a public final field fixed for the binding's
 * lifetime. IDs and the layout resolve from com.renmeza.module_base.R.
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

public final class UserPopBuyVipSuccessBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FormatTextView getVipText;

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
   * Copies each argument into its field without validation; null checks happen only in bind.
   */
  public UserPopBuyVipSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull FormatTextView getVipText, @NonNull ImageView iconImage,
      @NonNull ImageView closeIcon, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout relativeContentLayout, @NonNull TextView okText,
      @NonNull TextView secondText) {
    this.rootLayout = rootView;
    this.getVipText = getVipText;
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
  public static UserPopBuyVipSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Called with a null parent and false, so the root is created detached and without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPopBuyVipSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same attached result.
    // However, addView dereferences parent, so attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.user_pop_buy_vip_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPopBuyVipSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its ID first, so a break out of this block leaves id pointing at the
    // missing view. ftv_get_vip is checked first, so if it and iv_close are both absent,
    // ftv_get_vip is the one reported.
    missingId: {
      id = R.id.ftv_get_vip;
      FormatTextView getVipText = ViewBindings.findChildViewById(rootView, id);
      if (getVipText == null) {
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

      // Casting the root to RelativeLayout throws ClassCastException if the layout's top view is
      // of another type.
      return new UserPopBuyVipSuccessBinding((RelativeLayout) rootView, getVipText, iconImage,
          closeIcon, contentLayout, relativeContentLayout, okText, secondText);
    }
    // Reached only after a break; the numeric ID is turned into its resource name so the failure
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
