/*
 * Gives typed access to the views of the user_pop_set_info layout, whose root is a LinearLayout.
 * The inflate overloads create the tree and hand it to bind. bind looks up five child views by ID,
 * including a NumberPickerView from an external library, and passes them with the root to the
 * constructor. References are public final and fixed once the binding exists. Constants resolve
 * from com.renmeza.module_base.R.
 */
package com.renmeza.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.renmeza.module_base.R;

public final class UserPopSetInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final ImageView sureIcon;

  @NonNull
  public final NumberPickerView pickerView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the views unchanged; null checks are done in bind, not here.
   */
  public UserPopSetInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelIcon,
      @NonNull ImageView sureIcon, @NonNull NumberPickerView pickerView,
      @NonNull LinearLayout contentLayout, @NonNull TextView titleText) {
    this.rootLayout = rootView;
    this.cancelIcon = cancelIcon;
    this.sureIcon = sureIcon;
    this.pickerView = pickerView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static UserPopSetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives a detached root with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPopSetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false, and addView attaches the root when asked. A null parent
    // with attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.user_pop_set_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPopSetInfoBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves it naming the first view not found,
    // checked from iv_cancel through tv_title.
    missingId: {
      id = R.id.iv_cancel;
      ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.iv_sure;
      ImageView sureIcon = ViewBindings.findChildViewById(rootView, id);
      if (sureIcon == null) {
        break missingId;
      }

      id = R.id.picker_text;
      NumberPickerView pickerView = ViewBindings.findChildViewById(rootView, id);
      if (pickerView == null) {
        break missingId;
      }

      id = R.id.rl_content;
      // In this layout rl_content is bound as a LinearLayout. If the view with that ID is of
      // another type, the assignment from the generic lookup throws ClassCastException.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new UserPopSetInfoBinding((LinearLayout) rootView, cancelIcon, sureIcon, pickerView,
          contentLayout, titleText);
    }
    // Only a break leads here; the failing ID's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
