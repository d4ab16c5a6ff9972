/*
 * Holds references to the views of the chat_fake_video_cover_play_activity layout. inflate
 * inflates the layout and hands its root to bind. bind looks up ten child views by id in order and
 * throws a NullPointerException naming the first missing one. The view with id player is stored in
 * two fields, player and videoPlayer, which always point to the same object, so a change made
 * through either field shows in both.
 */
package com.renmeza.module_chat.databinding;

import android.view.LayoutInflater;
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

import com.renmeza.module_base.R;

public final class ChatFakeVideoCoverPlayActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAccept;

  @NonNull
  public final ImageView ivReject;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final LinearLayout llyAcceptReject;

  @NonNull
  public final FakeVideoPlayerView player;

  /** The same view as player, under the name the screen uses. */
  @NonNull
  public final FakeVideoPlayerView videoPlayer;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvGender;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWait;

  /**
   * Takes the player view once and fills both player and videoPlayer from it, so callers pass ten
   * views plus the root rather than eleven.
   */
  public ChatFakeVideoCoverPlayActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAccept, @NonNull ImageView ivReject, @NonNull LinearLayout llUser,
      @NonNull LinearLayout llyAcceptReject, @NonNull FakeVideoPlayerView player,
      @NonNull AppCompatTextView tvDistance, @NonNull AppCompatTextView tvGender,
      @NonNull AppCompatTextView tvLocation, @NonNull TextView tvName, @NonNull TextView tvWait) {
    this.rootView = rootView;
    this.ivAccept = ivAccept;
    this.ivReject = ivReject;
    this.llUser = llUser;
    this.llyAcceptReject = llyAcceptReject;
    this.player = player;
    this.videoPlayer = player;
    this.tvDistance = tvDistance;
    this.tvGender = tvGender;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvWait = tvWait;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFakeVideoCoverPlayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attach set to false, so parent only supplies layout params.
   * Attaching is done by addView afterwards, which needs a non-null parent whenever attachToParent
   * is true.
   */
  @NonNull
  public static ChatFakeVideoCoverPlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_fake_video_cover_play_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFakeVideoCoverPlayActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks here to the error path. With iv_reject missing, iv_accept is found,
    // id is left at iv_reject, and that name goes into the message.
    missingId: {
      id = R.id.iv_accept;
      ImageView ivAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivAccept == null) {
        break missingId;
      }

      id = R.id.iv_reject;
      ImageView ivReject = ViewBindings.findChildViewById(rootView, id);
      if (ivReject == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.lly_accept_reject;
      LinearLayout llyAcceptReject = ViewBindings.findChildViewById(rootView, id);
      if (llyAcceptReject == null) {
        break missingId;
      }

      // The layout needs only this one id for both player fields; no second lookup is made for
      // videoPlayer.
      id = R.id.player;
      FakeVideoPlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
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

      id = R.id.tv_wait;
      TextView tvWait = ViewBindings.findChildViewById(rootView, id);
      if (tvWait == null) {
        break missingId;
      }

      // Casts rootView to RelativeLayout; a root of another type throws ClassCastException once
      // all ten lookups pass.
      return new ChatFakeVideoCoverPlayActivityBinding((RelativeLayout) rootView, ivAccept,
          ivReject, llUser, llyAcceptReject, player, tvDistance, tvGender, tvLocation, tvName,
          tvWait);
    }
    // Converts the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
