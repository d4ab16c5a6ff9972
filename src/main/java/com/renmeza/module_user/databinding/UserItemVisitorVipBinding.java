/*
 * Gives typed access to the views of the user_item_visitor_vip layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and then call bind. Code that already
 * holds the inflated view calls bind directly. bind looks up seven child views by ID and passes
 * them, with the root, to the constructor. All references are public final fields set once, so a
 * binding stays tied to one view tree. Layout and ID constants resolve from
 * com.renmeza.module_base.R.
 */
package com.renmeza.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_common.view.FormatTextView;
import com.renmeza.module_common.view.RoundImageView;

import com.renmeza.module_base.R;

public final class UserItemVisitorVipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RoundImageView headImage;

  @NonNull
  public final ImageView onlineIcon;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final FormatTextView distanceText;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView nicknameText;

  /**
   * Stores the arguments as given without checking them for null; the non-null guarantee comes
   * from bind, which only reaches the constructor after every lookup succeeded.
   */
  public UserItemVisitorVipBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView headImage, @NonNull ImageView onlineIcon,
      @NonNull ImageView videoIcon, @NonNull FormatTextView distanceText,
      @NonNull TextView genderText, @NonNull TextView locationText,
      @NonNull TextView nicknameText) {
    this.rootLayout = rootView;
    this.headImage = headImage;
    this.onlineIcon = onlineIcon;
    this.videoIcon = videoIcon;
    this.distanceText = distanceText;
    this.genderText = genderText;
    this.locationText = locationText;
    this.nicknameText = nicknameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static UserItemVisitorVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is inflated without layout parameters from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemVisitorVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by addView below. A true
    // attachToParent with a null parent therefore fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.user_item_visitor_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemVisitorVipBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup. When a view is missing, break leaves the
    // block with id still naming that view. Lookups run in the order written, so only the first
    // absent view is reported.
    missingId: {
      id = R.id.iv_head;
      RoundImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.iv_online;
      ImageView onlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (onlineIcon == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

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

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new UserItemVisitorVipBinding((LinearLayout) rootView, headImage, onlineIcon,
          videoIcon, distanceText, genderText, locationText, nicknameText);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry form so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
