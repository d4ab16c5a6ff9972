/*
 * Holds the views of the user_item_user_detail_video layout: a FrameLayout root, the ivCover
 * ShapedImageView, and the ivPlay and ivVip ImageViews. inflate builds the layout and calls bind,
 * which resolves cover, play and vip by id in that order. bind returns the holder once all three
 * exist and throws for the first absent one.
 */
package com.renmeza.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_common.view.ShapedImageView;

import com.renmeza.module_base.R;

public final class UserItemUserDetailVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapedImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVip;

  public UserItemUserDetailVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ShapedImageView ivCover, @NonNull ImageView ivPlay, @NonNull ImageView ivVip) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.ivVip = ivVip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemUserDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemUserDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false keeps the root detached until the explicit addView, so it is
    // attached at most once.
    View root = inflater.inflate(R.layout.user_item_user_detail_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemUserDetailVideoBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    // id trails the lookups. If the cover and play views exist but iv_vip does not, the break
    // leaves id = R.id.iv_vip and the message names it.
    missingId: {
      id = R.id.iv_cover;
      // The result is assigned to ShapedImageView, so this id must resolve to that class or a
      // subclass, or the assignment throws ClassCastException.
      ShapedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      return new UserItemUserDetailVideoBinding((FrameLayout) rootView, ivCover, ivPlay, ivVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
