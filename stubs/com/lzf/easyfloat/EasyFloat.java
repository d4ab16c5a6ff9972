/* Stand-in for EasyFloat, written for this project: adds the inflated layout as a system overlay window, hides it
   while a filtered activity is resumed, and reports to its callbacks. No dragging or animation. */
package com.lzf.easyfloat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnDisplayHeight;
import com.lzf.easyfloat.interfaces.OnFloatAnimator;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.lzf.easyfloat.permission.PermissionUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class EasyFloat {
    private static final Map<String, Builder> windows = new HashMap<>();

    public static Builder with(Context context) { return new Builder(context); }

    public static void dismiss(String tag) {
        Builder b = windows.remove(tag);
        if (b == null) return;
        ((Application) b.context).unregisterActivityLifecycleCallbacks(b.lifecycle);
        b.windowManager.removeViewImmediate(b.view);
        if (b.callbacks != null) b.callbacks.dismiss();
    }

    /** The float window's view, or null when none is shown under this tag. */
    public static View getFloatView(String tag) {
        Builder b = windows.get(tag);
        return b == null ? null : b.view;
    }

    public static class Builder {
        final Context context;
        WindowManager windowManager;
        View view;
        OnFloatCallbacks callbacks;
        private int layoutId, gravity = Gravity.TOP | Gravity.START, x, y;
        private OnInvokeView invokeView;
        private String tag = "default";
        private boolean dragEnable = true, hasEditText, widthMatch, heightMatch;
        private ShowPattern showPattern = ShowPattern.CURRENT_ACTIVITY;
        private SidePattern sidePattern = SidePattern.DEFAULT;
        private OnFloatAnimator animator;
        private OnDisplayHeight displayHeight;
        private final Set<String> filter = new HashSet<>();

        Builder(Context context) { this.context = context.getApplicationContext(); }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) { this.layoutId = layoutId; this.invokeView = invokeView; return this; }
        public Builder setShowPattern(ShowPattern pattern) { showPattern = pattern; return this; }
        public Builder setSidePattern(SidePattern pattern) { sidePattern = pattern; return this; }
        public Builder setTag(String tag) { this.tag = tag; return this; }
        public Builder setDragEnable(boolean enable) { dragEnable = enable; return this; }
        public Builder hasEditText(boolean has) { hasEditText = has; return this; }
        public Builder setLocation(int x, int y) { this.x = x; this.y = y; return this; }
        public Builder setGravity(int gravity, int offsetX, int offsetY) { this.gravity = gravity; x = offsetX; y = offsetY; return this; }
        public Builder setMatchParent(boolean width, boolean height) { widthMatch = width; heightMatch = height; return this; }
        public Builder setAnimator(OnFloatAnimator animator) { this.animator = animator; return this; }
        public Builder setDisplayHeight(OnDisplayHeight displayHeight) { this.displayHeight = displayHeight; return this; }
        public Builder registerCallbacks(OnFloatCallbacks callbacks) { this.callbacks = callbacks; return this; }

        public Builder setFilter(Class<?>... activities) {
            for (Class<?> c : activities) filter.add(c.getName());
            return this;
        }

        /**
         * showPattern, dragEnable, sidePattern, animator and displayHeight are kept but ignored,
         * so every window is a system overlay that needs the overlay permission, whereas EasyFloat
         * shows CURRENT_ACTIVITY windows inside the activity without that permission.
         */
        public void show() {
            String error = windows.containsKey(tag) ? "a float window with this tag exists"
                    : !PermissionUtils.checkPermission(context) ? "no overlay permission" : layoutId == 0 ? "no layout" : null;
            if (error != null) {
                if (callbacks != null) callbacks.createdResult(false, error, null);
                return;
            }
            view = LayoutInflater.from(context).inflate(layoutId, null);
            if (invokeView != null) invokeView.invoke(view);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                    widthMatch ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    heightMatch ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    hasEditText ? 0 : WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            lp.gravity = gravity;
            lp.x = x;
            lp.y = y;
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.addView(view, lp);
            windows.put(tag, this);
            ((Application) context).registerActivityLifecycleCallbacks(lifecycle);
            if (callbacks != null) {
                callbacks.createdResult(true, null, view);
                callbacks.show(view);
            }
        }

        final Application.ActivityLifecycleCallbacks lifecycle = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                boolean hide = filter.contains(activity.getClass().getName());
                if (hide == (view.getVisibility() != View.VISIBLE)) return;
                view.setVisibility(hide ? View.GONE : View.VISIBLE);
                if (callbacks == null) return;
                if (hide) callbacks.hide(view);
                else callbacks.show(view);
            }

            @Override public void onActivityCreated(Activity activity, Bundle state) {}
            @Override public void onActivityStarted(Activity activity) {}
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
            @Override public void onActivityDestroyed(Activity activity) {}
        };
    }
}
