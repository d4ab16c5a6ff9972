/*
 * Holds references to the views of the chat_dialog_video_send_msg layout: the message input and
 * the send button under a RelativeLayout root. bind finds et_msg_content and then iv_send_msg, and
 * a missing view ends in a NullPointerException naming its resource.
 */
package com.renmeza.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_base.R;

public final class ChatDialogVideoSendMsgBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final ImageView sendButton;

  public ChatDialogVideoSendMsgBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText messageInput, @NonNull ImageView sendButton) {
    this.rootLayout = rootView;
    this.messageInput = messageInput;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ChatDialogVideoSendMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDialogVideoSendMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView below does so only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.chat_dialog_video_send_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDialogVideoSendMsgBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing ID, so if both views are absent only et_msg_content is
    // reported.
    missingId: {
      id = R.id.et_msg_content;
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.iv_send_msg;
      ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // Both views were found; the root is cast to RelativeLayout here.
      return new ChatDialogVideoSendMsgBinding((RelativeLayout) rootView, messageInput, sendButton);
    }
    // id still holds the ID whose lookup failed, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
