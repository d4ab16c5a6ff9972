/*
 * Inflates the user_activity_diamond layout and holds typed references to its RelativeLayout root,
 * a Banner, an EmptyView, a RecyclerView and a text view. Both inflate methods end in bind, which
 * resolves the four children in order and either returns a full binding or throws for the first
 * missing one.
 */
package com.renmeza.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_common.view.EmptyView;
import com.youth.banner.Banner;

import com.renmeza.module_base.R;

public final class UserActivityDiamondBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from R.id.banner_vip, not from an id named banner.
   */
  @NonNull
  public final Banner banner;

  /**
   * Found by R.id.loadingView, which keeps camel case unlike the other ids here.
   */
  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvDiamondNum;

  public UserActivityDiamondBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull EmptyView loadingView, @NonNull RecyclerView rvGoods,
      @NonNull TextView tvDiamondNum) {
    this.rootView = rootView;
    this.banner = banner;
    this.loadingView = loadingView;
    this.rvGoods = rvGoods;
    this.tvDiamondNum = tvDiamondNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the layout parameters here. The view is attached afterwards
    // only if attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_diamond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityDiamondBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.banner_vip;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Reaching this lookup means banner_vip was found. If loadingView is absent, id is
      // R.id.loadingView when the break runs, and the thrown message names it.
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

      id = R.id.tv_diamond_num;
      TextView tvDiamondNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondNum == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if bind is given another root type.
      return new UserActivityDiamondBinding((RelativeLayout) rootView, banner, loadingView, rvGoods,
          tvDiamondNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
