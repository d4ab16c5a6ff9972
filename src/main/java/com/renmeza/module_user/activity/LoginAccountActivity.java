package com.renmeza.module_user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renmeza.module_base.R;
import com.renmeza.module_base.activity.BaseActivity;
import com.renmeza.module_common.api.DefaultCallback;
import com.renmeza.module_user.databinding.UserActivityLoginAccountBinding;
import com.renmeza.module_user.utils.LoginHelper;

import app.session.SessionManager;
import model.LoginResult;
import request.CredentialLoginRequest;
import response.ApiResponse;
import retrofit2.Response;
import toast.ToastUtils;

/**
 * Sign in with account and password.
 */
@Route(path = "/user/login/account/activity", name = "Login Account")
public class LoginAccountActivity extends BaseActivity<UserActivityLoginAccountBinding> {

    @Override
    public UserActivityLoginAccountBinding createBinding() {
        return UserActivityLoginAccountBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.ivBack.setOnClickListener(v -> finish());
        binding.btnLogin.setOnClickListener(this::onLoginClick);
    }

    /**
     * Checks the account first, then the password, and sends the request only when both are
     * filled.
     */
    private void onLoginClick(View v) {
        final String account = binding.etAccountNumber.getText().toString().trim();
        // The password is not trimmed, unlike the account, so leading or trailing spaces stay part
        // of it.
        final String password = binding.etPwd.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.warning(this, getString(R.string.user_login_account_empty_prompt)).show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.warning(this, getString(R.string.user_login_password_empty_prompt)).show();
            return;
        }
        // The progress dialog is dismissed only on error. On success it stays up while
        // LoginHelper.enterApp leaves the screen.
        showDefaultProgressDialog();
        userapi.UserApi.loginWithCredentials(this, new CredentialLoginRequest(account, password), new DefaultCallback<ApiResponse<LoginResult>>() {
            @Override
            public void onSuccess(Response<ApiResponse<LoginResult>> response) {
                // The password is stored in the session only after the server has accepted it, and
                // before entering the app.
                SessionManager.getInstance().setPassword(password);
                LoginHelper.enterApp(LoginAccountActivity.this, response.body().getData());
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                dismissProgressDialog();
                // The server's refusals (wrong account or password) show its message; network
                // errors were already told by the default handling.
                if (code > 1) {
                    ToastUtils.error(LoginAccountActivity.this, message).show();
                }
            }
        });
    }
}
