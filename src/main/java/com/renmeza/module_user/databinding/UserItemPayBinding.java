/*
 * Holds the views of the user_item_pay layout: a LinearLayout root and one ImageView, ivPayMethod.
 * inflate creates the layout and passes its root to bind, which requires that single child by id.
 * bind throws a NullPointerException naming the id when the child is absent.
 */
package com.renmeza.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_base.R;

public final class UserItemPayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivPayMethod;

  public UserItemPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPayMethod) {
    this.rootView = rootView;
    this.ivPayMethod = ivPayMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView means attaching happens exactly once. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.user_item_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemPayBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    // With a single child, a break can only come from R.id.iv_pay_method, so that is the name the
    // exception reports.
    missingId: {
      id = R.id.iv_pay_method;
      ImageView ivPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (ivPayMethod == null) {
        break missingId;
      }

      return new UserItemPayBinding((LinearLayout) rootView, ivPayMethod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
