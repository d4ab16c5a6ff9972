/*
 * Binds the detail header layout, a FrameLayout root, into fifteen typed child views. These are
 * image views, two LinearLayout rows, text views and an AlwaysMarqueeTextView. bind checks every
 * id in a fixed order and either constructs the binding or throws with the first missing id; both
 * inflate overloads delegate to it. The detail screen's binding reaches this class by calling bind
 * on the fl_header view it finds.
 */
package com.renmeza.module_user.databinding;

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

import com.renmeza.module_common.view.AlwaysMarqueeTextView;
import com.renmeza.module_common.view.RoundImageView;

import com.renmeza.module_base.R;

public final class UserActivityUserDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView sayHiButton;

  @NonNull
  public final ImageView messageButton;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView distanceText;

  /**
   * Holds the view whose id is tv_gender; the field name and the id differ, so search the layout
   * by the id.
   */
  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView verifiedIcon;

  @NonNull
  public final AlwaysMarqueeTextView signatureText;

  @NonNull
  public final TextView tvVideoCall;

  /**
   * Assigns arguments by position, and most fields are named differently from their ids:
   * avatarImage from iv_avatar, coverImage from iv_bg, sayHiButton from iv_hi, messageButton from
   * iv_msg, vipIcon from iv_vip, nameText from tv_name, verifiedIcon from tv_real_certification
   * and signatureText from tv_sign. Many parameters share the ImageView or TextView type, so
   * reordering them compiles but silently swaps views.
   */
  public UserActivityUserDetailHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull RoundImageView ivAvatar, @NonNull ImageView ivBg, @NonNull ImageView ivGift,
      @NonNull ImageView ivHi, @NonNull ImageView ivMsg, @NonNull ImageView ivVip,
      @NonNull LinearLayout llGender, @NonNull LinearLayout llTitle, @NonNull TextView tvDistance,
      @NonNull TextView tvGender, @NonNull TextView tvLocation, @NonNull TextView tvName,
      @NonNull TextView tvRealCertification, @NonNull AlwaysMarqueeTextView tvSign,
      @NonNull TextView tvVideoCall) {
    this.rootView = rootView;
    this.avatarImage = ivAvatar;
    this.coverImage = ivBg;
    this.ivGift = ivGift;
    this.sayHiButton = ivHi;
    this.messageButton = ivMsg;
    this.vipIcon = ivVip;
    this.llGender = llGender;
    this.llTitle = llTitle;
    this.distanceText = tvDistance;
    this.ageText = tvGender;
    this.locationText = tvLocation;
    this.nameText = tvName;
    this.verifiedIcon = tvRealCertification;
    this.signatureText = tvSign;
    this.tvVideoCall = tvVideoCall;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityUserDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, using the parent only for layout params, then adds the root to the parent
   * when asked. attachToParent true with a null parent throws from addView.
   */
  @NonNull
  public static UserActivityUserDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_user_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityUserDetailHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The fifteen checks run in declaration order, and id is updated before each lookup. The
    // thrown name is therefore always the first absent view: with tv_name and tv_sign both
    // missing, the message names tv_name.
    missingId: {
      id = R.id.iv_avatar;
      // findChildViewById searches the children of rootView, not rootView itself, so the
      // FrameLayout root cannot satisfy any of these ids.
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_hi;
      ImageView ivHi = ViewBindings.findChildViewById(rootView, id);
      if (ivHi == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_gender;
      LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_real_certification;
      TextView tvRealCertification = ViewBindings.findChildViewById(rootView, id);
      if (tvRealCertification == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      // The generic lookup is cast to the variable's type, AlwaysMarqueeTextView. A plain TextView
      // with id tv_sign would therefore fail with ClassCastException, not with the missing-view
      // message.
      AlwaysMarqueeTextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_video_call;
      TextView tvVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCall == null) {
        break missingId;
      }

      return new UserActivityUserDetailHeaderBinding((FrameLayout) rootView, ivAvatar, ivBg, ivGift,
          ivHi, ivMsg, ivVip, llGender, llTitle, tvDistance, tvGender, tvLocation, tvName,
          tvRealCertification, tvSign, tvVideoCall);
    }
    // Reached only through a break, when id still holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
