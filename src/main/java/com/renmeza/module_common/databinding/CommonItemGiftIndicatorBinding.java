package com.renmeza.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_base.R;

/**
 * Binds one dot of the gift pager's page indicator.
 */
public final class CommonItemGiftIndicatorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View indicator;

  public CommonItemGiftIndicatorBinding(@NonNull FrameLayout root, @NonNull View indicator) {
    this.root = root;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonItemGiftIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemGiftIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params, then added by hand; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_item_gift_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemGiftIndicatorBinding bind(@NonNull View rootView) {
    // A missing child throws with the resource name; the root is cast to FrameLayout, so a layout
    // with another root type fails here.
    int id = R.id.indicator;
    View indicator = ViewBindings.findChildViewById(rootView, id);
    if (indicator == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new CommonItemGiftIndicatorBinding((FrameLayout) rootView, indicator);
  }
}
