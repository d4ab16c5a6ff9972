/*
 * Gives typed access to the user detail card layout, user_fragment_user_detail_card: a
 * RelativeLayout root holding a UserDetailBanner and an EmptyView. inflate creates the tree and
 * optionally attaches it. bind requires both children, throws with the resource name of the first
 * one absent, and otherwise returns a holder whose fields never change.
 */
package com.renmeza.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_common.view.EmptyView;
import com.renmeza.module_user.view.UserDetailBanner;

import com.renmeza.module_base.R;

public final class UserFragmentUserDetailCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final UserDetailBanner banner;

  @NonNull
  public final EmptyView emptyView;

  public UserFragmentUserDetailCardBinding(@NonNull RelativeLayout rootView,
      @NonNull UserDetailBanner banner, @NonNull EmptyView emptyView) {
    this.rootView = rootView;
    this.banner = banner;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentUserDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentUserDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_fragment_user_detail_card, parent, false);
    // Attaching is opt-in and needs a non-null parent; a null parent here fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return UserFragmentUserDetailCardBinding.bind(root);
  }

  @NonNull
  public static UserFragmentUserDetailCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the order banner then empty_view, so a layout missing both reports banner.
      id = R.id.banner;
      UserDetailBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Succeeds only when the root itself is a RelativeLayout; any other root type throws
      // ClassCastException at this cast.
      return new UserFragmentUserDetailCardBinding((RelativeLayout) rootView, banner, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
