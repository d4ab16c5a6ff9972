/*
 * Gives typed access to the views of the user_activity_setting layout: three AppCompatTextView
 * entries, an app-name label and a switch label. inflate builds the layout detached, optionally
 * adds it to a parent, and passes the root to bind. bind resolves the five views by id under the
 * LinearLayout root, or throws naming the first absent one.
 */
package com.renmeza.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_base.R;

public final class UserActivitySettingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvAbout;

    @NonNull
    public final AppCompatTextView tvAccount;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final AppCompatTextView tvRateUs;

    @NonNull
    public final TextView tvSwitch;

    /**
     * Stores the views unchecked; bind calls this only after all five lookups have succeeded.
     */
    public UserActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvAbout,
            @NonNull AppCompatTextView tvAccount, @NonNull TextView tvAppName, @NonNull AppCompatTextView tvRateUs,
            @NonNull TextView tvSwitch) {
        this.rootView = rootView;
        this.tvAbout = tvAbout;
        this.tvAccount = tvAccount;
        this.tvAppName = tvAppName;
        this.tvRateUs = tvRateUs;
        this.tvSwitch = tvSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent generate layout params while the
        // call still returns the layout root itself.
        View root = inflater.inflate(R.layout.user_activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivitySettingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Three of the lookups are typed as AppCompatTextView; the generic findChildViewById
        // returns whatever type the variable declares, so a view of another class under that id
        // would fail with a ClassCastException at the assignment.
        missingId: {
            id = R.id.tv_about;
            AppCompatTextView tvAbout = ViewBindings.findChildViewById(rootView, id);
            if (tvAbout == null) {
                break missingId;
            }

            id = R.id.tv_account;
            AppCompatTextView tvAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvAccount == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tv_rate_us;
            AppCompatTextView tvRateUs = ViewBindings.findChildViewById(rootView, id);
            if (tvRateUs == null) {
                break missingId;
            }

            // tv_switch is tried last, so it is reported only when the four earlier views are all
            // present.
            id = R.id.tv_switch;
            TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitch == null) {
                break missingId;
            }

            return new UserActivitySettingBinding((LinearLayout) rootView, tvAbout, tvAccount, tvAppName, tvRateUs,
                    tvSwitch);
        }
        // Builds the message from the resource name, for example one ending in id/tv_rate_us when
        // that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
