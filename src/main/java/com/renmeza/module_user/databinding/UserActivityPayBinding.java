/*
 * Inflates the user_activity_pay layout and holds typed references to its root LinearLayout, a
 * close image, an EmptyView, a RelativeLayout container and a RecyclerView. The inflate overloads
 * build the view tree and call bind, which finds the four children in order. bind constructs the
 * binding once all four exist, or throws naming the first id not found.
 */
package com.renmeza.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_common.view.EmptyView;

import com.renmeza.module_base.R;

public final class UserActivityPayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.iv_close.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rvPay;

  public UserActivityPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull EmptyView loadingView, @NonNull RelativeLayout rlContainer,
      @NonNull RecyclerView rvPay) {
    this.rootView = rootView;
    this.close = close;
    this.loadingView = loadingView;
    this.rlContainer = rlContainer;
    this.rvPay = rvPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no parent layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating rather than by the inflater, so bind
    // always gets the layout root.
    View root = inflater.inflate(R.layout.user_activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityPayBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // A missing loadingView leaves id as R.id.loadingView at the break, so rl_container and
      // rv_pay are never searched.
      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rv_pay;
      RecyclerView rvPay = ViewBindings.findChildViewById(rootView, id);
      if (rvPay == null) {
        break missingId;
      }

      return new UserActivityPayBinding((LinearLayout) rootView, close, loadingView, rlContainer,
          rvPay);
    }
    // Converts the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
