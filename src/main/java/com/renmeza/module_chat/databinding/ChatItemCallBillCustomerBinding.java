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
 * View binding for the chat_item_call_bill_customer layout: an own call record: call type icon and outcome.
 */
public final class ChatItemCallBillCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView time;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final LinearLayout call;

  @NonNull
  public final TextView tvCallState;

  @NonNull
  public final ImageView ivCallType;

  private ChatItemCallBillCustomerBinding(@NonNull LinearLayout rootView, @NonNull TextView time, @NonNull RoundImageView avatar, @NonNull LinearLayout call, @NonNull TextView tvCallState, @NonNull ImageView ivCallType) {
    this.rootView = rootView;
    this.time = time;
    this.avatar = avatar;
    this.call = call;
    this.tvCallState = tvCallState;
    this.ivCallType = ivCallType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemCallBillCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemCallBillCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_call_bill_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemCallBillCustomerBinding bind(@NonNull View rootView) {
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

      id = R.id.ll_call;
      LinearLayout call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.tv_call_state;
      TextView tvCallState = ViewBindings.findChildViewById(rootView, id);
      if (tvCallState == null) {
        break missingId;
      }

      id = R.id.iv_call_type;
      ImageView ivCallType = ViewBindings.findChildViewById(rootView, id);
      if (ivCallType == null) {
        break missingId;
      }

      return new ChatItemCallBillCustomerBinding((LinearLayout) rootView, time, avatar, call, tvCallState, ivCallType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
