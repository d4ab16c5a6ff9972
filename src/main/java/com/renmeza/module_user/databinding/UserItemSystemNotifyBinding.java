/*
 * Holds the views of the user_item_system_notify layout: a RelativeLayout root, the ivHead
 * ImageView, the tvContent HtmlTextView and the tvTime TextView. inflate builds the layout and
 * calls bind, which finds the three children by id in that order. bind builds the holder only when
 * all exist; otherwise it throws naming the first missing one.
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

public final class UserItemSystemNotifyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final HtmlTextView tvContent;

  @NonNull
  public final TextView tvTime;

  public UserItemSystemNotifyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull HtmlTextView tvContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemSystemNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemSystemNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so it happens once. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.user_item_system_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemSystemNotifyBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    // A missing ivHead breaks with id = R.id.iv_head, so tv_content and tv_time are not searched
    // and the message names only iv_head.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // The result is assigned to HtmlTextView, so the view under R.id.tv_content must be that
      // class or a subclass, or a ClassCastException is thrown.
      HtmlTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new UserItemSystemNotifyBinding((RelativeLayout) rootView, ivHead, tvContent, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
