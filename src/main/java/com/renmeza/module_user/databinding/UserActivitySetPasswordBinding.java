/*
 * Exposes the three password entry fields and two password labels of the
 * user_activity_set_password layout as typed fields on one object. Callers get an instance from
 * inflate, which builds the layout and hands its root to bind, or from bind on an existing view.
 * bind resolves each view by id under the LinearLayout root and throws on the first one it cannot
 * find.
 */
package com.renmeza.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_base.R;

public final class UserActivitySetPasswordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText etAgainPassword;

    @NonNull
    public final EditText etCurrentPassword;

    @NonNull
    public final EditText etNewPassword;

    @NonNull
    public final TextView tvAgainPassword;

    @NonNull
    public final TextView tvCurrentPassword;

    public UserActivitySetPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText etAgainPassword,
            @NonNull EditText etCurrentPassword, @NonNull EditText etNewPassword,
            @NonNull TextView tvAgainPassword, @NonNull TextView tvCurrentPassword) {
        this.rootView = rootView;
        this.etAgainPassword = etAgainPassword;
        this.etCurrentPassword = etCurrentPassword;
        this.etNewPassword = etNewPassword;
        this.tvAgainPassword = tvAgainPassword;
        this.tvCurrentPassword = tvCurrentPassword;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so attachToParent is false and parent.addView is never
        // reached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here; attaching, if asked for, happens in the next step so bind
        // still receives the layout root, not the parent.
        View root = inflater.inflate(R.layout.user_activity_set_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivitySetPasswordBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookup order is et_again_password, et_current_password, et_new_password,
        // tv_again_password, tv_current_password; if both et_new_password and tv_current_password
        // are missing, the first is reported because the block is left before the second is tried.
        missingId: {
            id = R.id.et_again_password;
            EditText etAgainPassword = ViewBindings.findChildViewById(rootView, id);
            if (etAgainPassword == null) {
                break missingId;
            }

            id = R.id.et_current_password;
            EditText etCurrentPassword = ViewBindings.findChildViewById(rootView, id);
            if (etCurrentPassword == null) {
                break missingId;
            }

            id = R.id.et_new_password;
            EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (etNewPassword == null) {
                break missingId;
            }

            id = R.id.tv_again_password;
            TextView tvAgainPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvAgainPassword == null) {
                break missingId;
            }

            id = R.id.tv_current_password;
            TextView tvCurrentPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentPassword == null) {
                break missingId;
            }

            return new UserActivitySetPasswordBinding((LinearLayout) rootView, etAgainPassword, etCurrentPassword,
                    etNewPassword, tvAgainPassword, tvCurrentPassword);
        }
        // Reached only through a break, so id is always the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
