/*
 * Gives typed access to the views of the common_activity_web layout: a RelativeLayout root, a
 * FrameLayout, a ProgressBar and a SmartRefreshLayout. inflate builds the tree and passes it to
 * bind. bind resolves the children by id in a fixed order, reuses the root itself as the container
 * field, and throws naming the first missing id.
 */
package com.renmeza.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.renmeza.module_base.R;

public final class CommonActivityWebBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public CommonActivityWebBinding(@NonNull RelativeLayout root, @NonNull FrameLayout flContent,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout container,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.root = root;
    this.flContent = flContent;
    this.progressBar = progressBar;
    this.container = container;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and the false flag keeps the inflater from
    // attaching the root.
    View root = inflater.inflate(R.layout.common_activity_web, parent, false);
    // If this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityWebBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception can name the missing view.
    int id;
    // The order of lookups decides which id is reported: with both fl_content and srl_view absent,
    // only fl_content appears in the message.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The container is not looked up: it is the root cast to RelativeLayout, so root and
      // container refer to the same object, and this cast throws ClassCastException for any other
      // root type.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.srl_view;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new CommonActivityWebBinding((RelativeLayout) rootView, flContent, progressBar,
          container, refreshLayout);
    }
    // getResourceName expands the id of the failed lookup into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
