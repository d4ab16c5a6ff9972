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
 * View binding for the chat_item_voice_anchor layout: a voice message from the peer.
 */
public final class ChatItemVoiceAnchorBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout. bind casts to it without checking.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView time;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final View vUnread;

  private ChatItemVoiceAnchorBinding(@NonNull LinearLayout rootView, @NonNull TextView time, @NonNull RoundImageView avatar, @NonNull LinearLayout llVoice, @NonNull ImageView ivVoice, @NonNull TextView tvDuration, @NonNull View vUnread) {
    this.rootView = rootView;
    this.time = time;
    this.avatar = avatar;
    this.llVoice = llVoice;
    this.ivVoice = ivVoice;
    this.tvDuration = tvDuration;
    this.vUnread = vUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemVoiceAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are ignored, so sizes come out as wrap_content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemVoiceAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so inflate hands back the row itself and not the parent.
    View root = inflater.inflate(R.layout.chat_item_voice_anchor, parent, false);
    // Passing true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemVoiceAnchorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. Only the first missing id reaches the error; later ones
    // are not checked.
    missingId: {
      id = R.id.tv_msgComingTime;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The peer's avatar uses iv_avatar, unlike the own-message layout.
      id = R.id.iv_avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // vUnread is typed as a plain View, so the layout may use any widget for this id.
      id = R.id.v_unread;
      View vUnread = ViewBindings.findChildViewById(rootView, id);
      if (vUnread == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; another type throws ClassCastException.
      return new ChatItemVoiceAnchorBinding((LinearLayout) rootView, time, avatar, llVoice, ivVoice, tvDuration, vUnread);
    }
    // The failing id is turned back into its resource name so the message reads as
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
