/*
 * Gives typed access to the age-choice dialog layout, user_dialog_age_choose, whose root is a
 * FrameLayout. inflate builds the view tree and bind resolves four required children by id,
 * throwing on the first one absent. The public field names differ from the layout ids, so the
 * constructor maps each looked-up view onto its renamed field.
 */
package com.renmeza.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.renmeza.module_base.R;

public final class UserDialogAgeChooseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView confirmButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NumberPickerView agePicker;

  /**
   * The parameters keep the layout id names while the fields use new ones: iv_close goes to
   * closeButton, iv_finish to confirmButton, ll_content to contentLayout and picker_age to
   * agePicker. The two ImageView parameters share a type, so swapping them would still compile.
   */
  public UserDialogAgeChooseBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivFinish, @NonNull LinearLayout llContent,
      @NonNull NumberPickerView pickerAge) {
    this.rootView = rootView;
    this.closeButton = ivClose;
    this.confirmButton = ivFinish;
    this.contentLayout = llContent;
    this.agePicker = pickerAge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogAgeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogAgeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here. With attachToParent true it must
    // be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.user_dialog_age_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return UserDialogAgeChooseBinding.bind(root);
  }

  @NonNull
  public static UserDialogAgeChooseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order close, finish, content, picker. If several views are missing, the
    // exception reports the earliest one in this order.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.picker_age;
      NumberPickerView pickerAge = ViewBindings.findChildViewById(rootView, id);
      if (pickerAge == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a FrameLayout.
      return new UserDialogAgeChooseBinding((FrameLayout) rootView, ivClose, ivFinish, llContent,
          pickerAge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
