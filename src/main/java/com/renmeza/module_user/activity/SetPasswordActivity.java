/*
 * Lets the user set a first password or change the current one, depending on the "type" extra that
 * the two static starters put in the intent. onCreate reads the type (change when absent), titles
 * the action bar, and hides the current-password field in set mode. The bar's "Complete" button
 * runs submitPassword, which validates with checkInput and sends the request through the shared
 * requestCallback. On success the stored password is cleared and the session is logged out.
 */
package com.renmeza.module_user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.renmeza.module_base.activity.BaseActivity;
import com.renmeza.module_base.view.SuperActionBar;
import com.renmeza.module_common.api.DefaultCallback;
import com.renmeza.module_user.databinding.UserActivitySetPasswordBinding;

import retrofit2.Response;

import com.renmeza.module_base.R;

import app.session.SessionManager;

import toast.ToastUtils;

import request.PasswordUpdateRequest;

import response.ApiResponse;

public class SetPasswordActivity extends BaseActivity<UserActivitySetPasswordBinding> {

    /**
     * The intent extra key under which the starters store the mode.
     */
    public static final String EXTRA_TYPE = "type";
    public static final int TYPE_SET_PASSWORD = 1;
    public static final int TYPE_CHANGE_PASSWORD = 2;
    /**
     * Read from EXTRA_TYPE in onCreate; TYPE_CHANGE_PASSWORD when the extra is absent.
     */
    public int passwordType;

    public static void startChangePassword(Context context) {
        Intent intent = new Intent(context, SetPasswordActivity.class);
        intent.putExtra(EXTRA_TYPE, TYPE_CHANGE_PASSWORD);
        context.startActivity(intent);
    }

    public static void startSetPassword(Context context) {
        Intent intent = new Intent(context, SetPasswordActivity.class);
        intent.putExtra(EXTRA_TYPE, TYPE_SET_PASSWORD);
        context.startActivity(intent);
    }

    @Override
    public UserActivitySetPasswordBinding createBinding() {
        return UserActivitySetPasswordBinding.inflate(getLayoutInflater());
    }

    /**
     * The checks run in order, and the first failure shows a warning and returns false: current
     * password (change mode only), then a non-empty new password, a length of 6 to 15 characters
     * inclusive, and a matching repeat. For example "abc12" fails the length check and "abc123"
     * passes it. There is no trimming, so spaces count toward the length.
     */
    public final boolean checkInput() {
        if (passwordType == TYPE_CHANGE_PASSWORD && TextUtils.isEmpty(binding.etCurrentPassword.getText().toString())) {
            ToastUtils.warning(this, getResources().getString(R.string.hint_input_current_password)).show();
            return false;
        } else if (TextUtils.isEmpty(binding.etNewPassword.getText().toString())) {
            ToastUtils.warning(this, getResources().getString(R.string.hint_input_new_password)).show();
            return false;
        } else {
            String password = binding.etNewPassword.getText().toString();
            if (password.length() < 6
                    || password.length() > 15) {
                ToastUtils.warning(this, getResources().getString(R.string.hint_follow_rule)).show();
                return false;
            }
            String reNewPassword = binding.etAgainPassword.getText().toString();
            if (!reNewPassword.equals(binding.etNewPassword.getText().toString())) {
                ToastUtils.warning(this, getResources().getString(R.string.hint_not_the_same_password)).show();
                return false;
            }
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        passwordType = getIntent().getIntExtra(EXTRA_TYPE, TYPE_CHANGE_PASSWORD);
        getSuperActionBar().setTitleWithRightText(getResources().getString(passwordType == TYPE_SET_PASSWORD ? R.string.Set_password : R.string.user_Change_password), R.string.Complete, false, new SuperActionBar.OnRightClickListener() {
            @Override
            public void onClick(View v) {
                submitPassword();
            }
        });
        // The right "Complete" text is tinted with the theme color.
        getSuperActionBar().getRightTxtBtn().setTextColor(getResources().getColor(R.color.theme_color));
        if (passwordType == TYPE_SET_PASSWORD) {
            binding.tvCurrentPassword.setVisibility(View.GONE);
            binding.etCurrentPassword.setVisibility(View.GONE);
        } else {
            binding.tvCurrentPassword.setVisibility(View.VISIBLE);
            binding.etCurrentPassword.setVisibility(View.VISIBLE);
        }
    }

    public final void submitPassword() {
        if (checkInput()) {
            showDefaultProgressDialog();
            // The button is disabled to block duplicate submits until onFinish enables it again.
            getSuperActionBar().getRightTxtBtn().setClickable(false);
            if (passwordType == TYPE_SET_PASSWORD) {
                // Set mode sends only the new password; change mode sends the current and the new
                // one.
                userapi.UserApi.setPassword(
                        this,
                        new PasswordUpdateRequest(
                                binding.etNewPassword.getText().toString()),
                        requestCallback
                );
            } else {
                userapi.UserApi.changePassword(
                        this,
                        new PasswordUpdateRequest(
                                binding.etCurrentPassword.getText().toString(),
                                binding.etNewPassword.getText().toString()),
                        requestCallback
                );
            }

        }
    }

    /**
     * Initialized with the activity during construction and shared by both requests.
     */
    public DefaultCallback<ApiResponse<Void>> requestCallback = new DefaultCallback<ApiResponse<Void>>(this) {
        @Override
        public void onSuccess(Response<ApiResponse<Void>> response) {
            super.onSuccess(response);
            finish();
            // The saved password is no longer valid, so the user signs in again
            SessionManager.getInstance().setPassword("");
            SessionManager.getInstance().logout(SetPasswordActivity.this);
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            super.onError(errorCode, errorMessage);
            // The server's own error message is shown to the user.
            ToastUtils.error(SetPasswordActivity.this, errorMessage).show();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            dismissProgressDialog();
            // Turns the "Complete" button back on once either request ends.
            getSuperActionBar().getRightTxtBtn().setClickable(true);
        }
    };
}
