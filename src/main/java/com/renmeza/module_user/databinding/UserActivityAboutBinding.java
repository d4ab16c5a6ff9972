/*
 * Inflates the user_activity_about layout and holds typed references to its root LinearLayout, its
 * logo image and its two text views. Both inflate overloads end in bind, which finds each required
 * child by id and passes them to the constructor, so bind either returns a complete binding or
 * throws.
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

import com.renmeza.module_base.R;

public final class UserActivityAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.iv_logo, so the field name does not match the id.
   */
  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView tvApkName;

  @NonNull
  public final TextView tvVersion;

  public UserActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView logo,
      @NonNull TextView tvApkName, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.logo = logo;
    this.tvApkName = tvApkName;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so parent only supplies layout parameters, and then adds the view
    // itself. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.user_activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityAboutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // id keeps the last id tried. If tv_apk_name is missing, the message names it and tv_version
      // is never searched.
      id = R.id.iv_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tv_apk_name;
      TextView tvApkName = ViewBindings.findChildViewById(rootView, id);
      if (tvApkName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new UserActivityAboutBinding((LinearLayout) rootView, logo, tvApkName, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
