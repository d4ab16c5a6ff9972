/*
 * Ties the user_activity_system_notification layout to a typed object holding an EmptyView, a
 * RecyclerView and a SmartRefreshLayout under a RelativeLayout root. inflate builds the layout and
 * hands the root to bind, which finds the three views by id and throws if one is absent.
 */
package com.renmeza.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_common.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.renmeza.module_base.R;

public final class UserActivitySystemNotificationBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final EmptyView loadingView;

    @NonNull
    public final RecyclerView rvNotify;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * Takes views that are already resolved; nothing is looked up or validated here.
     */
    public UserActivitySystemNotificationBinding(@NonNull RelativeLayout rootView, @NonNull EmptyView loadingView,
            @NonNull RecyclerView rvNotify, @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.rvNotify = rvNotify;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivitySystemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false attach, so the view is returned unattached and without
        // parent-generated layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivitySystemNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_activity_system_notification, parent, false);
        // The view is added after inflating so that the object returned still wraps the layout
        // root rather than the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivitySystemNotificationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The loading view is tried first; if it is missing, rv_notify and
            // smart_refresh_layout are not checked and the message names loadingView.
            id = R.id.loadingView;
            EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.rv_notify;
            RecyclerView rvNotify = ViewBindings.findChildViewById(rootView, id);
            if (rvNotify == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            // Casting to RelativeLayout requires that type at the layout root.
            return new UserActivitySystemNotificationBinding((RelativeLayout) rootView, loadingView, rvNotify,
                    smartRefreshLayout);
        }
        // id here is the one whose lookup returned null, turned into a readable resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
