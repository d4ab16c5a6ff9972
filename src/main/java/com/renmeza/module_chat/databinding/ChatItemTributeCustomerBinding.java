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

import com.renmeza.module_common.view.FormatTextView;
import com.renmeza.module_common.view.RoundImageView;
import com.renmeza.module_base.R;

/**
 * View binding for the chat_item_tribute_customer layout: a gift given or received.
 */
public final class ChatItemTributeCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView time;

  /**
   * Bound from R.id.iv_mAvatar, the same id the other customer layouts use.
   */
  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ImageView ivGift;

  /**
   * bind assigns the view at tv_gift_text to FormatTextView, so the layout must declare that
   * class, or binding throws ClassCastException.
   */
  @NonNull
  public final FormatTextView tvGiftText;

  @NonNull
  public final TextView tvRemark;

  /**
   * Only bind creates instances, after every lookup has succeeded and the root has been cast.
   */
  private ChatItemTributeCustomerBinding(@NonNull LinearLayout rootView, @NonNull TextView time, @NonNull RoundImageView avatar, @NonNull ImageView ivGift, @NonNull FormatTextView tvGiftText, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.time = time;
    this.avatar = avatar;
    this.ivGift = ivGift;
    this.tvGiftText = tvGiftText;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemTributeCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent's layout params apply. Attaching needs a non-null
   * parent.
   */
  @NonNull
  public static ChatItemTributeCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_tribute_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All five children are required, including tvRemark. The search stops at the first missing one.
   */
  @NonNull
  public static ChatItemTributeCustomerBinding bind(@NonNull View rootView) {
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

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_text;
      FormatTextView tvGiftText = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftText == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      return new ChatItemTributeCustomerBinding((LinearLayout) rootView, time, avatar, ivGift, tvGiftText, tvRemark);
    }
    // Throws Resources.NotFoundException instead if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
