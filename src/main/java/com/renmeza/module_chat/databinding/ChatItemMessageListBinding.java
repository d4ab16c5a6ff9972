package com.renmeza.module_chat.databinding;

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

import com.renmeza.module_base.R;

/**
 * One conversation row: avatar, online status, name, last message, time and unread count.
 */
public final class ChatItemMessageListBinding implements ViewBinding {
  /**
   * Public here, while the other bindings keep their root private. getRoot returns this same view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Bound from R.id.ll_status but typed as a plain View, so callers need a cast to use any
   * layout-specific API.
   */
  @NonNull
  public final View statusLayout;

  @NonNull
  public final View statusDot;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnread;

  /**
   * Public, so callers can build an instance from views they already hold. That path skips bind's
   * lookups, and the caller must then keep every argument non-null.
   */
  public ChatItemMessageListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull View statusLayout, @NonNull View statusDot, @NonNull TextView tvStatus, @NonNull TextView tvName, @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.statusLayout = statusLayout;
    this.statusDot = statusDot;
    this.tvStatus = tvStatus;
    this.tvName = tvName;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach stays false during inflation so the parent's layout params apply. The view is added
   * afterwards only on request, and attachToParent true with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static ChatItemMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All eight children are required: none is optional. They are checked in field order, from
   * avatar through to the unread count.
   */
  @NonNull
  public static ChatItemMessageListBinding bind(@NonNull View rootView) {
    // Each missing child breaks out to the error below, with id naming it.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_status;
      View statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.v_status_dot;
      View statusDot = ViewBindings.findChildViewById(rootView, id);
      if (statusDot == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a wrong root type fails only after every child has
      // been found.
      return new ChatItemMessageListBinding((LinearLayout) rootView, ivAvatar, statusLayout, statusDot, tvStatus, tvName, tvContent, tvTime, tvUnread);
    }
    // The message names the id as package:id/name. An id unknown to the resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
