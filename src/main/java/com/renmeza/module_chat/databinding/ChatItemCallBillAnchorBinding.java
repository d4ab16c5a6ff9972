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

import com.renmeza.module_common.view.RoundImageView;
import com.renmeza.module_base.R;

/**
 * View binding for the chat_item_call_bill_anchor layout: a call record from the peer: call type icon and outcome.
 */
public final class ChatItemCallBillAnchorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView time;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final LinearLayout call;

  @NonNull
  public final ImageView ivCallType;

  @NonNull
  public final TextView tvCallState;

  private ChatItemCallBillAnchorBinding(@NonNull LinearLayout rootView, @NonNull TextView time, @NonNull RoundImageView avatar, @NonNull LinearLayout call, @NonNull ImageView ivCallType, @NonNull TextView tvCallState) {
    this.rootView = rootView;
    this.time = time;
    this.avatar = avatar;
    this.call = call;
    this.ivCallType = ivCallType;
    this.tvCallState = tvCallState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemCallBillAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemCallBillAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_call_bill_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemCallBillAnchorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_msgComingTime;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ll_call;
      LinearLayout call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.iv_call_type;
      ImageView ivCallType = ViewBindings.findChildViewById(rootView, id);
      if (ivCallType == null) {
        break missingId;
      }

      id = R.id.tv_call_state;
      TextView tvCallState = ViewBindings.findChildViewById(rootView, id);
      if (tvCallState == null) {
        break missingId;
      }

      return new ChatItemCallBillAnchorBinding((LinearLayout) rootView, time, avatar, call, ivCallType, tvCallState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
