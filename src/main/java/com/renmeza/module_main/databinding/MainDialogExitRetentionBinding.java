/*
 * Gives typed access to the exit-retention dialog layout: a FrameLayout root with exit and go-chat
 * buttons, an avatar image, a content container and a title. inflate builds the layout and hands
 * it to bind, which finds the five children in a fixed order and creates the binding only when all
 * are present.
 */
package com.renmeza.module_main.databinding;

import com.renmeza.module_base.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_common.view.RoundImageView;

public final class MainDialogExitRetentionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnExit;

  @NonNull
  public final AppCompatButton btnGoChat;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final TextView tvTitle;

  public MainDialogExitRetentionBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnExit, @NonNull AppCompatButton btnGoChat,
      @NonNull RoundImageView ivAvatar, @NonNull LinearLayout rlContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnGoChat = btnGoChat;
    this.ivAvatar = ivAvatar;
    this.rlContent = rlContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogExitRetentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogExitRetentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflation so the returned view is always the layout root;
    // a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.main_dialog_exit_retention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogExitRetentionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_exit, btn_go_chat, iv_avatar, rl_content, tv_title. The first one missing
    // ends the block while id still holds its value.
    missingId: {
      id = R.id.btn_exit;
      AppCompatButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_go_chat;
      AppCompatButton btnGoChat = ViewBindings.findChildViewById(rootView, id);
      if (btnGoChat == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rl_content;
      LinearLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root must be a FrameLayout or the cast
      // fails.
      return new MainDialogExitRetentionBinding((FrameLayout) rootView, btnExit, btnGoChat,
          ivAvatar, rlContent, tvTitle);
    }
    // The id is turned into its resource name so the exception names the missing view. For
    // example, a layout without tv_title reports that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
