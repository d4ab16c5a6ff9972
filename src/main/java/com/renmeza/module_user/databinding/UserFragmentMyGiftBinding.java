/*
 * Gives typed access to the gift list layout, user_fragment_my_gift, made of a RelativeLayout
 * root, an EmptyView and a RecyclerView. inflate builds the tree and optionally adds it to a
 * parent. bind requires both children and throws with the name of the first missing id.
 */
package com.renmeza.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_common.view.EmptyView;

import com.renmeza.module_base.R;

public final class UserFragmentMyGiftBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final RecyclerView rvGift;

  public UserFragmentMyGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView loadingView, @NonNull RecyclerView rvGift) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rvGift = rvGift;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentMyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentMyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root is returned; a non-null parent only lends layout parameters.
    View root = inflater.inflate(R.layout.user_fragment_my_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return UserFragmentMyGiftBinding.bind(root);
  }

  @NonNull
  public static UserFragmentMyGiftBinding bind(@NonNull View rootView) {
    int id;
    // loadingView is checked before rv_gift. If both are missing, only loadingView appears in the
    // exception.
    missingId: {
      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_gift;
      RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, otherwise ClassCastException.
      return new UserFragmentMyGiftBinding((RelativeLayout) rootView, loadingView, rvGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
