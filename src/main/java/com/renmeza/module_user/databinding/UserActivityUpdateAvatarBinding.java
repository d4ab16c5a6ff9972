/*
 * Wraps the user_activity_update_avatar layout's head image, hint label and update label in one
 * typed object under a RelativeLayout root. inflate creates the layout and passes its root to
 * bind, which looks each view up by id and throws naming the first absent one.
 */
package com.renmeza.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_common.view.ShapedImageView;

import com.renmeza.module_base.R;

public final class UserActivityUpdateAvatarBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ShapedImageView ivHead;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvUpdateAvatar;

    /**
     * Only assigns; the final fields stay fixed for the life of the binding.
     */
    public UserActivityUpdateAvatarBinding(@NonNull RelativeLayout rootView, @NonNull ShapedImageView ivHead,
            @NonNull TextView tvHint, @NonNull TextView tvUpdateAvatar) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.tvHint = tvHint;
        this.tvUpdateAvatar = tvUpdateAvatar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityUpdateAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityUpdateAvatarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind casts; parent,
        // if given, supplies layout params.
        View root = inflater.inflate(R.layout.user_activity_update_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityUpdateAvatarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // With iv_head present but tv_hint missing, the block exits with id set to R.id.tv_hint,
        // and tv_update_avatar is never looked up.
        missingId: {
            id = R.id.iv_head;
            ShapedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_update_avatar;
            TextView tvUpdateAvatar = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateAvatar == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null views.
            return new UserActivityUpdateAvatarBinding((RelativeLayout) rootView, ivHead, tvHint, tvUpdateAvatar);
        }
        // The exception is a NullPointerException carrying the resource name, for example one
        // ending in id/tv_hint.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
