/*
 * Gives dialog fragments a shared lifecycle built on a subclass-supplied ViewBinding: onCreateView
 * inflates through createBinding, onCreate applies the theme from getThemeStyle or a transparent
 * fallback, and onCreateDialog returns a BottomSheetDialog when useBottomSheet is true. When
 * isEventBusEnabled is true the fragment registers in onCreate and unregisters in onDestroy, and
 * HandlerEvents aimed at its exact class are passed to the Handler from getEventHandler. One
 * ProgressDialog is tracked in a field and replaced on each show. onDestroy clears pending handler
 * messages and closes that dialog, and onStart sets window animations and layout before the dialog
 * appears.
 */
package com.renmeza.module_base.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renmeza.module_base.R;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.HandlerEvent;


import screen.ScreenUtils;

public abstract class BaseDialogFragment<VB extends ViewBinding> extends DialogFragment {
    /**
     * Root of the inflated binding; stays null when createBinding returns null, in which case the
     * default DialogFragment view is used.
     */
    public View rootView;
    /**
     * Assigned in onCreateView and read by subclasses to reach their views.
     */
    public VB binding;
    /**
     * The only loading dialog this fragment tracks; showProgressDialog closes the previous one
     * before assigning, so at most one is open through this field.
     */
    public ProgressDialog progressDialog;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Main-thread Handler that holds its fragment weakly, so queued delayed messages don't keep a
     * destroyed fragment reachable; subclasses return one from getEventHandler to receive relayed
     * messages.
     */
    public static class FragmentHandler<T extends Fragment> extends Handler {
        public WeakReference<T> fragmentRef;

        public FragmentHandler(T t) {
            super(Looper.getMainLooper());
            fragmentRef = new WeakReference<>(t);
        }

        public FragmentActivity getHostActivity() {
            // Returns null once the fragment has been collected or while it is not attached to an
            // activity.
            return getFragment() == null ? null : getFragment().getActivity();
        }

        public T getFragment() {
            return fragmentRef.get();
        }

    }
    public void dismissProgress() {
        // Does nothing when no dialog was ever shown; the field is not cleared after dismissing.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
    // 调整背景透明背景下的布局偏差问题。
    public void adjustWindowLayout(Window window){
        // The params object from getAttributes is edited directly, and getActivity must be
        // non-null, which holds while onStart runs.
        WindowManager.LayoutParams lp = window.getAttributes();
        // Sets the y offset to the full display height and the size to MATCH_PARENT.
        lp.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Keeps the keyboard hidden on entry and lets the window resize around it once it is
        // shown.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
    public void showProgressDialog(@StringRes int message,DialogInterface.OnCancelListener listener) {
        // Closes any earlier loading dialog first so two never stack through this field.
        dismissProgress();
        // -1 picks the default loading string and any other value is read as a string resource;
        // cancelable is true so Back cancels and calls listener, while the next line stops outside
        // touches from doing so.
        progressDialog = ProgressDialog
                .show(getContext(), null, message == -1 ? getString(R.string.common_progress_dialog_loading) : getString(message), false, true, listener);
        progressDialog.setCanceledOnTouchOutside(false);
        // Dialog宽度与屏幕同宽
        WindowManager.LayoutParams params = progressDialog.getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth(progressDialog.getContext());
        progressDialog.getWindow().setAttributes(params);
    }

    /**
     * 设置样式，调用 {@link BaseDialogFragment#setStyle(int, int)}。 <br/>
     * 如果 {@link BaseDialogFragment#getThemeStyle()}没有设置，设置默认样式{@link R.style#transparentFrameWindowStyle}
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A theme of 0 means none was supplied, so the transparent frame style is used; setStyle
        // runs here, before onCreateDialog reads getTheme.
        setStyle(DialogFragment.STYLE_NORMAL, getThemeStyle() != 0 ? getThemeStyle() : R.style.transparentFrameWindowStyle);
        if (isEventBusEnabled()) {
            // EventBus throws when the same subscriber is registered twice, so the check guards
            // repeated onCreate calls.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    @NonNull
    @Override
    @SuppressWarnings("ConstantConditions")
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Without a context this falls through to the plain dialog even when a bottom sheet was
        // requested.
        if (useBottomSheet()) {
            if (getContext() != null) {
                // getTheme returns the style set in onCreate, so the sheet uses the same theme.
                BottomSheetDialog dialog = new BottomSheetDialog(getContext(), getTheme());
                configureBottomSheet(dialog);
                return dialog;
            }
        }
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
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
        // run after the fragment is destroyed.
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
     * Delivered on the main thread; Class.equals matches only this exact runtime class, so an
     * event targeting a superclass is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandlerEvent(HandlerEvent event) {
        if (event.target.equals(this.getClass())) {
            if (getEventHandler() != null) {
                // The event's own Message is queued with its delay; with no handler supplied the
                // event is dropped.
                getEventHandler().sendMessageDelayed(event.message, event.delayMillis);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // A value of 0 leaves the window's default animations in place.
        if (getWindowAnimations() != 0) {
            window.setWindowAnimations(getWindowAnimations());
        }
        // 调整背景透明背景下的布局偏差问题。
        adjustWindowLayout(window);
    }

    // 先移除已有的实例再显示
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Removing this instance first lets show be called again on a fragment already added;
            // any exception from either step is printed and swallowed, so the dialog may not
            // appear.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 子类返回Handler以接收HandlerEvent
     */
    public FragmentHandler<?> getEventHandler() {
        return null;
    }

    @Override
    public void dismiss() {
        // Every dismiss, including from subclasses, takes the state-loss-tolerant path, so it
        // won't throw after onSaveInstanceState.
        dismissAllowingStateLoss();
    }

    /**
     * Return true to get a BottomSheetDialog from onCreateDialog.
     */
    public boolean useBottomSheet() {
        return false;
    }

    /**
     * Read in both onCreate and onDestroy, so register and unregister match only if it returns the
     * same value across the fragment's life.
     */
    public boolean isEventBusEnabled() {
        return false;
    }

    /**
     * 在 {@link BaseDialogFragment#onCreate(Bundle)} 生效
     */
    @StyleRes
    public int getThemeStyle() {
        return 0;
    }

    /**
     * window Animations
     *
     * @return 0:无 !=0:自定义
     */
    @StyleRes
    public int getWindowAnimations() {
        return 0;
    }

    /**
     * 生成 ViewBinding 实例
     */
    public abstract VB createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    /**
     * 当前页面显示loading
     */
    public void showLoading() {
        // -1 selects the default loading text.
        showProgressDialog(-1, null);
    }
    public void showLoadingCancelable(DialogInterface.OnCancelListener cancelListener) {
        showProgressDialog(-1, cancelListener);
    }

    public void showLoadingWithMessage(@StringRes int message) {
        showProgressDialog(message, null);
    }
    /**
     * 配置BottomSheetDialog
     *
     * @param dialog
     */
    public void configureBottomSheet(BottomSheetDialog dialog) {
        // The behavior is configured when the sheet shows, after its container view exists in the
        // dialog.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
                FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                // 展开
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // 允许隐藏
                behavior.setHideable(true);
                // With collapsed skipped and a peek height equal to the screen height, dragging
                // down goes straight to hidden instead of stopping half-open.
                behavior.setSkipCollapsed(true);
                behavior.setPeekHeight(ScreenUtils.getScreenHeight(getContext()));
            }
        });
    }
}
