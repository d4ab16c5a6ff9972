/*
 * Inflates the user_activity_login_account layout and holds typed references to its root
 * LinearLayout, two image views and two edit fields. inflate produces the view tree and delegates
 * to bind, which resolves each child by id. bind either constructs the binding or throws for the
 * first child not found.
 */
package com.renmeza.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_base.R;

public final class UserActivityLoginAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as ImageView, so the view under R.id.btn_login must be an ImageView or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView btnLogin;

  @NonNull
  public final EditText etAccountNumber;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivBack;

  public UserActivityLoginAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnLogin, @NonNull EditText etAccountNumber, @NonNull EditText etPwd,
      @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etAccountNumber = etAccountNumber;
    this.etPwd = etPwd;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityLoginAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityLoginAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done below, so bind receives the layout root.
    // Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.user_activity_login_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityLoginAccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_login;
      ImageView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_account_number;
      EditText etAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNumber == null) {
        break missingId;
      }

      // A missing et_pwd leaves id as R.id.et_pwd, so the exception names et_pwd and iv_back is
      // not looked up.
      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed. The root cast throws ClassCastException for a
      // root that is not a LinearLayout.
      return new UserActivityLoginAccountBinding((LinearLayout) rootView, btnLogin, etAccountNumber,
          etPwd, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
