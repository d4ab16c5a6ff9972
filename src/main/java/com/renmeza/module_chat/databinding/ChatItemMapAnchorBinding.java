package com.renmeza.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * View binding for the chat_item_map_anchor layout: the peer's location: map image, the peer's avatar for VIP, a mask otherwise.
 */
public final class ChatItemMapAnchorBinding implements ViewBinding {
  /**
   * The layout's root. bind casts the view it is given to LinearLayout, so a root of any other
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView time;

  @NonNull
  public final RoundImageView avatar;

  /**
   * Bound from R.id.fl_locationMap. The field name does not follow the id, so search by id when
   * editing the layout.
   */
  @NonNull
  public final FrameLayout map;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final FrameLayout flMapAvatar;

  @NonNull
  public final ImageView ivMapAvatar;

  @NonNull
  public final View vMapMask;

  /**
   * Private, so every instance comes from bind, which has already found each view and checked it
   * is non-null.
   */
  private ChatItemMapAnchorBinding(@NonNull LinearLayout rootView, @NonNull TextView time, @NonNull RoundImageView avatar, @NonNull FrameLayout map, @NonNull ImageView ivMap, @NonNull FrameLayout flMapAvatar, @NonNull ImageView ivMapAvatar, @NonNull View vMapMask) {
    this.rootView = rootView;
    this.time = time;
    this.avatar = avatar;
    this.map = map;
    this.ivMap = ivMap;
    this.flMapAvatar = flMapAvatar;
    this.ivMapAvatar = ivMapAvatar;
    this.vMapMask = vMapMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemMapAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so the parent's layout params still apply, then adds the
   * view only when asked. attachToParent true needs a non-null parent, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ChatItemMapAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_map_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in the order below. The first missing one stops the search, and id still
   * holds its id for the message. Only rootView's descendants are searched, never rootView itself.
   */
  @NonNull
  public static ChatItemMapAnchorBinding bind(@NonNull View rootView) {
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

      id = R.id.fl_locationMap;
      FrameLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.fl_map_avatar;
      FrameLayout flMapAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flMapAvatar == null) {
        break missingId;
      }

      id = R.id.iv_map_avatar;
      ImageView ivMapAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMapAvatar == null) {
        break missingId;
      }

      id = R.id.v_map_mask;
      View vMapMask = ViewBindings.findChildViewById(rootView, id);
      if (vMapMask == null) {
        break missingId;
      }

      return new ChatItemMapAnchorBinding((LinearLayout) rootView, time, avatar, map, ivMap, flMapAvatar, ivMapAvatar, vMapMask);
    }
    // getResourceName returns a name of the form package:id/name. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
