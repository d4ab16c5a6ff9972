package com.renmeza.module_base.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.renmeza.module_base.R;
import com.renmeza.module_base.view.SuperActionBar;
import com.fastaccess.permission.base.PermissionHelper;
import com.fastaccess.permission.base.callback.OnPermissionCallback;

import org.greenrobot.eventbus.EventBus;

import t5.MessageHandler;

/**
 * Base of the app's screens: sets the binding's root as content, holds the title bar, the
 * loading dialog, the event bus subscription and the answers to permission requests.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity implements OnPermissionCallback {

    public VB binding;
    public ProgressDialog progressDialog;

    /**
     * May return null for a screen that sets its content itself.
     */
    public abstract VB createBinding();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createBinding();
        if (binding != null) {
            setContentView(binding.getRoot());
        }
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        dismissProgressDialog();
    }

    public boolean isEventBusEnabled() {
        return false;
    }

    /**
     * The layout's title bar; a screen without one gets it on top of its content.
     */
    public SuperActionBar getSuperActionBar() {
        SuperActionBar bar = findViewById(R.id.super_action_bar);
        if (bar == null) {
            ViewGroup content = findViewById(android.R.id.content);
            LinearLayout column = new LinearLayout(this);
            column.setOrientation(LinearLayout.VERTICAL);
            bar = new SuperActionBar(this);
            bar.setId(R.id.super_action_bar);
            column.addView(bar);
            while (content.getChildCount() > 0) {
                View child = content.getChildAt(0);
                content.removeView(child);
                column.addView(child, new LinearLayout.LayoutParams(-1, 0, 1));
            }
            content.addView(column, -1, -1);
        }
        return bar;
    }

    public void showDefaultProgressDialog() {
        dismissProgressDialog();
        progressDialog = ProgressDialog.show(this, null, getString(R.string.common_progress_dialog_loading), false, false);
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.getInstance(this).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionGranted(@NonNull String[] permissions) {
    }

    @Override
    public void onPermissionDeclined(@NonNull String[] permissions) {
    }

    @Override
    public void onPermissionPreGranted(@NonNull String permission) {
    }

    @Override
    public void onPermissionNeedExplanation(@NonNull String permission) {
        new MessageHandler().buildPermissionDialog(this, permission, false).create().show();
    }

    @Override
    public void onPermissionReallyDeclined(@NonNull String permission) {
        new MessageHandler().buildPermissionDialog(this, permission, true).create().show();
    }

    @Override
    public void onNoPermissionNeeded() {
    }
}
