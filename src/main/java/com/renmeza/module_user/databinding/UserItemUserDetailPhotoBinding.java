/*
 * Holds the views of the user_item_user_detail_photo layout: a FrameLayout root, the ivCover
 * ShapedImageView and the ivVip ImageView. Both inflate overloads end in bind, which looks up
 * ivCover, then ivVip, by id. bind returns the holder only if both are found; otherwise it throws
 * with the missing id's resource name.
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

public final class UserItemUserDetailPhotoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapedImageView ivCover;

  @NonNull
  public final ImageView ivVip;

  public UserItemUserDetailPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull ShapedImageView ivCover, @NonNull ImageView ivVip) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivVip = ivVip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemUserDetailPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemUserDetailPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment, if any, is the addView call below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.user_item_user_detail_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemUserDetailPhotoBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_cover;
      // The result is assigned to ShapedImageView, so the view with this id must be of that type,
      // or a ClassCastException is thrown.
      ShapedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new UserItemUserDetailPhotoBinding((FrameLayout) rootView, ivCover, ivVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
