/*
 * Gives typed access to the views of the user_pop_diamond_intercept layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind. bind finds five child views by ID and
 * constructs the binding from them and the root, or throws on the first one not found. The
 * references are public final and set once. Constants come from com.renmeza.module_base.R.
 */
package com.renmeza.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_common.view.HtmlTextView;

import com.renmeza.module_base.R;

public final class UserPopDiamondInterceptBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RelativeLayout relativeContentLayout;

  @NonNull
  public final TextView againText;

  @NonNull
  public final HtmlTextView hintText;

  /**
   * Stores the given views unchanged; bind is what ensures each is present.
   */
  public UserPopDiamondInterceptBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconImage, @NonNull ImageView closeIcon,
      @NonNull RelativeLayout relativeContentLayout, @NonNull TextView againText,
      @NonNull HtmlTextView hintText) {
    this.rootLayout = rootView;
    this.iconImage = iconImage;
    this.closeIcon = closeIcon;
    this.relativeContentLayout = relativeContentLayout;
    this.againText = againText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static UserPopDiamondInterceptBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without container layout parameters and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPopDiamondInterceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView does so below when requested, and
    // throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.user_pop_diamond_intercept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPopDiamondInterceptBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, breaking out leaves it holding the first missing ID.
    // The lookups run from iv1 through tv_hint in order.
    missingId: {
      id = R.id.iv1;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout relativeContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeContentLayout == null) {
        break missingId;
      }

      id = R.id.tv_again;
      TextView againText = ViewBindings.findChildViewById(rootView, id);
      if (againText == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      HtmlTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The root has to be a RelativeLayout or this cast throws ClassCastException.
      return new UserPopDiamondInterceptBinding((RelativeLayout) rootView, iconImage, closeIcon,
          relativeContentLayout, againText, hintText);
    }
    // Only a break leads here; getResourceName gives the readable ID name used in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
