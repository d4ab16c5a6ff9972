/*
 * Base for content fragments built on a subclass-supplied ViewBinding that also acts as the
 * permission callback for PermissionFragmentHelper. onActivityResult and
 * onRequestPermissionsResult hand results to the helper obtained for this fragment, and the
 * callback methods here log each outcome, showing a non-cancelable dialog when an explanation is
 * needed or only settings can grant the permission. The instance is retained across configuration
 * changes; EventBus registration happens in onStart and lasts until onDestroy, relaying
 * HandlerEvents for this class to getEventHandler. Lifecycle and hide/show changes are folded into
 * onFragmentResumed and onFragmentPaused, with a hidden fragment counted as paused.
 */
package com.renmeza.module_base.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.renmeza.module_base.R;
import com.renmeza.module_base.view.SuperActionBar;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.HandlerEvent;


import util.log.Logger;
import permission.PermissionDialogBuilder;
import screen.ScreenUtils;

import com.fastaccess.permission.base.PermissionFragmentHelper;
import com.fastaccess.permission.base.callback.OnPermissionCallback;

public abstract class BaseFragment<VB extends ViewBinding> extends Fragment implements OnPermissionCallback {

    /**
     * Root of the inflated binding; stays null when createBinding returns null, so getActionBar
     * can't be used then.
     */
    public View rootView;
    public VB binding;
    /**
     * The only loading dialog tracked here; replaced on each show and closed in both onDetach and
     * onDestroy.
     */
    public ProgressDialog progressDialog;

    @Override
    public void onPermissionDeclined(@NonNull String[] permissions) {
        Logger.debug("onPermissionDeclined","拒绝");
    }

    @Override
    public void onPermissionNeedExplanation(@NonNull String permission) {
        Logger.debug("onPermissionNeedExplanation","需求说明");
        PermissionDialogBuilder dialogBuilder = new PermissionDialogBuilder();
        // false builds the explanation variant; getActivity is used directly, so the fragment must
        // be attached when this runs.
        Dialog dialog = dialogBuilder.buildPermissionDialog(getActivity(), permission, false).create();
        // Non-cancelable so the user has to answer through the dialog's buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onPermissionReallyDeclined(@NonNull String permission) {
        Logger.debug("onPermissionReallyDeclined","只能从SettingsScreen中授予");
        PermissionDialogBuilder dialogBuilder = new PermissionDialogBuilder();
        // Same as onPermissionNeedExplanation except true is passed, for a permission that can now
        // only be granted from settings.
        Dialog dialog = dialogBuilder.buildPermissionDialog(getActivity(), permission, true).create();
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onNoPermissionNeeded() {
        Logger.debug("onNoPermissionNeeded","不需要权限");
    }

    @Override
    public void onPermissionGranted(@NonNull String[] permissions) {
        Logger.debug("onPermissionGranted","允许");
    }

    @Override
    public void onPermissionPreGranted(@NonNull String permission) {
        Logger.debug("onPermissionPreGranted","预授权");
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showProgressDialog(@StringRes int message,DialogInterface.OnCancelListener listener) {
        // Closes any earlier loading dialog first so two never stack through this field.
        dismissProgress();
        // -1 picks the default loading string and any other value is read as a string resource;
        // Back cancels and calls listener, but the next line stops outside touches from
        // cancelling.
        progressDialog = ProgressDialog
                .show(getContext(), null, message == -1 ? getString(R.string.common_progress_dialog_loading) : getString(message), false, true, listener);
        progressDialog.setCanceledOnTouchOutside(false);
        // Dialog宽度与屏幕同宽
        WindowManager.LayoutParams params = progressDialog.getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth(progressDialog.getContext());
        progressDialog.getWindow().setAttributes(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes only the request code to the permission helper, after the normal fragment
        // handling.
        PermissionFragmentHelper.getInstance(this).onActivityForResult(requestCode);
    }

    /**
     * Main-thread Handler that holds its fragment weakly, so delayed messages don't keep it
     * reachable; subclasses return one from getEventHandler.
     */
    public static class FragmentHandler<T extends Fragment> extends Handler {
        public WeakReference<T> fragmentRef;

        public FragmentHandler(T t) {
            super(Looper.getMainLooper());
            fragmentRef = new WeakReference<>(t);
        }

        public FragmentActivity getHostActivity() {
            return getFragment() == null ? null : getFragment().getActivity();
        }

        public T getFragment() {
            return fragmentRef.get();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, so onCreate and onDestroy run once while views
        // are rebuilt and onDetach runs on each change.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Rebuilt on every onCreateView, so a retained instance gets fresh views after a
        // configuration change; a null binding leaves rootView null.
        binding = createBinding(inflater, container);
        if (binding != null) {
            rootView = binding.getRoot();
            return rootView;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message and callback, so delayed relayed events don't
        // run after destruction.
        if (getEventHandler() != null) {
            getEventHandler().removeCallbacksAndMessages(null);
        }
        if (isEventBusEnabled()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
        dismissProgress();
    }

    /**
     * A retained instance is not destroyed when its screen turns, only detached: the loading dialog
     * of the old window is closed here.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        dismissProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandlerEvent(HandlerEvent event) {
        // Class.equals matches only this exact runtime class, so events targeting a superclass are
        // ignored.
        if (event.target.equals(this.getClass())) {
            if (getEventHandler() != null) {
                // The event's own Message is queued with its delay; with no handler supplied the
                // event is dropped.
                getEventHandler().sendMessageDelayed(event.message, event.delayMillis);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding maps to paused and showing to resumed, so onFragmentResumed runs only while
        // visible.
        if (hidden) {
            onFragmentPaused();
        } else {
            onFragmentResumed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Skipped when hidden because onHiddenChanged(true) already reported paused.
        if (!isHidden()) {
            onFragmentPaused();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results also go to the permission helper, after the normal fragment handling.
        PermissionFragmentHelper.getInstance(this).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            // Skipped when hidden; onHiddenChanged(false) reports resumed once the fragment is
            // shown.
            onFragmentResumed();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isEventBusEnabled()) {
            // onStart can run many times and EventBus throws on a second register, hence the
            // check; nothing unregisters in onStop, so events keep arriving while stopped until
            // onDestroy.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }


    /**
     * 子类返回Handler以接收HandlerEvent
     */
    public FragmentHandler<?> getEventHandler() {
        return null;
    }

    @IdRes
    public int getActionBarId() {
        // Default id of the SuperActionBar looked up in rootView; override when the layout uses
        // another id.
        return R.id.super_action_bar;
    }

    public SuperActionBar getActionBar() {
        // Needs rootView, so it works only after onCreateView got a non-null binding.
        return rootView.findViewById(getActionBarId());
    }

    public boolean isEventBusEnabled() {
        return false;
    }

    public void onFragmentPaused() {
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return false;
    }

    public void onFragmentResumed() {
    }

    /**
     * 生成 ViewBinding 实例
     */
    public abstract VB createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    /**
     * 当前页面显示loading
     */
    public void showLoading() {
        showProgressDialog(-1, null);
    }

    public void showLoadingCancelable(DialogInterface.OnCancelListener cancelListener) {
        showProgressDialog(-1, cancelListener);
    }

    public void showLoadingWithMessage(@StringRes int message) {
        showProgressDialog(message, null);
    }
}
