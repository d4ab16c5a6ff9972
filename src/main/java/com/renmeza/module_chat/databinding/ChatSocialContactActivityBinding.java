package com.renmeza.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renmeza.module_base.R;

/**
 * View binding for the chat_social_contact_activity layout: the chat: history, question panel, input bar with voice, emoji, album, gift and call menu.
 */
public final class ChatSocialContactActivityBinding implements ViewBinding {
  /**
   * The screen root is a LinearLayout, and bind casts to it without a check.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final LinearLayout questionPanel;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final RecyclerView answerList;

  @NonNull
  public final LinearLayout recordingBar;

  @NonNull
  public final TextView recordTimeText;

  @NonNull
  public final TextView recordCancelBar;

  @NonNull
  public final LinearLayout inputBar;

  @NonNull
  public final ImageView voiceSwitch;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView holdToTalkButton;

  @NonNull
  public final TextView buyVipButton;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final LinearLayout toolBar;

  @NonNull
  public final ImageView albumButton;

  @NonNull
  public final ImageView giftButton;

  @NonNull
  public final ImageView callButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final LinearLayout morePanel;

  @NonNull
  public final ViewPager2 expressionPager;

  @NonNull
  public final LinearLayout pointContainer;

  @NonNull
  public final LinearLayout callMenu;

  @NonNull
  public final TextView voiceCallButton;

  @NonNull
  public final TextView videoCallButton;

  @NonNull
  public final TextView callCancelButton;

  /**
   * All 26 views are passed by position, and many share a type: eight TextViews, five ImageViews
   * and two RecyclerViews. A swapped argument still compiles but binds the wrong view, so keep
   * this order matched to the call in bind.
   */
  private ChatSocialContactActivityBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView messageList, @NonNull LinearLayout questionPanel, @NonNull TextView questionText, @NonNull RecyclerView answerList, @NonNull LinearLayout recordingBar, @NonNull TextView recordTimeText, @NonNull TextView recordCancelBar, @NonNull LinearLayout inputBar, @NonNull ImageView voiceSwitch, @NonNull EditText inputEdit, @NonNull TextView holdToTalkButton, @NonNull TextView buyVipButton, @NonNull TextView sendButton, @NonNull LinearLayout toolBar, @NonNull ImageView albumButton, @NonNull ImageView giftButton, @NonNull ImageView callButton, @NonNull ImageView moreButton, @NonNull LinearLayout morePanel, @NonNull ViewPager2 expressionPager, @NonNull LinearLayout pointContainer, @NonNull LinearLayout callMenu, @NonNull TextView voiceCallButton, @NonNull TextView videoCallButton, @NonNull TextView callCancelButton) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.messageList = messageList;
    this.questionPanel = questionPanel;
    this.questionText = questionText;
    this.answerList = answerList;
    this.recordingBar = recordingBar;
    this.recordTimeText = recordTimeText;
    this.recordCancelBar = recordCancelBar;
    this.inputBar = inputBar;
    this.voiceSwitch = voiceSwitch;
    this.inputEdit = inputEdit;
    this.holdToTalkButton = holdToTalkButton;
    this.buyVipButton = buyVipButton;
    this.sendButton = sendButton;
    this.toolBar = toolBar;
    this.albumButton = albumButton;
    this.giftButton = giftButton;
    this.callButton = callButton;
    this.moreButton = moreButton;
    this.morePanel = morePanel;
    this.expressionPager = expressionPager;
    this.pointContainer = pointContainer;
    this.callMenu = callMenu;
    this.voiceCallButton = voiceCallButton;
    this.videoCallButton = videoCallButton;
    this.callCancelButton = callCancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSocialContactActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSocialContactActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false so inflate returns the screen root and not the parent.
    View root = inflater.inflate(R.layout.chat_social_contact_activity, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSocialContactActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every one of the 26 ids must exist, including panels that start hidden. Visibility does not
    // matter to the lookup. The search stops at the first absent id, so a layout missing several
    // shows only one per run.
    missingId: {
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Field names differ from the ids: messageList reads rv_messages and answerList reads
      // rv_answers.
      id = R.id.rv_messages;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.ll_question;
      LinearLayout questionPanel = ViewBindings.findChildViewById(rootView, id);
      if (questionPanel == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.rv_answers;
      RecyclerView answerList = ViewBindings.findChildViewById(rootView, id);
      if (answerList == null) {
        break missingId;
      }

      id = R.id.ll_recording;
      LinearLayout recordingBar = ViewBindings.findChildViewById(rootView, id);
      if (recordingBar == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView recordTimeText = ViewBindings.findChildViewById(rootView, id);
      if (recordTimeText == null) {
        break missingId;
      }

      // recordCancelBar is a TextView bound to tv_record_cancel, not a layout.
      id = R.id.tv_record_cancel;
      TextView recordCancelBar = ViewBindings.findChildViewById(rootView, id);
      if (recordCancelBar == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout inputBar = ViewBindings.findChildViewById(rootView, id);
      if (inputBar == null) {
        break missingId;
      }

      id = R.id.iv_voice_switch;
      ImageView voiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (voiceSwitch == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.tv_hold_to_talk;
      TextView holdToTalkButton = ViewBindings.findChildViewById(rootView, id);
      if (holdToTalkButton == null) {
        break missingId;
      }

      id = R.id.tv_buy_vip;
      TextView buyVipButton = ViewBindings.findChildViewById(rootView, id);
      if (buyVipButton == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.ll_tools;
      LinearLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.iv_album;
      ImageView albumButton = ViewBindings.findChildViewById(rootView, id);
      if (albumButton == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView giftButton = ViewBindings.findChildViewById(rootView, id);
      if (giftButton == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.ll_more_panel;
      LinearLayout morePanel = ViewBindings.findChildViewById(rootView, id);
      if (morePanel == null) {
        break missingId;
      }

      // ViewPager2 pages come from chat_item_vp2_expression, each bound by
      // ChatItemVp2ExpressionBinding.
      id = R.id.vp_expression;
      ViewPager2 expressionPager = ViewBindings.findChildViewById(rootView, id);
      if (expressionPager == null) {
        break missingId;
      }

      id = R.id.ll_points;
      LinearLayout pointContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointContainer == null) {
        break missingId;
      }

      id = R.id.ll_call_menu;
      LinearLayout callMenu = ViewBindings.findChildViewById(rootView, id);
      if (callMenu == null) {
        break missingId;
      }

      id = R.id.tv_voice_call;
      TextView voiceCallButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallButton == null) {
        break missingId;
      }

      id = R.id.tv_video_call;
      TextView videoCallButton = ViewBindings.findChildViewById(rootView, id);
      if (videoCallButton == null) {
        break missingId;
      }

      id = R.id.tv_call_cancel;
      TextView callCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (callCancelButton == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, and argument order must match the constructor.
      return new ChatSocialContactActivityBinding((LinearLayout) rootView, refreshLayout, messageList, questionPanel, questionText, answerList, recordingBar, recordTimeText, recordCancelBar, inputBar, voiceSwitch, inputEdit, holdToTalkButton, buyVipButton, sendButton, toolBar, albumButton, giftButton, callButton, moreButton, morePanel, expressionPager, pointContainer, callMenu, voiceCallButton, videoCallButton, callCancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
