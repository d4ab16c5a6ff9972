/*
 * Binds the VIP screen layout, a RelativeLayout root, into typed references to eight children. One
 * of these is the included action bar, wrapped in IncludeActionBarBinding from the base module.
 * Callers get an instance from either inflate overload or from bind on an existing root. bind
 * checks the eight ids in a fixed order and throws on the first one missing. The action bar's own
 * bind runs as soon as its container is found, before tv_unlock_vip and v_no_view are looked up.
 */
package com.renmeza.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_base.databinding.IncludeActionBarBinding;
import com.renmeza.module_common.view.EmptyView;
import com.youth.banner.Banner;

import com.renmeza.module_base.R;

public final class UserActivityVipBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final RecyclerView privilegeList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final IncludeActionBarBinding superActionBar;

  @NonNull
  public final TextView unlockVipText;

  @NonNull
  public final View noView;

  /**
   * The two RecyclerViews arrive side by side, rvGoods then rvPrivilege, and are stored in
   * goodsList and privilegeList; swapping them compiles because the types match. bannerVip is
   * stored as banner, tvUnlockVip as unlockVipText and vNoView as noView.
   */
  public UserActivityVipBinding(@NonNull RelativeLayout rootView, @NonNull Banner bannerVip,
      @NonNull EmptyView loadingView, @NonNull RecyclerView rvGoods,
      @NonNull RecyclerView rvPrivilege, @NonNull NestedScrollView scrollView,
      @NonNull IncludeActionBarBinding superActionBar, @NonNull TextView tvUnlockVip,
      @NonNull View vNoView) {
    this.rootView = rootView;
    this.banner = bannerVip;
    this.loadingView = loadingView;
    this.goodsList = rvGoods;
    this.privilegeList = rvPrivilege;
    this.scrollView = scrollView;
    this.superActionBar = superActionBar;
    this.unlockVipText = tvUnlockVip;
    this.noView = vNoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root; attaching happens through addView, which requires a
   * non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static UserActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityVipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner_vip;
      Banner bannerVip = ViewBindings.findChildViewById(rootView, id);
      if (bannerVip == null) {
        break missingId;
      }

      // This id and scrollView use camel case, unlike the other ids here, so the resource names to
      // search are loadingView and scrollView.
      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.rv_privilege;
      RecyclerView rvPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (rvPrivilege == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.super_action_bar;
      View superActionBar = ViewBindings.findChildViewById(rootView, id);
      if (superActionBar == null) {
        break missingId;
      }
      // Anything thrown by IncludeActionBarBinding.bind leaves this method before tv_unlock_vip
      // and v_no_view are checked.
      IncludeActionBarBinding binding_superActionBar = IncludeActionBarBinding.bind(superActionBar);

      id = R.id.tv_unlock_vip;
      TextView tvUnlockVip = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockVip == null) {
        break missingId;
      }

      id = R.id.v_no_view;
      // Typed only as View, so any widget with this id satisfies the lookup.
      View vNoView = ViewBindings.findChildViewById(rootView, id);
      if (vNoView == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new UserActivityVipBinding((RelativeLayout) rootView, bannerVip, loadingView, rvGoods,
          rvPrivilege, scrollView, binding_superActionBar, tvUnlockVip, vNoView);
    }
    // The order of the checks decides the name reported: with rv_goods and v_no_view both missing,
    // the message names rv_goods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
