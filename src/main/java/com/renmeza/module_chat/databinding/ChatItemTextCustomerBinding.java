package com.renmeza.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_common.view.RoundImageView;
import com.renmeza.module_base.R;

/**
 * View binding for the chat_item_text_customer layout: an own text (or answer) with the server's warning.
 */
public final class ChatItemTextCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView time;

  /**
   * Bound from R.id.iv_mAvatar, the own-side id, where the peer layouts use iv_avatar.
   */
  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TextView tvContent;

  /**
   * The warning view is required, so it must stay in the layout even when no warning is shown.
   */
  @NonNull
  public final TextView tvWarn;

  @NonNull
  public final ImageView failed;

  @NonNull
  public final ProgressBar sending;

  /**
   * Only bind creates instances, once all six children have been found.
   */
  private ChatItemTextCustomerBinding(@NonNull LinearLayout rootView, @NonNull TextView time, @NonNull RoundImageView avatar, @NonNull TextView tvContent, @NonNull TextView tvWarn, @NonNull ImageView failed, @NonNull ProgressBar sending) {
    this.rootView = rootView;
    this.time = time;
    this.avatar = avatar;
    this.tvContent = tvContent;
    this.tvWarn = tvWarn;
    this.failed = failed;
    this.sending = sending;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemTextCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ChatItemTextCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_text_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks time, avatar, content, warning, failed icon and sending bar in that order. The first
   * one absent stops binding.
   */
  @NonNull
  public static ChatItemTextCustomerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_msgComingTime;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.iv_mAvatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_warn;
      TextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      id = R.id.iv_failed;
      ImageView failed = ViewBindings.findChildViewById(rootView, id);
      if (failed == null) {
        break missingId;
      }

      id = R.id.pb_sending;
      ProgressBar sending = ViewBindings.findChildViewById(rootView, id);
      if (sending == null) {
        break missingId;
      }

      return new ChatItemTextCustomerBinding((LinearLayout) rootView, time, avatar, tvContent, tvWarn, failed, sending);
    }
    // The message names the missing id as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
