/*
 * Holds direct references to the views of the chat_audio_activity layout, so callers can reach the
 * call timer, the call buttons, the avatar, the progress bar and the profile texts without
 * repeated lookups. inflate builds the layout and hands its root to bind. bind finds each of the
 * nineteen child views by ID and passes them, with the root, to the constructor. The lookups run
 * in a fixed order and stop at the first ID that is not found, which becomes a
 * NullPointerException naming that resource. An instance returned by bind therefore has every
 * field set, and the root must be a RelativeLayout because bind casts it.
 */
package com.renmeza.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_common.view.RoundImageView;

import com.renmeza.module_base.R;

public final class ChatAudioActivityBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Bound from c_record_nertc.
   */
  @NonNull
  public final Chronometer callTimer;

  @NonNull
  public final ImageView acceptButton;

  @NonNull
  public final ImageView audioSwitch;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ImageView hangupButton;

  /**
   * Bound from iv_icon_nertc as a RoundImageView, so the layout must declare that class under this
   * ID.
   */
  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ImageView avatarBackground;

  @NonNull
  public final ImageView rejectButton;

  @NonNull
  public final ImageView screenSmallerButton;

  @NonNull
  public final LinearLayout hangupLayout;

  @NonNull
  public final LinearLayout notAcceptLayout;

  @NonNull
  public final LinearLayout acceptRejectLayout;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final AppCompatTextView distanceText;

  @NonNull
  public final AppCompatTextView genderText;

  @NonNull
  public final TextView inviteText;

  @NonNull
  public final AppCompatTextView locationText;

  @NonNull
  public final TextView nicknameText;

  /**
   * Stores the given views without any lookup or check; bind is the path that confirms each one
   * exists.
   */
  public ChatAudioActivityBinding(@NonNull RelativeLayout rootView, @NonNull Chronometer callTimer,
      @NonNull ImageView acceptButton, @NonNull ImageView audioSwitch,
      @NonNull ImageView cancelButton, @NonNull ImageView hangupButton,
      @NonNull RoundImageView avatar, @NonNull ImageView avatarBackground,
      @NonNull ImageView rejectButton, @NonNull ImageView screenSmallerButton,
      @NonNull LinearLayout hangupLayout, @NonNull LinearLayout notAcceptLayout,
      @NonNull LinearLayout acceptRejectLayout, @NonNull ProgressBar loadingProgress,
      @NonNull LinearLayout userLayout, @NonNull AppCompatTextView distanceText,
      @NonNull AppCompatTextView genderText, @NonNull TextView inviteText,
      @NonNull AppCompatTextView locationText, @NonNull TextView nicknameText) {
    this.rootLayout = rootView;
    this.callTimer = callTimer;
    this.acceptButton = acceptButton;
    this.audioSwitch = audioSwitch;
    this.cancelButton = cancelButton;
    this.hangupButton = hangupButton;
    this.avatar = avatar;
    this.avatarBackground = avatarBackground;
    this.rejectButton = rejectButton;
    this.screenSmallerButton = screenSmallerButton;
    this.hangupLayout = hangupLayout;
    this.notAcceptLayout = notAcceptLayout;
    this.acceptRejectLayout = acceptRejectLayout;
    this.loadingProgress = loadingProgress;
    this.userLayout = userLayout;
    this.distanceText = distanceText;
    this.genderText = genderText;
    this.inviteText = inviteText;
    this.locationText = locationText;
    this.nicknameText = nicknameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ChatAudioActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAudioActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. parent only supplies layout params here, and
    // attaching is done by addView below when it is requested.
    View root = inflater.inflate(R.layout.chat_audio_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAudioActivityBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception below.
    missingId: {
      id = R.id.c_record_nertc;
      // findChildViewById searches the descendants of rootView for the ID. The result is assigned
      // to the declared type, so a view of another class under this ID throws ClassCastException.
      Chronometer callTimer = ViewBindings.findChildViewById(rootView, id);
      if (callTimer == null) {
        break missingId;
      }

      id = R.id.iv_accept;
      ImageView acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.iv_audio_switch;
      ImageView audioSwitch = ViewBindings.findChildViewById(rootView, id);
      if (audioSwitch == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.iv_hangup;
      ImageView hangupButton = ViewBindings.findChildViewById(rootView, id);
      if (hangupButton == null) {
        break missingId;
      }

      id = R.id.iv_icon_nertc;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_icon_nertc_bg;
      ImageView avatarBackground = ViewBindings.findChildViewById(rootView, id);
      if (avatarBackground == null) {
        break missingId;
      }

      id = R.id.iv_reject;
      ImageView rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.iv_screen_smaller;
      ImageView screenSmallerButton = ViewBindings.findChildViewById(rootView, id);
      if (screenSmallerButton == null) {
        break missingId;
      }

      id = R.id.ll_hangup_nertc;
      LinearLayout hangupLayout = ViewBindings.findChildViewById(rootView, id);
      if (hangupLayout == null) {
        break missingId;
      }

      id = R.id.ll_not_accept;
      LinearLayout notAcceptLayout = ViewBindings.findChildViewById(rootView, id);
      if (notAcceptLayout == null) {
        break missingId;
      }

      id = R.id.lly_accept_reject;
      LinearLayout acceptRejectLayout = ViewBindings.findChildViewById(rootView, id);
      if (acceptRejectLayout == null) {
        break missingId;
      }

      id = R.id.pb_nertc_loading;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.rl_user_nertc;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      AppCompatTextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      AppCompatTextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView inviteText = ViewBindings.findChildViewById(rootView, id);
      if (inviteText == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tv_nickname_nertc;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups have succeeded; the root is cast to RelativeLayout
      // here.
      return new ChatAudioActivityBinding((RelativeLayout) rootView, callTimer, acceptButton,
          audioSwitch, cancelButton, hangupButton, avatar, avatarBackground, rejectButton,
          screenSmallerButton, hangupLayout, notAcceptLayout, acceptRejectLayout, loadingProgress,
          userLayout, distanceText, genderText, inviteText, locationText, nicknameText);
    }
    // For example, if iv_reject is absent, id still holds R.id.iv_reject, and getResourceName
    // gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
