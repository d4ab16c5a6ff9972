/*
 * Gives typed access to the visitors screen layout. inflate loads user_activity_visitors without
 * attaching it, optionally adds it to a parent, and then hands the root to bind. bind looks up
 * four required children by id in a fixed order and stops at the first one that is absent.
 * Otherwise it wraps them, with the root, in an instance whose final fields never change
 * afterwards.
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
import com.renmeza.module_common.view.FormatTextView;

import com.renmeza.module_base.R;

public final class UserActivityVisitorsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final RecyclerView rvVisitor;

  @NonNull
  public final TextView tvUnlockVip;

  @NonNull
  public final FormatTextView tvVisitorHint;

  public UserActivityVisitorsBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView loadingView, @NonNull RecyclerView rvVisitor,
      @NonNull TextView tvUnlockVip, @NonNull FormatTextView tvVisitorHint) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rvVisitor = rvVisitor;
    this.tvUnlockVip = tvUnlockVip;
    this.tvVisitorHint = tvVisitorHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityVisitorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityVisitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout parameters without
    // adding the view. Attaching is done separately below, so the value passed on is always the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.user_activity_visitors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return UserActivityVisitorsBinding.bind(root);
  }

  @NonNull
  public static UserActivityVisitorsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still naming the view that was
    // not found. As a result, only the first missing view in lookup order reaches the exception.
    missingId: {
      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_visitor;
      RecyclerView rvVisitor = ViewBindings.findChildViewById(rootView, id);
      if (rvVisitor == null) {
        break missingId;
      }

      id = R.id.tv_unlock_vip;
      TextView tvUnlockVip = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockVip == null) {
        break missingId;
      }

      id = R.id.tv_visitor_hint;
      FormatTextView tvVisitorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorHint == null) {
        break missingId;
      }

      return new UserActivityVisitorsBinding((RelativeLayout) rootView, loadingView, rvVisitor,
          tvUnlockVip, tvVisitorHint);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
