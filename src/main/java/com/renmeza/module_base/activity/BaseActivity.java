package com.renmeza.module_base.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.fastaccess.permission.base.PermissionHelper;
import com.fastaccess.permission.base.callback.OnPermissionCallback;
import com.renmeza.module_base.R;
import com.renmeza.module_base.view.SuperActionBar;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's screens: sets the binding's root as content, holds the title bar, the
 * loading dialog and the event bus subscription.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity implements OnPermissionCallback {

    /**
     * Null when createBinding returned null.
     */
    public VB binding;
    public ProgressDialog progressDialog;

    /**
     * May return null for a screen that sets its content itself.
     */
    public abstract VB createBinding();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called inside this onCreate, so it cannot rely on fields a subclass sets after calling
        // super.onCreate.
        binding = createBinding();
        if (binding != null) {
            setContentView(binding.getRoot());
        }
        // The isRegistered check keeps a second register from throwing.
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters whenever registered, whatever isEventBusEnabled returns now.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Leaves no dialog attached to the closing screen.
        dismissProgressDialog();
    }

    public boolean isEventBusEnabled() {
        return false;
    }

    /** Whether the screen closes with a swipe from the edge (none does here). */
    public boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * The layout's title bar; a screen without one gets it on top of its content.
     */
    public SuperActionBar getSuperActionBar() {
        // Looked up by id, so a bar added below is found again on the next call.
        SuperActionBar bar = findViewById(R.id.super_action_bar);
        if (bar == null) {
            ViewGroup content = findViewById(android.R.id.content);
            LinearLayout column = new LinearLayout(this);
            column.setOrientation(LinearLayout.VERTICAL);
            bar = new SuperActionBar(this);
            bar.setId(R.id.super_action_bar);
            column.addView(bar);
            // Moves every child of the content under the bar. Each gets the remaining height
            // (height 0, weight 1).
            while (content.getChildCount() > 0) {
                View child = content.getChildAt(0);
                content.removeView(child);
                column.addView(child, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            }
            // Must follow setContentView; a later setContentView clears the content and the bar
            // with it.
            content.addView(column, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return bar;
    }

    public void showDefaultProgressDialog() {
        // Closes any earlier dialog so only one is up. The new one cannot be cancelled by back or
        // touch.
        dismissProgressDialog();
        progressDialog = ProgressDialog.show(this, null, getString(R.string.common_progress_dialog_loading), false, false);
    }

    public void dismissProgressDialog() {
        // Does nothing when no dialog is showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionHelper hears the result too, then calls back through the OnPermissionCallback
        // methods below.
        PermissionHelper.getInstance(this).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /** The permissions asked through PermissionHelper were granted. */
    public void onPermissionsGranted(@NonNull String[] permissions) {
    }

    /** Some of the permissions asked through PermissionHelper were refused. */
    public void onPermissionsDenied(@NonNull String[] permissions) {
    }

    @Override
    public void onPermissionGranted(@NonNull String[] permissionName) {
        onPermissionsGranted(permissionName);
    }

    @Override
    public void onPermissionDeclined(@NonNull String[] permissionName) {
        onPermissionsDenied(permissionName);
    }

    @Override
    public void onPermissionPreGranted(@NonNull String permissionsName) {
        // A permission granted beforehand counts as granted.
        onPermissionsGranted(new String[]{permissionsName});
    }

    @Override
    public void onPermissionNeedExplanation(@NonNull String permissionName) {
        // A needed explanation and a permanent refusal both count as refused. No rationale is
        // shown here.
        onPermissionsDenied(new String[]{permissionName});
    }

    @Override
    public void onPermissionReallyDeclined(@NonNull String permissionName) {
        onPermissionsDenied(new String[]{permissionName});
    }

    @Override
    public void onNoPermissionNeeded() {
    }
}
