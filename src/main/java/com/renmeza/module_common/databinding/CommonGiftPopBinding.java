/*
 * Gives typed access to the common_gift_pop layout: a FrameLayout root holding a ProgressBar, a
 * RecyclerView, three TextViews and a ViewPager2. The inflate overloads build the tree and hand it
 * to bind. bind resolves the six children by id in order, then either returns an instance with
 * every field set or throws NullPointerException naming the first id it could not find.
 */
package com.renmeza.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renmeza.module_base.R;

public final class CommonGiftPopBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvIndicator;

  @NonNull
  public final TextView tvDiamonds;

  @NonNull
  public final TextView tvGive;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final ViewPager2 vp2Gift;

  public CommonGiftPopBinding(@NonNull FrameLayout root, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvIndicator, @NonNull TextView tvDiamonds, @NonNull TextView tvGive,
      @NonNull TextView tvRecharge, @NonNull ViewPager2 vp2Gift) {
    this.root = root;
    this.pbLoading = pbLoading;
    this.rvIndicator = rvIndicator;
    this.tvDiamonds = tvDiamonds;
    this.tvGive = tvGive;
    this.tvRecharge = tvRecharge;
    this.vp2Gift = vp2Gift;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonGiftPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonGiftPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so attaching is controlled only by the flag below.
    View root = inflater.inflate(R.layout.common_gift_pop, parent, false);
    // parent must not be null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonGiftPopBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception can name the missing view.
    int id;
    // With six lookups, which id is reported depends on order: if tv_give and vp2_gift are both
    // missing, the break happens at tv_give and vp2_gift is never searched.
    missingId: {
      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_indicator;
      RecyclerView rvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicator == null) {
        break missingId;
      }

      id = R.id.tv_diamonds;
      TextView tvDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamonds == null) {
        break missingId;
      }

      id = R.id.tv_give;
      TextView tvGive = ViewBindings.findChildViewById(rootView, id);
      if (tvGive == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.vp2_gift;
      // The lookup result is cast to ViewPager2 at this assignment, so another view class under
      // vp2_gift throws ClassCastException.
      ViewPager2 vp2Gift = ViewBindings.findChildViewById(rootView, id);
      if (vp2Gift == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new CommonGiftPopBinding((FrameLayout) rootView, pbLoading, rvIndicator, tvDiamonds,
          tvGive, tvRecharge, vp2Gift);
    }
    // getResourceName gives the package:type/name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
