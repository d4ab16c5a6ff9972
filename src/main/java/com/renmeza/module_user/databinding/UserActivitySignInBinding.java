/*
 * Collects the views of the user_activity_sign_in layout into one object under a FrameLayout root:
 * three image buttons, a register button and a FormatTextView description. inflate creates the
 * layout and hands its root to bind. bind resolves each view by id in field order, then either
 * returns the filled binding or throws with the name of the first view it did not find.
 */
package com.renmeza.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_common.view.FormatTextView;

import com.renmeza.module_base.R;

public final class UserActivitySignInBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageButton btnAccount;

    @NonNull
    public final ImageButton btnFacebook;

    @NonNull
    public final ImageButton btnGoogle;

    @NonNull
    public final Button btnRegister;

    @NonNull
    public final FormatTextView tvDesc;

    /**
     * The fields are final and set only here, so a binding keeps pointing at the views of the one
     * layout it was built from.
     */
    public UserActivitySignInBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnAccount,
            @NonNull ImageButton btnFacebook, @NonNull ImageButton btnGoogle, @NonNull Button btnRegister,
            @NonNull FormatTextView tvDesc) {
        this.rootView = rootView;
        this.btnAccount = btnAccount;
        this.btnFacebook = btnFacebook;
        this.btnGoogle = btnGoogle;
        this.btnRegister = btnRegister;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivitySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached keeps the return value as the layout root; the manual addView below
        // then performs the attach when requested.
        View root = inflater.inflate(R.layout.user_activity_sign_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivitySignInBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // For example, if btn_account and btn_facebook resolve but btn_google does not, id is
        // R.id.btn_google, btn_register and tv_desc are never looked up, and the exception names
        // btn_google.
        missingId: {
            id = R.id.btn_account;
            ImageButton btnAccount = ViewBindings.findChildViewById(rootView, id);
            if (btnAccount == null) {
                break missingId;
            }

            id = R.id.btn_facebook;
            ImageButton btnFacebook = ViewBindings.findChildViewById(rootView, id);
            if (btnFacebook == null) {
                break missingId;
            }

            id = R.id.btn_google;
            ImageButton btnGoogle = ViewBindings.findChildViewById(rootView, id);
            if (btnGoogle == null) {
                break missingId;
            }

            id = R.id.btn_register;
            Button btnRegister = ViewBindings.findChildViewById(rootView, id);
            if (btnRegister == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            FormatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new UserActivitySignInBinding((FrameLayout) rootView, btnAccount, btnFacebook, btnGoogle,
                    btnRegister, tvDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
