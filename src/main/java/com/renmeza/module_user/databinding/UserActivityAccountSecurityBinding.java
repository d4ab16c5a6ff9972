/*
 * Inflates the user_activity_account_security layout and exposes its root LinearLayout, three row
 * containers and four text views as final fields. The one-argument inflate delegates with a null
 * parent and no attaching. The three-argument inflate builds the tree and passes it to bind. bind
 * checks seven ids in a fixed order and builds the binding only after all are found; otherwise it
 * throws, naming the first absent id.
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

public final class UserActivityAccountSecurityBinding implements ViewBinding {
  /**
   * Same view that was passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFacebook;

  @NonNull
  public final LinearLayout llGoogle;

  @NonNull
  public final LinearLayout llModifyPassword;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvLinkFacebook;

  @NonNull
  public final TextView tvLinkGoogle;

  @NonNull
  public final TextView tvPassword;

  public UserActivityAccountSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFacebook, @NonNull LinearLayout llGoogle,
      @NonNull LinearLayout llModifyPassword, @NonNull TextView tvAccount,
      @NonNull TextView tvLinkFacebook, @NonNull TextView tvLinkGoogle,
      @NonNull TextView tvPassword) {
    this.rootView = rootView;
    this.llFacebook = llFacebook;
    this.llGoogle = llGoogle;
    this.llModifyPassword = llModifyPassword;
    this.tvAccount = tvAccount;
    this.tvLinkFacebook = tvLinkFacebook;
    this.tvLinkGoogle = tvLinkGoogle;
    this.tvPassword = tvPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the layout gets no parent layout parameters
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater, so the inflater returns the inflated root
    // rather than parent, and bind receives that root. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.user_activity_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in constructor-argument order. With ll_google absent but ll_facebook present,
      // id holds R.id.ll_google at the break and the five later ids are not checked.
      id = R.id.ll_facebook;
      LinearLayout llFacebook = ViewBindings.findChildViewById(rootView, id);
      if (llFacebook == null) {
        break missingId;
      }

      id = R.id.ll_google;
      LinearLayout llGoogle = ViewBindings.findChildViewById(rootView, id);
      if (llGoogle == null) {
        break missingId;
      }

      id = R.id.ll_modify_password;
      LinearLayout llModifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (llModifyPassword == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_link_facebook;
      TextView tvLinkFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkFacebook == null) {
        break missingId;
      }

      id = R.id.tv_link_google;
      TextView tvLinkGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkGoogle == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      return new UserActivityAccountSecurityBinding((LinearLayout) rootView, llFacebook, llGoogle,
          llModifyPassword, tvAccount, tvLinkFacebook, tvLinkGoogle, tvPassword);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
