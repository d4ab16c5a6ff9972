/*
 * Binds the small popup layout, a LinearLayout root holding two TextViews. The detail screen
 * reaches them as blockButton and reportButton through its menuLayout field. bind requires
 * tv_block and then tv_report, and throws on the first that is missing. The inflate overloads
 * inflate the layout and pass the result to bind.
 */
package com.renmeza.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_base.R;

public final class UserActivityUserDetailMorePropupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView blockButton;

  @NonNull
  public final TextView reportButton;

  /**
   * Both arguments are TextViews, so swapping them compiles but wires block and report to each
   * other's views.
   */
  public UserActivityUserDetailMorePropupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBlock, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.blockButton = tvBlock;
    this.reportButton = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityUserDetailMorePropupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added by hand when attachToParent is true; a null parent in
   * that case throws from addView.
   */
  @NonNull
  public static UserActivityUserDetailMorePropupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_user_detail_more_propup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityUserDetailMorePropupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If both ids are absent, the message names tv_block, since it is checked first.
    missingId: {
      id = R.id.tv_block;
      TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      return new UserActivityUserDetailMorePropupBinding((LinearLayout) rootView, tvBlock, tvReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException whose message ends with the resource name in the
    // package:type/entry form that getResourceName returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
