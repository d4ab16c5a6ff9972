/*
 * Holds the views of the user_item_my_gift layout: a FrameLayout root, the ivGiftIcon ImageView,
 * the rlGiftIcon RelativeLayout, and the tvGiftDiamond, tvGiftName and tvGiftNum text views.
 * inflate creates the layout and hands the root to bind. bind resolves the five children by id in
 * a fixed order and returns the holder, or throws naming the first id it could not find.
 */
package com.renmeza.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_base.R;

public final class UserItemMyGiftBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final RelativeLayout rlGiftIcon;

  @NonNull
  public final TextView tvGiftDiamond;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftNum;

  public UserItemMyGiftBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGiftIcon,
      @NonNull RelativeLayout rlGiftIcon, @NonNull TextView tvGiftDiamond,
      @NonNull TextView tvGiftName, @NonNull TextView tvGiftNum) {
    this.rootView = rootView;
    this.ivGiftIcon = ivGiftIcon;
    this.rlGiftIcon = rlGiftIcon;
    this.tvGiftDiamond = tvGiftDiamond;
    this.tvGiftName = tvGiftName;
    this.tvGiftNum = tvGiftNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemMyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemMyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from parent.
    // Attaching, if asked for, happens once, by addView.
    View root = inflater.inflate(R.layout.user_item_my_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemMyGiftBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    // Five lookups run in field order: icon, icon container, diamond, name, number. id is
    // reassigned before each one, so after a break it names the first missing child. With all
    // present except tv_gift_name, id stops at R.id.tv_gift_name and tv_gift_num is never
    // searched.
    missingId: {
      id = R.id.iv_gift_icon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.rl_gift_icon;
      RelativeLayout rlGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlGiftIcon == null) {
        break missingId;
      }

      id = R.id.tv_gift_diamond;
      TextView tvGiftDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftDiamond == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      // The cast demands a FrameLayout root. Any other root type throws ClassCastException even
      // when all children were found.
      return new UserItemMyGiftBinding((FrameLayout) rootView, ivGiftIcon, rlGiftIcon,
          tvGiftDiamond, tvGiftName, tvGiftNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
