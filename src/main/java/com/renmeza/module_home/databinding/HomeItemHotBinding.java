/*
 * Binds the views of the home_item_hot layout to typed final fields: a RelativeLayout root holding
 * a shaped background image, three icon images, a title row and two text labels. Callers either
 * inflate the layout through one of the inflate overloads, both of which end in bind, or pass an
 * already inflated root straight to bind. bind looks up every child by id and fails fast if any is
 * absent, so a constructed binding has all seven children present.
 */
package com.renmeza.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_common.view.ShapedImageView;

import com.renmeza.module_base.R;

public final class HomeItemHotBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapedImageView ivBg;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivHi;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnline;

  /**
   * Only stores references; bind is the path that checks the views exist before it calls this
   * constructor.
   */
  public HomeItemHotBinding(@NonNull RelativeLayout rootView, @NonNull ShapedImageView ivBg,
      @NonNull ImageView ivCountry, @NonNull ImageView ivHi, @NonNull ImageView ivMsg,
      @NonNull LinearLayout llTitle, @NonNull TextView tvName, @NonNull TextView tvOnline) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivCountry = ivCountry;
    this.ivHi = ivHi;
    this.ivMsg = ivMsg;
    this.llTitle = llTitle;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so layout params still come from
    // parent when one is given. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.home_item_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemHotBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Labelled block: a missing child breaks out with id still holding that child's id and skips
    // the constructor. The block ends in a return, so the code after it runs only through a break.
    missingId: {
      id = R.id.iv_bg;
      ShapedImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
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

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; binding any other root type
      // throws ClassCastException.
      return new HomeItemHotBinding((RelativeLayout) rootView, ivBg, ivCountry, ivHi, ivMsg,
          llTitle, tvName, tvOnline);
    }
    // getResourceName turns the failing id into its full resource name for the exception message,
    // e.g. an absent tv_online is reported by the name of R.id.tv_online.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
