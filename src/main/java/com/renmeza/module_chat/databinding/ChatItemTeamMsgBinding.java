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

import com.renmeza.module_common.view.HtmlTextView;
import com.renmeza.module_base.R;

/**
 * View binding for the chat_item_team_msg layout: one official team message.
 */
public final class ChatItemTeamMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.tv_time, not the tv_msgComingTime used by the other chat items.
   */
  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView ivImage;

  /**
   * bind assigns the view found at tv_title to HtmlTextView, so the layout must declare that class
   * there, or binding throws ClassCastException. tvContent carries the same rule.
   */
  @NonNull
  public final HtmlTextView tvTitle;

  @NonNull
  public final HtmlTextView tvContent;

  @NonNull
  public final TextView tvLink;

  private ChatItemTeamMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTime, @NonNull ImageView ivImage, @NonNull HtmlTextView tvTitle, @NonNull HtmlTextView tvContent, @NonNull TextView tvLink) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvLink = tvLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemTeamMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent's layout params apply. Attaching requires a non-null
   * parent.
   */
  @NonNull
  public static ChatItemTeamMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_team_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks time, image, title, content and link in that order. The image and link are required
   * even for messages that do not use them.
   */
  @NonNull
  public static ChatItemTeamMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      HtmlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      HtmlTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      return new ChatItemTeamMsgBinding((LinearLayout) rootView, tvTime, ivImage, tvTitle, tvContent, tvLink);
    }
    // The name has the form package:id/name. An unknown id throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
