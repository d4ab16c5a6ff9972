/*
 * Holds the views of the user_item_vip layout: a RelativeLayout root, the llNamePrice
 * RelativeLayout, three AppCompatTextViews (tvGoodName, tvGoodPrice, tvLabel) and the tvShowPrice
 * TextView. inflate builds the layout and passes the root to bind. bind resolves the five children
 * by id in field order and constructs the holder once all are found; the first missing id ends the
 * search and is reported in a NullPointerException.
 */
package com.renmeza.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_base.R;

public final class UserItemVipBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed RelativeLayout, so the view under R.id.ll_name_price must be one, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llNamePrice;

  @NonNull
  public final AppCompatTextView tvGoodName;

  @NonNull
  public final AppCompatTextView tvGoodPrice;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final TextView tvShowPrice;

  public UserItemVipBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout llNamePrice,
      @NonNull AppCompatTextView tvGoodName, @NonNull AppCompatTextView tvGoodPrice,
      @NonNull AppCompatTextView tvLabel, @NonNull TextView tvShowPrice) {
    this.rootView = rootView;
    this.llNamePrice = llNamePrice;
    this.tvGoodName = tvGoodName;
    this.tvGoodPrice = tvGoodPrice;
    this.tvLabel = tvLabel;
    this.tvShowPrice = tvShowPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root layout params come from parent, while attaching is done once, by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.user_item_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemVipBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    // Worked case: with ll_name_price, tv_good_name and tv_good_price present but tv_label absent,
    // id is R.id.tv_label at the break and tv_show_price is never searched.
    missingId: {
      id = R.id.ll_name_price;
      RelativeLayout llNamePrice = ViewBindings.findChildViewById(rootView, id);
      if (llNamePrice == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      AppCompatTextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_good_price;
      AppCompatTextView tvGoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodPrice == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_show_price;
      TextView tvShowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPrice == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast requires a RelativeLayout root.
      return new UserItemVipBinding((RelativeLayout) rootView, llNamePrice, tvGoodName, tvGoodPrice,
          tvLabel, tvShowPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
