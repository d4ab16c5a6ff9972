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
 * View binding for the chat_item_pic_anchor layout: a picture from the peer.
 */
public final class ChatItemPicAnchorBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView time;

  /**
   * Bound from R.id.iv_avatar, the peer-side id. The customer layouts bind the same field from
   * iv_mAvatar.
   */
  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ProgressBar pbPicture;

  /**
   * Only bind creates instances, after all four child lookups have succeeded.
   */
  private ChatItemPicAnchorBinding(@NonNull LinearLayout rootView, @NonNull TextView time, @NonNull RoundImageView avatar, @NonNull ImageView ivPicture, @NonNull ProgressBar pbPicture) {
    this.rootView = rootView;
    this.time = time;
    this.avatar = avatar;
    this.ivPicture = ivPicture;
    this.pbPicture = pbPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemPicAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ChatItemPicAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_pic_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up time, avatar, picture and progress bar in that order. The first one absent ends
   * binding with a NullPointerException naming its id.
   */
  @NonNull
  public static ChatItemPicAnchorBinding bind(@NonNull View rootView) {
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

      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.pb_picture;
      ProgressBar pbPicture = ViewBindings.findChildViewById(rootView, id);
      if (pbPicture == null) {
        break missingId;
      }

      return new ChatItemPicAnchorBinding((LinearLayout) rootView, time, avatar, ivPicture, pbPicture);
    }
    // The name comes from the id of the lookup that failed, for example a pb_picture missing from
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
