/*
 * Wraps the views of the user_activity_register_step2 layout so callers reach them as typed final
 * fields instead of repeated lookups. Both inflate overloads end in bind, which finds the continue
 * button, back icon, photo and description views under the root. It then builds the object, or
 * throws if any of them is absent. getRoot hands back the LinearLayout root for use as content or
 * for adding to a parent.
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

import com.renmeza.module_common.view.ShapedImageView;

import com.renmeza.module_base.R;

public final class UserActivityRegisterStep2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView btnContinue;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ShapedImageView ivPhoto;

    @NonNull
    public final TextView tvDesc;

    /**
     * Only stores the views; it does no lookups or null checks, so bind is the path that makes
     * sure each field is present.
     */
    public UserActivityRegisterStep2Binding(@NonNull LinearLayout rootView, @NonNull ImageView btnContinue,
            @NonNull ImageView ivBack, @NonNull ShapedImageView ivPhoto, @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.ivBack = ivBack;
        this.ivPhoto = ivPhoto;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityRegisterStep2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityRegisterStep2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, because inflating with true would
        // return the parent rather than the layout root, and bind needs the layout root; parent
        // still supplies layout params.
        View root = inflater.inflate(R.layout.user_activity_register_step2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityRegisterStep2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Views are looked up in field order, so when several are absent the exception names the
        // earliest one: with btn_continue found and iv_back and iv_photo both missing, id is left
        // at R.id.iv_back.
        missingId: {
            id = R.id.btn_continue;
            ImageView btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            ShapedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type ends
            // in a ClassCastException here.
            return new UserActivityRegisterStep2Binding((LinearLayout) rootView, btnContinue, ivBack, ivPhoto,
                    tvDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
