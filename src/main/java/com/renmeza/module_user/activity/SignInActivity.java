package com.renmeza.module_user.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renmeza.module_base.activity.BaseActivity;
import com.renmeza.module_user.databinding.UserActivitySignInBinding;

/**
 * The sign-in screen a user without a session starts on.
 */
@Route(path = "/user/sign_in/activity", name = "Sign In")
public class SignInActivity extends BaseActivity<UserActivitySignInBinding> {

    @Override
    public UserActivitySignInBinding createBinding() {
        return UserActivitySignInBinding.inflate(getLayoutInflater());
    }
}
