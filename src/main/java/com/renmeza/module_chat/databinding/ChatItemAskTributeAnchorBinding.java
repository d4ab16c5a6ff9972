package com.renmeza.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_common.view.FormatTextView;
import com.renmeza.module_common.view.RoundImageView;
import com.renmeza.module_base.R;

/**
 * View binding for the chat_item_ask_tribute_anchor layout: the peer asks for a gift: the request text and a grid of gifts.
 */
public final class ChatItemAskTributeAnchorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView time;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final FormatTextView tvHopeGift;

  @NonNull
  public final RecyclerView rvGifts;

  private ChatItemAskTributeAnchorBinding(@NonNull LinearLayout rootView, @NonNull TextView time, @NonNull RoundImageView avatar, @NonNull FormatTextView tvHopeGift, @NonNull RecyclerView rvGifts) {
    this.rootView = rootView;
    this.time = time;
    this.avatar = avatar;
    this.tvHopeGift = tvHopeGift;
    this.rvGifts = rvGifts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemAskTributeAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemAskTributeAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_ask_tribute_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemAskTributeAnchorBinding bind(@NonNull View rootView) {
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

      id = R.id.tv_hope_gift;
      FormatTextView tvHopeGift = ViewBindings.findChildViewById(rootView, id);
      if (tvHopeGift == null) {
        break missingId;
      }

      id = R.id.rv_gifts;
      RecyclerView rvGifts = ViewBindings.findChildViewById(rootView, id);
      if (rvGifts == null) {
        break missingId;
      }

      return new ChatItemAskTributeAnchorBinding((LinearLayout) rootView, time, avatar, tvHopeGift, rvGifts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
