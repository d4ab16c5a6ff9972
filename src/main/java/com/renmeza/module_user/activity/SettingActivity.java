/*
 * Settings page that shows the app name with its version. onBtnClick routes taps by view id to
 * account security, the about page, a rate dialog, or a switch-user dialog whose confirm logs the
 * session out.
 */
package com.renmeza.module_user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renmeza.module_base.activity.BaseActivity;
import com.renmeza.module_user.databinding.UserActivitySettingBinding;
import com.renmeza.module_user.dialog.RateUSDialog;
import com.renmeza.module_user.dialog.SwitchUserDialog;

import com.renmeza.module_base.R;

import app.session.SessionManager;

import utils.ClickUtils;
import utils.DeviceUtils;

public class SettingActivity extends BaseActivity<UserActivitySettingBinding> {

    @Override
    public UserActivitySettingBinding createBinding() {
        return UserActivitySettingBinding.inflate(getLayoutInflater());
    }

    /**
     * Rapid repeated taps are ignored, and ids not listed here do nothing.
     */
    public void onBtnClick(View v) {
        if (ClickUtils.isFastClick()) return;
        if (v.getId() == R.id.tv_account) {
            AccountSecurityActivity.start(this);
        } else if (v.getId() == R.id.tv_about) {
            AboutAppActivity.start(this);
        } else if (v.getId() == R.id.tv_rate_us) {
            new RateUSDialog().show(getSupportFragmentManager(), "rateUSDialog");
        } else if (v.getId() == R.id.tv_switch) {
            final SwitchUserDialog switchUserDialog = new SwitchUserDialog();
            // Logout happens only when the dialog is confirmed; dismissing it leaves the session
            // as it is.
            switchUserDialog.setOnConfirmListener(new SwitchUserDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    SettingActivity.this.logout();
                }
            });
            switchUserDialog.show(getSupportFragmentManager(), "switchUserDialog");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSuperActionBar().setTitleText(getResources().getString(R.string.Setting));
        showAppVersion();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    private void logout() {
        SessionManager.getInstance().logout(this);
    }

    public final void showAppVersion() {
        // A version name of 1.2.0 appears as the app name followed by " V1.2.0".
        binding.tvAppName.setText(getResources().getString(R.string.app_name) + " V" + DeviceUtils.getVersionName(this));
    }
}
