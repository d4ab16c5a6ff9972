/*
 * Holds typed references to the views of the user_activity_report layout: a submit button, a
 * content text field, a photo view, a reasons list and an upload label. inflate builds the layout
 * and passes its root to bind. bind looks up each view by id and stops at the first absent one;
 * otherwise it returns a binding whose getRoot is the LinearLayout root.
 */
package com.renmeza.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_common.view.ShapedImageView;

import com.renmeza.module_base.R;

public final class UserActivityReportBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final ShapedImageView ivPhoto;

    @NonNull
    public final RecyclerView rvReason;

    @NonNull
    public final TextView tvReportUpload;

    /**
     * Stores the views as given; bind calls this only after every lookup has returned a view.
     */
    public UserActivityReportBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
            @NonNull EditText etContent, @NonNull ShapedImageView ivPhoto, @NonNull RecyclerView rvReason,
            @NonNull TextView tvReportUpload) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etContent = etContent;
        this.ivPhoto = ivPhoto;
        this.rvReason = rvReason;
        this.tvReportUpload = tvReportUpload;
    }

    /**
     * The return type narrows the ViewBinding contract to LinearLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view gets no layout params from a container, since the inflater
        // has none to generate them from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_activity_report, parent, false);
        // Attaching is done here by hand so that the inflated view, not the parent, reaches bind.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityReportBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each failed lookup jumps past the return to the throw; for example, if only rv_reason is
        // absent, the first three lookups succeed and id holds R.id.rv_reason when the block is
        // left.
        missingId: {
            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            ShapedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.rv_reason;
            RecyclerView rvReason = ViewBindings.findChildViewById(rootView, id);
            if (rvReason == null) {
                break missingId;
            }

            id = R.id.tv_report_upload;
            TextView tvReportUpload = ViewBindings.findChildViewById(rootView, id);
            if (tvReportUpload == null) {
                break missingId;
            }

            return new UserActivityReportBinding((LinearLayout) rootView, btnSubmit, etContent, ivPhoto, rvReason,
                    tvReportUpload);
        }
        // getResourceName turns the numeric id into a readable name in package:id/entry form, such
        // as one ending in id/tv_report_upload, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
