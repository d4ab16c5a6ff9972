/*
 * Binds the views of the user_pop_switch_account layout: a LinearLayout root that holds the
 * rlContent container and the tvCancel and tvSwitch text views. Both inflate overloads end in
 * bind, and bind can also be called on a root that is already inflated. bind looks up each child
 * by id in a fixed order and either returns a binding whose fields are all non-null or throws,
 * naming the first id it could not find.
 */
package com.renmeza.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_base.R;

public final class UserPopSwitchAccountBinding implements ViewBinding {
     @NonNull
     public final LinearLayout rootView;

     @NonNull
     public final LinearLayout rlContent;

     @NonNull
     public final TextView tvCancel;

     @NonNull
     public final TextView tvSwitch;

     public UserPopSwitchAccountBinding(@NonNull LinearLayout rootView,
             @NonNull LinearLayout rlContent, @NonNull TextView tvCancel,
             @NonNull TextView tvSwitch) {
          this.rootView = rootView;
          this.rlContent = rlContent;
          this.tvCancel = tvCancel;
          this.tvSwitch = tvSwitch;
     }

     @Override
     @NonNull
     public LinearLayout getRoot() {
          return rootView;
     }

     @NonNull
     public static UserPopSwitchAccountBinding inflate(@NonNull LayoutInflater inflater) {
          // With no parent, the root gets no layout params from a parent and stays detached until
          // something adds it.
          return inflate(inflater, null, false);
     }

     @NonNull
     public static UserPopSwitchAccountBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable ViewGroup parent, boolean attachToParent) {
          // The parent is passed only so the inflater can build the root's layout params;
          // attaching happens separately below, so bind always receives the layout root itself.
          View root = inflater.inflate(R.layout.user_pop_switch_account, parent, false);
          if (attachToParent) {
               parent.addView(root);
          }
          return bind(root);
     }

     @NonNull
     public static UserPopSwitchAccountBinding bind(@NonNull View rootView) {
          // Breaks out with the id of the first missing view.
          int id;
          missingId: {
               id = R.id.rl_content;
                LinearLayout rlContent = ViewBindings.findChildViewById(rootView, id);
               if (rlContent == null) {
                    break missingId;
               }
               id = R.id.tv_cancel;
                TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
               if (tvCancel == null) {
                    break missingId;
               }
               id = R.id.tv_switch;
                TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
               if (tvSwitch == null) {
                    break missingId;
               }
               // The cast requires the layout's root to be a LinearLayout; any other root type
               // fails here with ClassCastException.
               return new UserPopSwitchAccountBinding((LinearLayout) rootView, rlContent, tvCancel,
                      tvSwitch);
          }
          // getResourceName gives the full resource name, so a missing tv_cancel produces a
          // message ending in ":id/tv_cancel" after the resource package.
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
     }
}
