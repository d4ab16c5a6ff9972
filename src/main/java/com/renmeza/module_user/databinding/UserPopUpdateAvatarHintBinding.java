/*
 * Binds the views of the user_pop_update_avatar_hint layout: a LinearLayout root with two image
 * views (ivClose, ivHead), the rlContent RelativeLayout and two text views (tvHint, tvSwitch).
 * Both inflate overloads end in bind, which looks up the five children by id in the order the
 * fields are declared. It either returns a binding whose fields are all non-null or throws, naming
 * the first id it could not find. HintUpdateAvatarDialog inflates this binding and wires ivClose
 * and tvSwitch.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_base.R;

public final class UserPopUpdateAvatarHintBinding implements ViewBinding {
     @NonNull
     public final LinearLayout rootView;

     @NonNull
     public final ImageView ivClose;

     @NonNull
     public final ImageView ivHead;

     @NonNull
     public final RelativeLayout rlContent;

     @NonNull
     public final TextView tvHint;

     @NonNull
     public final TextView tvSwitch;

     public UserPopUpdateAvatarHintBinding(@NonNull LinearLayout rootView,
             @NonNull ImageView ivClose, @NonNull ImageView ivHead,
             @NonNull RelativeLayout rlContent, @NonNull TextView tvHint,
             @NonNull TextView tvSwitch) {
          this.rootView = rootView;
          this.ivClose = ivClose;
          this.ivHead = ivHead;
          this.rlContent = rlContent;
          this.tvHint = tvHint;
          this.tvSwitch = tvSwitch;
     }

     @Override
     @NonNull
     public LinearLayout getRoot() {
          return rootView;
     }

     @NonNull
     public static UserPopUpdateAvatarHintBinding inflate(@NonNull LayoutInflater inflater) {
          // Without a parent, the root has no parent-derived layout params and is not attached.
          return inflate(inflater, null, false);
     }

     @NonNull
     public static UserPopUpdateAvatarHintBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable ViewGroup parent, boolean attachToParent) {
          // Inflating against the parent with attachToRoot false returns the layout root itself
          // and still applies the parent's layout params; attaching is done by hand only when
          // asked.
          View root = inflater.inflate(R.layout.user_pop_update_avatar_hint, parent, false);
          if (attachToParent) {
               parent.addView(root);
          }
          return bind(root);
     }

     @NonNull
     public static UserPopUpdateAvatarHintBinding bind(@NonNull View rootView) {
          // Breaks out with the id of the first missing view.
          int id;
          missingId: {
               // The lookup order only decides the error: if both iv_close and tv_hint are
               // missing, the exception names iv_close.
               id = R.id.iv_close;
                ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
               if (ivClose == null) {
                    break missingId;
               }
               id = R.id.iv_head;
                ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
               if (ivHead == null) {
                    break missingId;
               }
               id = R.id.rl_content;
                // findChildViewById is generic, so this assignment checks the type: a view with id
                // rl_content that is not a RelativeLayout fails with ClassCastException, not with
                // the missing-view error.
                RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
               if (rlContent == null) {
                    break missingId;
               }
               id = R.id.tv_hint;
                TextView tvHint = ViewBindings.findChildViewById(rootView, id);
               if (tvHint == null) {
                    break missingId;
               }
               id = R.id.tv_switch;
                TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
               if (tvSwitch == null) {
                    break missingId;
               }
               // The root must be a LinearLayout, or this cast throws.
               return new UserPopUpdateAvatarHintBinding((LinearLayout) rootView, ivClose, ivHead,
                      rlContent, tvHint, tvSwitch);
          }
          // For example, a missing tv_hint gives a message ending in ":id/tv_hint".
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
     }
}
