/*
 * Binds the views of the user_pop_vip_intercept layout: a RelativeLayout root, two image views,
 * the rlContent RelativeLayout, a plain TextView tvAgain and an HtmlTextView tvHint from
 * module_common. Both inflate overloads end in bind, which resolves the five children by id in a
 * fixed order. A returned binding always has every field set; otherwise bind throws, naming the
 * first id it did not find.
 */
package com.renmeza.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_common.view.HtmlTextView;

import com.renmeza.module_base.R;

public final class UserPopVipInterceptBinding implements ViewBinding {
     @NonNull
     public final RelativeLayout rootView;

     @NonNull
     public final ImageView ivIcon;

     @NonNull
     public final ImageView ivClose;

     @NonNull
     public final RelativeLayout rlContent;

     @NonNull
     public final TextView tvAgain;

     @NonNull
     public final HtmlTextView tvHint;

     public UserPopVipInterceptBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
             @NonNull ImageView ivClose, @NonNull RelativeLayout rlContent, @NonNull TextView tvAgain,
             @NonNull HtmlTextView tvHint) {
          this.rootView = rootView;
          this.ivIcon = ivIcon;
          this.ivClose = ivClose;
          this.rlContent = rlContent;
          this.tvAgain = tvAgain;
          this.tvHint = tvHint;
     }

     @Override
     @NonNull
     public RelativeLayout getRoot() {
          return rootView;
     }

     @NonNull
     public static UserPopVipInterceptBinding inflate(@NonNull LayoutInflater inflater) {
          // No parent is given, so no parent layout params are applied and nothing is attached.
          return inflate(inflater, null, false);
     }

     @NonNull
     public static UserPopVipInterceptBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable ViewGroup parent, boolean attachToParent) {
          // The parent only supplies layout params during inflation; adding to it is a separate
          // step, so bind always gets the inflated root.
          View root = inflater.inflate(R.layout.user_pop_vip_intercept, parent, false);
          if (attachToParent) {
               parent.addView(root);
          }
          return bind(root);
     }

     @NonNull
     public static UserPopVipInterceptBinding bind(@NonNull View rootView) {
          // Breaks out with the id of the first missing view.
          int id;
          missingId: {
               // The view with id iv1 is stored in the field ivIcon, so the field name and the id
               // differ; search the layout for iv1 when changing this view.
               id = R.id.iv1;
                ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
               if (ivIcon == null) {
                    break missingId;
               }
               id = R.id.iv_close;
                ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
               if (ivClose == null) {
                    break missingId;
               }
               id = R.id.rl_content;
                RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
               if (rlContent == null) {
                    break missingId;
               }
               id = R.id.tv_again;
                TextView tvAgain = ViewBindings.findChildViewById(rootView, id);
               if (tvAgain == null) {
                    break missingId;
               }
               id = R.id.tv_hint;
                // The layout must declare this view as an HtmlTextView; a plain TextView with id
                // tv_hint fails the implicit cast instead of reaching the missing-view error.
                HtmlTextView tvHint = ViewBindings.findChildViewById(rootView, id);
               if (tvHint == null) {
                    break missingId;
               }
               // The layout root must be a RelativeLayout for this cast to succeed.
               return new UserPopVipInterceptBinding((RelativeLayout) rootView, ivIcon, ivClose,
                      rlContent, tvAgain, tvHint);
          }
          // For example, a missing iv_close gives a message ending in ":id/iv_close".
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
     }
}
