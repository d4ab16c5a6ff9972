/*
 * Gives typed access to the banner item layout, user_item_banner, whose LinearLayout root holds a
 * single ShapedImageView. inflate creates the tree and optionally adds it to a parent. bind then
 * wraps the root and image view.
 */
package com.renmeza.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_common.view.ShapedImageView;

import com.renmeza.module_base.R;

public final class UserItemBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapedImageView ivBanner;

  public UserItemBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ShapedImageView ivBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return UserItemBannerBinding.bind(root);
  }

  @NonNull
  public static UserItemBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child. If it is absent, the error path reports iv_banner by its resource
      // name.
      id = R.id.iv_banner;
      ShapedImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; another root type throws ClassCastException.
      return new UserItemBannerBinding((LinearLayout) rootView, ivBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
