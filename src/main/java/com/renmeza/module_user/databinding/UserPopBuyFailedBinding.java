/*
 * Gives typed access to the views of the user_pop_buy_failed layout, whose root is a
 * RelativeLayout. The inflate overloads create the view tree and pass it to bind. bind finds six
 * child views by ID and builds the binding from them and the root, failing fast if any is absent.
 * References are public final and fixed once constructed. Layout and ID constants come from
 * com.renmeza.module_base.R.
 */
package com.renmeza.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_base.R;

public final class UserPopBuyFailedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout relativeContentLayout;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView secondText;

  /**
   * Takes the views as given without checks; callers other than bind must supply non-null views
   * themselves.
   */
  public UserPopBuyFailedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconImage,
      @NonNull ImageView closeIcon, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout relativeContentLayout, @NonNull TextView okText,
      @NonNull TextView secondText) {
    this.rootLayout = rootView;
    this.iconImage = iconImage;
    this.closeIcon = closeIcon;
    this.contentLayout = contentLayout;
    this.relativeContentLayout = relativeContentLayout;
    this.okText = okText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static UserPopBuyFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root carries no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPopBuyFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false, and the root is attached only through addView below. A
    // null parent combined with attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.user_pop_buy_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPopBuyFailedBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, after a break, it identifies the first view not
    // found. The checks run from iv1 to tv_second in the order written.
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

      id = R.id.ll_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout relativeContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeContentLayout == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; otherwise a ClassCastException
      // is thrown.
      return new UserPopBuyFailedBinding((RelativeLayout) rootView, iconImage, closeIcon,
          contentLayout, relativeContentLayout, okText, secondText);
    }
    // Only a break reaches this point; the resource name of the failing ID becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
