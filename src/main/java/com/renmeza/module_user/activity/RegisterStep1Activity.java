package com.renmeza.module_user.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renmeza.module_base.R;
import com.renmeza.module_base.activity.BaseActivity;
import com.renmeza.module_common.api.DefaultCallback;
import com.renmeza.module_user.databinding.UserActivityRegisterStep1Binding;
import com.renmeza.module_user.dialog.AgeChooseDialogFragment;

import app.session.SessionManager;
import model.LoginResult;
import request.RegisterRequest;
import response.ApiResponse;
import retrofit2.Response;
import router.Router;
import toast.ToastUtils;

/**
 * First registration step: gender and age. The server registers the new user, whose token is kept
 * for the avatar upload of step 2; the session itself is saved at the end of step 2.
 */
@Route(path = "/user/register/step1/activity", name = "Register Step 1")
public class RegisterStep1Activity extends BaseActivity<UserActivityRegisterStep1Binding> {

    /** 0 until an age is chosen. */
    public int age;

    @Override
    public UserActivityRegisterStep1Binding createBinding() {
        return UserActivityRegisterStep1Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvAge.setOnClickListener(this::onAgeClick);
        binding.btnContinue.setOnClickListener(this::onContinueClick);
    }

    private void onAgeClick(View v) {
        AgeChooseDialogFragment dialog = new AgeChooseDialogFragment();
        // An earlier choice is preselected; before any choice the dialog keeps its own default.
        if (age > 0) {
            dialog.setSelectedAge(age);
        }
        dialog.setOnAgeSelectedListener(this::onAgeSelected);
        dialog.show(getSupportFragmentManager(), "ageChooseDialog");
    }

    private void onAgeSelected(int age) {
        this.age = age;
        binding.tvAge.setText(String.valueOf(age));
    }

    private void onContinueClick(View v) {
        int checked = binding.rgGender.getCheckedRadioButtonId();
        // No gender button is checked yet.
        if (checked == View.NO_ID) {
            ToastUtils.warning(this, getString(R.string.user_register_gender_prompt)).show();
            return;
        }
        // An age of 0 means none was chosen.
        if (age == 0) {
            ToastUtils.warning(this, getString(R.string.user_register_age_prompt)).show();
            return;
        }
        // The male button sends "1" and any other checked button sends "2". EditInfoActivity reads
        // "1" as male.
        String gender = checked == R.id.rb_gender_male ? "1" : "2";
        showDefaultProgressDialog();
        userapi.UserApi.registerAccount(this, new RegisterRequest(gender, age), new DefaultCallback<ApiResponse<LoginResult>>() {
            @Override
            public void onSuccess(Response<ApiResponse<LoginResult>> response) {
                LoginResult result = response.body().getData();
                // The token is set before step 2 opens, so the avatar upload there can use it. The
                // whole result travels along as "loginResponse".
                SessionManager.getInstance().setToken(result.getToken());
                Router.getInstance().build("/user/register/step2/activity")
                        .withSerializable("loginResponse", result)
                        .navigation(RegisterStep1Activity.this);
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // Only codes above 1 show a toast, and it is the fixed failure prompt rather than
                // the server's message.
                if (code > 1) {
                    ToastUtils.error(RegisterStep1Activity.this, getString(R.string.user_register_failure_prompt)).show();
                }
            }

            @Override
            public void onFinish() {
                // This runs after both success and error, so the progress dialog always closes.
                dismissProgressDialog();
            }
        });
    }
}
