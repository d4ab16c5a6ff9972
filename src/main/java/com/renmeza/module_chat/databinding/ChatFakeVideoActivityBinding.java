/*
 * Holds direct references to the views of the chat_fake_video_activity layout, so a screen can
 * reach each one without repeating id lookups. A caller either calls inflate, which inflates the
 * layout and passes the new root to bind, or calls bind on a root it already has. bind looks up
 * twenty-three child views by id in a fixed order. It stops at the first one that is missing and
 * throws a NullPointerException that names that id. The root must be a RelativeLayout because bind
 * casts it to one, and the layout and id constants come from com.renmeza.module_base.R.
 */
package com.renmeza.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_chat.utils.FakeVideoPlayerView;
import com.renmeza.module_common.view.FormatTextView;

import com.renmeza.module_base.R;

/**
 * Implements ViewBinding so that generic code can accept the binding and get its root through
 * getRoot.
 */
public final class ChatFakeVideoActivityBinding implements ViewBinding {
  /**
   * The inflated layout root; every other field refers to a view found beneath it, and getRoot
   * returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAccept;

  @NonNull
  public final ImageView ivAudioControl;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCameraSwitch;

  @NonNull
  public final ImageView ivHangup;

  @NonNull
  public final ImageView ivReject;

  @NonNull
  public final ImageView ivVip;

  /**
   * Typed as RelativeLayout: bind assigns the view with id ll_timer to this type, so that view
   * must be a RelativeLayout in the layout or the assignment throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llTimer;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final LinearLayout llVideoControl;

  @NonNull
  public final LinearLayout llyAcceptReject;

  /**
   * bind casts the view with id player to FakeVideoPlayerView, so the layout must declare that
   * view class for this id.
   */
  @NonNull
  public final FakeVideoPlayerView player;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RelativeLayout rlWait;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvGender;

  @NonNull
  public final FormatTextView tvLimited;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvWait;

  /**
   * Stores the views as given without checking them; only bind verifies that every view exists
   * first, so a direct caller must pass non-null views itself.
   */
  public ChatFakeVideoActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAccept, @NonNull ImageView ivAudioControl, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivCameraSwitch, @NonNull ImageView ivHangup, @NonNull ImageView ivReject,
      @NonNull ImageView ivVip, @NonNull RelativeLayout llTimer, @NonNull LinearLayout llUser,
      @NonNull LinearLayout llVideoControl, @NonNull LinearLayout llyAcceptReject,
      @NonNull FakeVideoPlayerView player, @NonNull RelativeLayout rlVideo,
      @NonNull RelativeLayout rlWait, @NonNull SurfaceView surfaceView,
      @NonNull AppCompatTextView tvDistance, @NonNull AppCompatTextView tvGender,
      @NonNull FormatTextView tvLimited, @NonNull AppCompatTextView tvLocation,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView tvTimer,
      @NonNull TextView tvWait) {
    this.rootView = rootView;
    this.ivAccept = ivAccept;
    this.ivAudioControl = ivAudioControl;
    this.ivAvatar = ivAvatar;
    this.ivCameraSwitch = ivCameraSwitch;
    this.ivHangup = ivHangup;
    this.ivReject = ivReject;
    this.ivVip = ivVip;
    this.llTimer = llTimer;
    this.llUser = llUser;
    this.llVideoControl = llVideoControl;
    this.llyAcceptReject = llyAcceptReject;
    this.player = player;
    this.rlVideo = rlVideo;
    this.rlWait = rlWait;
    this.surfaceView = surfaceView;
    this.tvDistance = tvDistance;
    this.tvGender = tvGender;
    this.tvLimited = tvLimited;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTimer = tvTimer;
    this.tvWait = tvWait;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ChatFakeVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater even when attachToParent is true, so parent only supplies layout
   * params during inflation and the root is attached afterwards with addView. With attachToParent
   * true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ChatFakeVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_fake_video_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ChatFakeVideoActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, and full success
    // returns from inside. Reaching the code after the block therefore always means a view was
    // missing.
    missingId: {
      // Lookups run in this order, so if both iv_accept and iv_hangup are absent, only iv_accept
      // is reported because the first break ends the search.
      id = R.id.iv_accept;
      // findChildViewById returns null when no view with this id exists under rootView; its
      // generic result is cast to the declared local type.
      ImageView ivAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivAccept == null) {
        break missingId;
      }

      id = R.id.iv_audio_control;
      ImageView ivAudioControl = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioControl == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_camera_switch;
      ImageView ivCameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraSwitch == null) {
        break missingId;
      }

      id = R.id.iv_hangup;
      ImageView ivHangup = ViewBindings.findChildViewById(rootView, id);
      if (ivHangup == null) {
        break missingId;
      }

      id = R.id.iv_reject;
      ImageView ivReject = ViewBindings.findChildViewById(rootView, id);
      if (ivReject == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_timer;
      RelativeLayout llTimer = ViewBindings.findChildViewById(rootView, id);
      if (llTimer == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.ll_video_control;
      LinearLayout llVideoControl = ViewBindings.findChildViewById(rootView, id);
      if (llVideoControl == null) {
        break missingId;
      }

      id = R.id.lly_accept_reject;
      LinearLayout llyAcceptReject = ViewBindings.findChildViewById(rootView, id);
      if (llyAcceptReject == null) {
        break missingId;
      }

      id = R.id.player;
      FakeVideoPlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.rl_wait;
      RelativeLayout rlWait = ViewBindings.findChildViewById(rootView, id);
      if (rlWait == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      AppCompatTextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_limited;
      FormatTextView tvLimited = ViewBindings.findChildViewById(rootView, id);
      if (tvLimited == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_wait;
      TextView tvWait = ViewBindings.findChildViewById(rootView, id);
      if (tvWait == null) {
        break missingId;
      }

      // Casts rootView to RelativeLayout; a root of any other type throws ClassCastException here,
      // after all twenty-three lookups have succeeded.
      return new ChatFakeVideoActivityBinding((RelativeLayout) rootView, ivAccept, ivAudioControl,
          ivAvatar, ivCameraSwitch, ivHangup, ivReject, ivVip, llTimer, llUser, llVideoControl,
          llyAcceptReject, player, rlVideo, rlWait, surfaceView, tvDistance, tvGender, tvLimited,
          tvLocation, tvName, tvTime, tvTimer, tvWait);
    }
    // id still holds the value from the lookup that failed. getResourceName turns it into a
    // package:id/name string, ending in id/tv_wait when tv_wait is the missing view, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that want to handle a missing view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
