package com.renmeza.module_user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.renmeza.module_base.R;
import com.renmeza.module_base.activity.BaseActivity;
import com.renmeza.module_user.databinding.UserActivityAccountSecurityBinding;

import app.session.SessionManager;

/**
 * The signed-in account and its password: set one when none is known here (a registered or
 * third-party account), change it otherwise.
 */
public class AccountSecurityActivity extends BaseActivity<UserActivityAccountSecurityBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AccountSecurityActivity.class));
    }

    @Override
    public UserActivityAccountSecurityBinding createBinding() {
        return UserActivityAccountSecurityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSuperActionBar().setTitleText(getString(R.string.user_account_security));
        binding.tvAccount.setText(getString(R.string.user_account_param, SessionManager.getInstance().getUserName()));
        // Linking a Facebook or Google account has no endpoint, so those rows stay hidden.
        binding.llFacebook.setVisibility(View.GONE);
        binding.llGoogle.setVisibility(View.GONE);
        binding.llModifyPassword.setOnClickListener(this::onPasswordClick);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set in onResume rather than onCreate, so the label changes to "change" once the session
        // holds a password after returning from SetPasswordActivity.
        binding.tvPassword.setText(hasPassword() ? R.string.user_Change_password : R.string.Set_password);
    }

    private boolean hasPassword() {
        // A null or empty password both count as none set.
        return !TextUtils.isEmpty(SessionManager.getInstance().getPassword());
    }

    private void onPasswordClick(View v) {
        // Decided at click time from the same session value as the label, so the label and the
        // opened screen agree.
        if (hasPassword()) {
            SetPasswordActivity.startChangePassword(this);
        } else {
            SetPasswordActivity.startSetPassword(this);
        }
    }
}
