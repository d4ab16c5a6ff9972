package com.renmeza.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.opensource.svgaplayer.SVGAImageView;

import com.renmeza.module_common.view.RoundImageView;
import com.renmeza.module_base.R;

/**
 * View binding for the chat_video_activity layout: the video call: remote and local video, waiting, incoming and connected controls, messages, gift animation.
 */
public final class ChatVideoActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flRemoteVideo;

  @NonNull
  public final FrameLayout flLocalVideo;

  @NonNull
  public final SVGAImageView svgaGift;

  @NonNull
  public final LinearLayout layoutCallingStatus;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvCallStatus;

  @NonNull
  public final LinearLayout layoutWaiting;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout layoutIncoming;

  @NonNull
  public final ImageView ivReject;

  @NonNull
  public final ImageView ivAccept;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final LinearLayout layoutMatchButtons;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final LinearLayout layoutConnected;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivSmallWindow;

  @NonNull
  public final ImageView ivHangUp;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   * Many neighbouring parameters share a type (ImageView, TextView, LinearLayout), so swapping two
   * still compiles but binds the wrong views.
   */
  private ChatVideoActivityBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flRemoteVideo, @NonNull FrameLayout flLocalVideo, @NonNull SVGAImageView svgaGift, @NonNull LinearLayout layoutCallingStatus, @NonNull RoundImageView ivAvatar, @NonNull TextView tvName, @NonNull TextView tvAge, @NonNull TextView tvDistance, @NonNull TextView tvDescription, @NonNull TextView tvCallStatus, @NonNull LinearLayout layoutWaiting, @NonNull ImageView ivCancel, @NonNull LinearLayout layoutIncoming, @NonNull ImageView ivReject, @NonNull ImageView ivAccept, @NonNull RecyclerView rvMessages, @NonNull LinearLayout layoutMatchButtons, @NonNull ImageView ivChat, @NonNull ImageView ivLike, @NonNull ImageView ivReport, @NonNull LinearLayout layoutConnected, @NonNull Chronometer chronometer, @NonNull ImageView ivMute, @NonNull ImageView ivSwitchCamera, @NonNull ImageView ivGift, @NonNull ImageView ivSmallWindow, @NonNull ImageView ivHangUp) {
    this.rootView = rootView;
    this.flRemoteVideo = flRemoteVideo;
    this.flLocalVideo = flLocalVideo;
    this.svgaGift = svgaGift;
    this.layoutCallingStatus = layoutCallingStatus;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvAge = tvAge;
    this.tvDistance = tvDistance;
    this.tvDescription = tvDescription;
    this.tvCallStatus = tvCallStatus;
    this.layoutWaiting = layoutWaiting;
    this.ivCancel = ivCancel;
    this.layoutIncoming = layoutIncoming;
    this.ivReject = ivReject;
    this.ivAccept = ivAccept;
    this.rvMessages = rvMessages;
    this.layoutMatchButtons = layoutMatchButtons;
    this.ivChat = ivChat;
    this.ivLike = ivLike;
    this.ivReport = ivReport;
    this.layoutConnected = layoutConnected;
    this.chronometer = chronometer;
    this.ivMute = ivMute;
    this.ivSwitchCamera = ivSwitchCamera;
    this.ivGift = ivGift;
    this.ivSmallWindow = ivSmallWindow;
    this.ivHangUp = ivHangUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the RelativeLayout root is returned and bind can cast it.
    View root = inflater.inflate(R.layout.chat_video_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the 27 required views in field order. Only the first one missing is reported, even if
   * several are absent. rootView must be a RelativeLayout.
   */
  @NonNull
  public static ChatVideoActivityBinding bind(@NonNull View rootView) {
    // The ID in progress, kept for the error message after the block.
    int id;
    missingId: {
      // Each lookup searches only below rootView. IDs such as iv_avatar and tv_name that other
      // layouts also use do not interfere.
      id = R.id.fl_remote_video;
      FrameLayout flRemoteVideo = ViewBindings.findChildViewById(rootView, id);
      if (flRemoteVideo == null) {
        break missingId;
      }

      id = R.id.fl_local_video;
      FrameLayout flLocalVideo = ViewBindings.findChildViewById(rootView, id);
      if (flLocalVideo == null) {
        break missingId;
      }

      id = R.id.svga_gift;
      SVGAImageView svgaGift = ViewBindings.findChildViewById(rootView, id);
      if (svgaGift == null) {
        break missingId;
      }

      // Field names do not follow the IDs (ll_calling_status becomes layoutCallingStatus,
      // c_chronometer becomes chronometer). When editing the layout, search by the ID, not the
      // field name.
      id = R.id.ll_calling_status;
      LinearLayout layoutCallingStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutCallingStatus == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_call_status;
      TextView tvCallStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCallStatus == null) {
        break missingId;
      }

      id = R.id.ll_waiting;
      LinearLayout layoutWaiting = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaiting == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_incoming;
      LinearLayout layoutIncoming = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncoming == null) {
        break missingId;
      }

      id = R.id.iv_reject;
      ImageView ivReject = ViewBindings.findChildViewById(rootView, id);
      if (ivReject == null) {
        break missingId;
      }

      id = R.id.iv_accept;
      ImageView ivAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivAccept == null) {
        break missingId;
      }

      id = R.id.rv_messages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.ll_match_buttons;
      LinearLayout layoutMatchButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutMatchButtons == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.ll_connected;
      LinearLayout layoutConnected = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnected == null) {
        break missingId;
      }

      // The chronometer is looked up like any other view. A missing one fails the whole binding.
      id = R.id.c_chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_switch_camera;
      ImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_small_window;
      ImageView ivSmallWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallWindow == null) {
        break missingId;
      }

      id = R.id.iv_hang_up;
      ImageView ivHangUp = ViewBindings.findChildViewById(rootView, id);
      if (ivHangUp == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly, since many adjacent
      // ones share a type.
      return new ChatVideoActivityBinding((RelativeLayout) rootView, flRemoteVideo, flLocalVideo, svgaGift, layoutCallingStatus, ivAvatar, tvName, tvAge, tvDistance, tvDescription, tvCallStatus, layoutWaiting, ivCancel, layoutIncoming, ivReject, ivAccept, rvMessages, layoutMatchButtons, ivChat, ivLike, ivReport, layoutConnected, chronometer, ivMute, ivSwitchCamera, ivGift, ivSmallWindow, ivHangUp);
    }
    // id is always one of the IDs above, so its resource name can be looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
