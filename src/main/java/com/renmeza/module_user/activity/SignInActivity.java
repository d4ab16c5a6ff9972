package com.renmeza.module_user.activity;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.renmeza.module_base.R;
import com.renmeza.module_base.activity.BaseActivity;
import com.renmeza.module_common.api.DefaultCallback;
import com.renmeza.module_user.databinding.UserActivitySignInBinding;
import com.renmeza.module_user.utils.LoginHelper;

import java.util.Collections;

import request.ThirdPartyLoginRequest;
import response.ApiResponse;
import retrofit2.Response;
import router.Router;
import toast.ToastUtils;

/**
 * The sign-in screen a user without a session starts on: account and password, registration, or a
 * Facebook or Google account whose id the server signs in with.
 */
@Route(path = "/user/sign_in/activity", name = "Sign In")
public class SignInActivity extends BaseActivity<UserActivitySignInBinding> {

    public static final int REQUEST_GOOGLE_SIGN_IN = 9001;

    /**
     * The same manager must receive the activity results, or the Facebook callback registered
     * below never fires.
     */
    public final CallbackManager callbackManager = CallbackManager.Factory.create();

    @Override
    public UserActivitySignInBinding createBinding() {
        return UserActivitySignInBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.btnAccount.setOnClickListener(v -> Router.getInstance().build("/user/login/account/activity").navigation(this));
        binding.btnRegister.setOnClickListener(v -> Router.getInstance().build("/user/register/step1/activity").navigation(this));
        binding.btnFacebook.setOnClickListener(v -> signInWithFacebook());
        // DEFAULT_SIGN_IN provides the account id and display name that are sent to the server.
        binding.btnGoogle.setOnClickListener(v -> startActivityForResult(GoogleSignIn.getClient(this,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()).getSignInIntent(), REQUEST_GOOGLE_SIGN_IN));
    }

    private void signInWithFacebook() {
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                // Facebook sends only the user id, with a null name. Google also sends the display
                // name.
                loginWithThirdParty("facebook", result.getAccessToken().getUserId(), null);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                ToastUtils.error(SignInActivity.this, getString(R.string.user_login_failure_prompt)).show();
            }
        });
        // Only public_profile is requested, which is enough for the user id.
        LoginManager.getInstance().logInWithReadPermissions(this, Collections.singletonList("public_profile"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, whatever the request code, so the Facebook answer arrives
        // before the Google check.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GOOGLE_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            // A cancelled chooser leaves the user here without a message.
            if (task.isSuccessful()) {
                loginWithThirdParty("google", task.getResult().getId(), task.getResult().getDisplayName());
            }
        }
    }

    private void loginWithThirdParty(String type, String openId, String name) {
        showDefaultProgressDialog();
        userapi.UserApi.loginWithThirdParty(this, new ThirdPartyLoginRequest(type, openId, name), new DefaultCallback<ApiResponse<model.LoginResult>>() {
            @Override
            public void onSuccess(Response<ApiResponse<model.LoginResult>> response) {
                LoginHelper.enterApp(SignInActivity.this, response.body().getData());
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // The progress dialog is dismissed only on error. On success it stays up while
                // LoginHelper.enterApp leaves the screen.
                dismissProgressDialog();
                // Only codes above 1 show the server's message.
                if (code > 1) {
                    ToastUtils.error(SignInActivity.this, message).show();
                }
            }
        });
    }
}
