/*
 * Gives typed access to the register-guide dialog layout: a FrameLayout root holding a go button,
 * a content container, a user list, and description and title texts. bind finds the five children
 * by id in turn and builds the binding, and the inflate overloads pass it a freshly inflated
 * layout.
 */
package com.renmeza.module_main.databinding;

import com.renmeza.module_base.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainDialogRegisterGuideBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  public MainDialogRegisterGuideBinding(@NonNull FrameLayout rootView, @NonNull Button btnGo,
      @NonNull LinearLayout llContent, @NonNull RecyclerView rvUser, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.llContent = llContent;
    this.rvUser = rvUser;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogRegisterGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogRegisterGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The view is attached afterwards when asked,
    // so parent must not be null then.
    View root = inflater.inflate(R.layout.main_dialog_register_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogRegisterGuideBinding bind(@NonNull View rootView) {
    int id;
    // Checks run btn_go, ll_content, rv_user, tv_desc, tv_title. Because id is set before each
    // search, a break carries the missing view's id to the error below.
    missingId: {
      id = R.id.btn_go;
      Button btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_user;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every child was found; a root that is not a FrameLayout makes the cast
      // throw.
      return new MainDialogRegisterGuideBinding((FrameLayout) rootView, btnGo, llContent, rvUser,
          tvDesc, tvTitle);
    }
    // Reports the missing child by resource name in a NullPointerException instead of returning a
    // partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
