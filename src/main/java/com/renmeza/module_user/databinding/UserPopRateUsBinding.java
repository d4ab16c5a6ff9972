/*
 * Gives typed access to the views of the user_pop_rate_us layout, whose root is a LinearLayout.
 * The inflate overloads build the tree and pass it to bind. bind finds six child views by ID and
 * builds the binding, or throws on the first ID it cannot find. The binding only holds references,
 * including one to a RecyclerView; it configures none of them. Constants resolve from
 * com.renmeza.module_base.R.
 */
package com.renmeza.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_base.R;

public final class UserPopRateUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final RelativeLayout relativeContentLayout;

  @NonNull
  public final RecyclerView rateList;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView titleText;

  /**
   * Fields take the arguments as passed; only bind checks that each view exists.
   */
  public UserPopRateUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon,
      @NonNull ImageView topIcon, @NonNull RelativeLayout relativeContentLayout,
      @NonNull RecyclerView rateList, @NonNull TextView submitText, @NonNull TextView titleText) {
    this.rootLayout = rootView;
    this.closeIcon = closeIcon;
    this.topIcon = topIcon;
    this.relativeContentLayout = relativeContentLayout;
    this.rateList = rateList;
    this.submitText = submitText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static UserPopRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPopRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView below. attachToParent true with a null parent throws
    // a NullPointerException at that call.
    View root = inflater.inflate(R.layout.user_pop_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPopRateUsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so the code after the block can report which view was
    // missing. With iv_close checked first, its absence is reported even if later views such as
    // rv_rate are also missing.
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout relativeContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeContentLayout == null) {
        break missingId;
      }

      id = R.id.rv_rate;
      RecyclerView rateList = ViewBindings.findChildViewById(rootView, id);
      if (rateList == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type throws
      // ClassCastException.
      return new UserPopRateUsBinding((LinearLayout) rootView, closeIcon, topIcon,
          relativeContentLayout, rateList, submitText, titleText);
    }
    // Only a break arrives here; the ID's resource name is put into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
