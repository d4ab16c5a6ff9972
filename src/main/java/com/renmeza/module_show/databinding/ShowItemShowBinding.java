/*
 * Holds typed references for one show_item_show item: several images, a set of text views and a
 * video player, all under a FrameLayout root. inflate builds the tree, and bind resolves twelve
 * child ids in a fixed order. It stops at the first missing id with a NullPointerException that
 * names it. The container field is not looked up: bind takes it from the root itself, so container
 * and rootView refer to the same view.
 */
package com.renmeza.module_show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_common.view.FormatTextView;
import com.renmeza.module_common.view.ShapedImageView;
import com.renmeza.module_common.view.video.OnlyPlayBtnVideoPlayer;

import com.renmeza.module_base.R;

public final class ShowItemShowBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView chatImage;

  /**
   * Typed as ShapedImageView, so the view under iv_head must be of that class or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final ShapedImageView headImage;

  @NonNull
  public final ImageView phoneImage;

  @NonNull
  public final ImageView phoneBg1Image;

  @NonNull
  public final ImageView phoneBg2Image;

  @NonNull
  public final ImageView sayhiImage;

  /**
   * Same object as rootView; bind assigns the cast root here rather than looking up a child.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * A FormatTextView found under tv_distance, unlike the plain TextView fields after it.
   */
  @NonNull
  public final FormatTextView distanceText;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView onlineText;

  /**
   * Found under R.id.video_view, whose name differs from this field.
   */
  @NonNull
  public final OnlyPlayBtnVideoPlayer videoPlayer;

  public ShowItemShowBinding(@NonNull FrameLayout rootView, @NonNull ImageView chatImage,
      @NonNull ShapedImageView headImage, @NonNull ImageView phoneImage,
      @NonNull ImageView phoneBg1Image, @NonNull ImageView phoneBg2Image,
      @NonNull ImageView sayhiImage, @NonNull FrameLayout container,
      @NonNull FormatTextView distanceText, @NonNull TextView genderText,
      @NonNull TextView locationText, @NonNull TextView nicknameText, @NonNull TextView onlineText,
      @NonNull OnlyPlayBtnVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.chatImage = chatImage;
    this.headImage = headImage;
    this.phoneImage = phoneImage;
    this.phoneBg1Image = phoneBg1Image;
    this.phoneBg2Image = phoneBg2Image;
    this.sayhiImage = sayhiImage;
    this.container = container;
    this.distanceText = distanceText;
    this.genderText = genderText;
    this.locationText = locationText;
    this.nicknameText = nicknameText;
    this.onlineText = onlineText;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowItemShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowItemShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflate; a true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.show_item_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowItemShowBinding bind(@NonNull View rootView) {
    // Each missing child breaks out to the error below.
    int id;
    // Lookup order decides which id is reported when several are missing: if both iv_phone and
    // tv_gender are absent, the checks break at iv_phone first, so only that id appears in the
    // message.
    missingId: {
      id = R.id.iv_chat;
      ImageView chatImage = ViewBindings.findChildViewById(rootView, id);
      if (chatImage == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ShapedImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView phoneImage = ViewBindings.findChildViewById(rootView, id);
      if (phoneImage == null) {
        break missingId;
      }

      id = R.id.iv_phone_bg1;
      ImageView phoneBg1Image = ViewBindings.findChildViewById(rootView, id);
      if (phoneBg1Image == null) {
        break missingId;
      }

      id = R.id.iv_phone_bg2;
      ImageView phoneBg2Image = ViewBindings.findChildViewById(rootView, id);
      if (phoneBg2Image == null) {
        break missingId;
      }

      id = R.id.iv_sayhi;
      ImageView sayhiImage = ViewBindings.findChildViewById(rootView, id);
      if (sayhiImage == null) {
        break missingId;
      }

      // No lookup for container: the root itself is cast, so a root other than FrameLayout throws
      // ClassCastException here, before the text views are checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.tv_distance;
      FormatTextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView onlineText = ViewBindings.findChildViewById(rootView, id);
      if (onlineText == null) {
        break missingId;
      }

      id = R.id.video_view;
      OnlyPlayBtnVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root is cast again here, and it and container are the same FrameLayout.
      return new ShowItemShowBinding((FrameLayout) rootView, chatImage, headImage, phoneImage,
          phoneBg1Image, phoneBg2Image, sayhiImage, container, distanceText, genderText,
          locationText, nicknameText, onlineText, videoPlayer);
    }
    // Reports the id as package:type/name so the failing view can be located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
