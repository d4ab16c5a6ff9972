/*
 * Inflates the user_activity_edit_infomation layout and keeps typed references to its root
 * LinearLayout, two edit fields and three text views. The one-argument inflate delegates with no
 * parent. The three-argument inflate builds the tree and attaches it if asked. bind resolves all
 * five children before calling the constructor. A missing child makes bind throw, so bind never
 * returns a binding with a null field.
 */
package com.renmeza.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_base.R;

public final class UserActivityEditInfomationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final EditText etSign;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvWeight;

  public UserActivityEditInfomationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etNickname, @NonNull EditText etSign, @NonNull TextView tvGender,
      @NonNull TextView tvHeight, @NonNull TextView tvWeight) {
    // Stores references only; the constructor does no lookups or null checks of its own, so direct
    // callers must pass views from the same layout.
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.etSign = etSign;
    this.tvGender = tvGender;
    this.tvHeight = tvHeight;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityEditInfomationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityEditInfomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is the layout's own root and can be passed
    // to bind.
    View root = inflater.inflate(R.layout.user_activity_edit_infomation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityEditInfomationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Checks run in declaration order. If et_sign and tv_weight are both missing, id is
      // R.id.et_sign at the break, so only et_sign is reported.
      id = R.id.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.et_sign;
      EditText etSign = ViewBindings.findChildViewById(rootView, id);
      if (etSign == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      return new UserActivityEditInfomationBinding((LinearLayout) rootView, etNickname, etSign,
          tvGender, tvHeight, tvWeight);
    }
    // Reached only through a break, when id holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
