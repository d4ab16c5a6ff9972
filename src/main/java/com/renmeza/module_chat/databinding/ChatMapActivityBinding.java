package com.renmeza.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_common.view.RoundImageView;
import com.renmeza.module_base.R;

/**
 * View binding for the chat_map_activity layout: the peer's position on the map, with the peer's avatar.
 */
public final class ChatMapActivityBinding implements ViewBinding {
  /**
   * This layout's root is a FrameLayout, unlike the LinearLayout roots of the item layouts.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final RoundImageView ivAvatar;

  private ChatMapActivityBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutUser, @NonNull RoundImageView ivAvatar) {
    this.rootView = rootView;
    this.layoutUser = layoutUser;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The root, not the parent, is returned.
    View root = inflater.inflate(R.layout.chat_map_activity, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMapActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_user;
      LinearLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      // Reads the same iv_avatar id as the peer message rows, here from the map layout.
      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout fails this cast.
      return new ChatMapActivityBinding((FrameLayout) rootView, layoutUser, ivAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
