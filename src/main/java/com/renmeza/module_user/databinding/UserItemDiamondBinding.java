/*
 * Gives typed access to the diamond item layout, user_item_diamond, whose RelativeLayout root
 * holds an icon, a name-and-price row and three text views. inflate builds the tree and, when
 * asked, adds it to a parent before calling bind. bind looks up the five required children by id
 * in field order and throws on the first one absent. Otherwise it returns a holder whose final
 * fields stay fixed for its lifetime.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_base.R;

public final class UserItemDiamondBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGoodIcon;

  @NonNull
  public final LinearLayout llNamePrice;

  @NonNull
  public final AppCompatTextView tvDiamondNum;

  @NonNull
  public final TextView tvGoodPrice;

  @NonNull
  public final AppCompatTextView tvLabel;

  /**
   * Arguments are matched by position. tvDiamondNum and tvLabel are both AppCompatTextView, so
   * swapping them here or in bind would still compile but bind the wrong widgets.
   */
  public UserItemDiamondBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGoodIcon,
      @NonNull LinearLayout llNamePrice, @NonNull AppCompatTextView tvDiamondNum,
      @NonNull TextView tvGoodPrice, @NonNull AppCompatTextView tvLabel) {
    this.rootView = rootView;
    this.ivGoodIcon = ivGoodIcon;
    this.llNamePrice = llNamePrice;
    this.tvDiamondNum = tvDiamondNum;
    this.tvGoodPrice = tvGoodPrice;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the result. A non-null parent still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.user_item_diamond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return UserItemDiamondBinding.bind(root);
  }

  @NonNull
  public static UserItemDiamondBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup exits this block with id left on the missing view. If iv_good_icon and
    // tv_label were both absent, only iv_good_icon would be reported.
    missingId: {
      id = R.id.iv_good_icon;
      ImageView ivGoodIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodIcon == null) {
        break missingId;
      }

      id = R.id.ll_name_price;
      LinearLayout llNamePrice = ViewBindings.findChildViewById(rootView, id);
      if (llNamePrice == null) {
        break missingId;
      }

      id = R.id.tv_diamond_num;
      AppCompatTextView tvDiamondNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondNum == null) {
        break missingId;
      }

      id = R.id.tv_good_price;
      TextView tvGoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodPrice == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new UserItemDiamondBinding((RelativeLayout) rootView, ivGoodIcon, llNamePrice,
          tvDiamondNum, tvGoodPrice, tvLabel);
    }
    // Reached only through a break. The id's resource name is appended to the message of the
    // thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
