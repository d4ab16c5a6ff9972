/*
 * Gives typed access to the common_empty_view layout: a RelativeLayout root, two ImageViews and a
 * TextView. inflate builds the tree and passes it to bind. bind resolves the children by their
 * empty_view_ ids and either returns a full instance or throws for the first id it misses.
 */
package com.renmeza.module_common.databinding;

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

import com.renmeza.module_base.R;

public final class CommonEmptyViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLoadingAnim;

  @NonNull
  public final TextView tvPrompt;

  public CommonEmptyViewBinding(@NonNull RelativeLayout root, @NonNull ImageView ivImage,
      @NonNull ImageView ivLoadingAnim, @NonNull TextView tvPrompt) {
    this.root = root;
    this.ivImage = ivImage;
    this.ivLoadingAnim = ivLoadingAnim;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here; parent, if any, only decides the root's layout params.
    View root = inflater.inflate(R.layout.common_empty_view, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEmptyViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception can name the missing view.
    int id;
    // Each id is assigned before its lookup, so a break leaves id on the failed view; e.g. if both
    // images are found but empty_view_tv_prompt is absent, the message names that id.
    missingId: {
      id = R.id.empty_view_iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.empty_view_iv_loading_anim;
      ImageView ivLoadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingAnim == null) {
        break missingId;
      }

      id = R.id.empty_view_tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // ClassCastException if the layout root is not a RelativeLayout.
      return new CommonEmptyViewBinding((RelativeLayout) rootView, ivImage, ivLoadingAnim,
          tvPrompt);
    }
    // The numeric id becomes its package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
