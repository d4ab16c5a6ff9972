/*
 * Wraps the register-guide item layout, whose root is a single ShapedImageView with no child
 * views, so binding is just a null check and a cast.
 */
package com.renmeza.module_main.databinding;

import com.renmeza.module_base.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmeza.module_common.view.ShapedImageView;

public final class MainItemRegisterGuideBinding implements ViewBinding {
  @NonNull
  public final ShapedImageView rootView;

  public MainItemRegisterGuideBinding(@NonNull ShapedImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemRegisterGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemRegisterGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.main_item_register_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemRegisterGuideBinding bind(@NonNull View rootView) {
    // With no children to find, only a null root is rejected; any view that is not a
    // ShapedImageView fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MainItemRegisterGuideBinding((ShapedImageView) rootView);
  }
}
