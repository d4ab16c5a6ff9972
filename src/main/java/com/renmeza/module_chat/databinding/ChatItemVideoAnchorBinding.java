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
 * View binding for the chat_item_video_anchor layout: a video from the peer: cover, play mark, loading.
 */
public final class ChatItemVideoAnchorBinding implements ViewBinding {
  /**
   * A LinearLayout root is held, so bind only accepts a layout whose top view is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView time;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ProgressBar pbVideo;

  private ChatItemVideoAnchorBinding(@NonNull LinearLayout rootView, @NonNull TextView time, @NonNull RoundImageView avatar, @NonNull ImageView ivCover, @NonNull ImageView ivPlay, @NonNull ProgressBar pbVideo) {
    this.rootView = rootView;
    this.time = time;
    this.avatar = avatar;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.pbVideo = pbVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemVideoAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against and are
    // dropped. Use the three-argument form for rows placed in a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemVideoAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies matching layout params. Attaching stays false so inflate returns
    // the row rather than the parent.
    View root = inflater.inflate(R.layout.chat_item_video_anchor, parent, false);
    // Passing true with a null parent throws NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemVideoAnchorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. When one fails, the error names the first missing view
    // in this order.
    missingId: {
      // The field is named time but reads the tv_msgComingTime id.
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

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.pb_video;
      ProgressBar pbVideo = ViewBindings.findChildViewById(rootView, id);
      if (pbVideo == null) {
        break missingId;
      }

      // Any other root type fails this cast with ClassCastException.
      return new ChatItemVideoAnchorBinding((LinearLayout) rootView, time, avatar, ivCover, ivPlay, pbVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
