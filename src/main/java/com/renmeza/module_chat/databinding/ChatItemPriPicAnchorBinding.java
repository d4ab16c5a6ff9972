package com.renmeza.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * View binding for the chat_item_pri_pic_anchor layout: a (private) photo from the peer: locked until bought.
 */
public final class ChatItemPriPicAnchorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView time;

  @NonNull
  public final RoundImageView avatar;

  /**
   * The frame from R.id.fl_priPhoto. ivPic, ivLock and pbPhoto come from their own ids and are
   * looked up after it.
   */
  @NonNull
  public final FrameLayout photo;

  @NonNull
  public final ImageView ivPic;

  /**
   * The lock icon is required like the rest, so it must stay in the layout even when the photo is
   * unlocked.
   */
  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ProgressBar pbPhoto;

  private ChatItemPriPicAnchorBinding(@NonNull LinearLayout rootView, @NonNull TextView time, @NonNull RoundImageView avatar, @NonNull FrameLayout photo, @NonNull ImageView ivPic, @NonNull ImageView ivLock, @NonNull ProgressBar pbPhoto) {
    this.rootView = rootView;
    this.time = time;
    this.avatar = avatar;
    this.photo = photo;
    this.ivPic = ivPic;
    this.ivLock = ivLock;
    this.pbPhoto = pbPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemPriPicAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach stays false during inflation so the parent's layout params apply. A true attachToParent
   * requires a non-null parent.
   */
  @NonNull
  public static ChatItemPriPicAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_pri_pic_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks time, avatar, frame, picture, lock and progress in that order. Whichever is missing
   * first ends binding, and id keeps that view's id.
   */
  @NonNull
  public static ChatItemPriPicAnchorBinding bind(@NonNull View rootView) {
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

      id = R.id.fl_priPhoto;
      FrameLayout photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.pb_photo;
      ProgressBar pbPhoto = ViewBindings.findChildViewById(rootView, id);
      if (pbPhoto == null) {
        break missingId;
      }

      // The root cast comes last and throws ClassCastException if the layout's root is not a
      // LinearLayout.
      return new ChatItemPriPicAnchorBinding((LinearLayout) rootView, time, avatar, photo, ivPic, ivLock, pbPhoto);
    }
    // Reports the id as package:id/name, for example one ending in id/iv_lock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
