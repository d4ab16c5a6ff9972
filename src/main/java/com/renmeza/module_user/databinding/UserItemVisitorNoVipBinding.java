/*
 * Holds the views of the user_item_visitor_no_vip layout: a FrameLayout root, the ivHead
 * RoundImageView and the llUnlock LinearLayout. inflate creates the layout and calls bind, which
 * looks up ivHead, then llUnlock. bind returns the holder only if both exist; otherwise it throws
 * with the missing id's resource name.
 */
package com.renmeza.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_common.view.RoundImageView;

import com.renmeza.module_base.R;

public final class UserItemVisitorNoVipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final LinearLayout llUnlock;

  public UserItemVisitorNoVipBinding(@NonNull FrameLayout rootView,
      @NonNull RoundImageView ivHead, @NonNull LinearLayout llUnlock) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llUnlock = llUnlock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemVisitorNoVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemVisitorNoVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root stays detached here so that addView is the only attach. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.user_item_visitor_no_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemVisitorNoVipBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_head;
      // The result is assigned as RoundImageView, so R.id.iv_head must point to that class; other
      // types throw ClassCastException.
      RoundImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_unlock;
      LinearLayout llUnlock = ViewBindings.findChildViewById(rootView, id);
      if (llUnlock == null) {
        break missingId;
      }

      return new UserItemVisitorNoVipBinding((FrameLayout) rootView, ivHead, llUnlock);
    }
    // getResourceName turns the int id into a readable resource name, for example the ll_unlock
    // entry when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
