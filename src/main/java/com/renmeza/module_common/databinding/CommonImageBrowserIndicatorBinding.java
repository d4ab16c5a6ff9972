/*
 * Gives typed access to the common_image_browser_indicator layout, a FrameLayout root with one
 * TextView; inflate builds the tree, and bind resolves the TextView or throws naming its id.
 */
package com.renmeza.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_base.R;

public final class CommonImageBrowserIndicatorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvIndicator;

  public CommonImageBrowserIndicatorBinding(@NonNull FrameLayout root,
      @NonNull TextView tvIndicator) {
    this.root = root;
    this.tvIndicator = tvIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonImageBrowserIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonImageBrowserIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is left to the flag below.
    View root = inflater.inflate(R.layout.common_image_browser_indicator, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonImageBrowserIndicatorBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block: the one lookup either succeeds or throws
    // right away.
    int id = R.id.tv_indicator;
    TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
    if (tvIndicator == null) {
      // getResourceName turns the id into package:type/name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // ClassCastException if the layout root is not a FrameLayout.
    return new CommonImageBrowserIndicatorBinding((FrameLayout) rootView, tvIndicator);
  }
}
