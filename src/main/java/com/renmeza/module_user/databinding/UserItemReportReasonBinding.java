/*
 * Binds the user_item_report_reason layout, whose root is itself the only bound view, a TextView.
 * bind therefore does no child lookups; it just checks and casts the root.
 */
package com.renmeza.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmeza.module_base.R;

public final class UserItemReportReasonBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public UserItemReportReasonBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemReportReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemReportReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.user_item_report_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemReportReasonBinding bind(@NonNull View rootView) {
    // There are no id lookups here. The only failure checks are this null test and the cast below,
    // which throws ClassCastException if the root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView rootView2 = (TextView) rootView;

    return new UserItemReportReasonBinding(rootView2);
  }
}
