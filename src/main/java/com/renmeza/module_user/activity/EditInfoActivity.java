package com.renmeza.module_user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.renmeza.module_base.R;
import com.renmeza.module_base.activity.BaseActivity;
import com.renmeza.module_common.api.DefaultCallback;
import com.renmeza.module_user.databinding.UserActivityEditInfomationBinding;
import com.renmeza.module_user.dialog.SetInfoDialog;

import api.service.ApiRepository;
import app.session.SessionManager;
import model.UserInfo;
import request.UpdateProfileRequest;
import response.ApiResponse;
import retrofit2.Response;
import toast.ToastUtils;

/**
 * Edits the user's nickname, signature, height and weight (the numbers with SetInfoDialog); the
 * gender is shown only. Complete sends them to the server.
 */
public class EditInfoActivity extends BaseActivity<UserActivityEditInfomationBinding> {

    /**
     * These bounds are only the ranges offered by SetInfoDialog. A height or weight loaded from
     * the session user is not checked against them.
     */
    public static final int MIN_HEIGHT = 140, MAX_HEIGHT = 220, MIN_WEIGHT = 30, MAX_WEIGHT = 150;

    /**
     * Both stay 0 when there is no session user. They are sent to the server as they are, 0
     * included.
     */
    public int height;
    public int weight;

    public static void start(Context context) {
        context.startActivity(new Intent(context, EditInfoActivity.class));
    }

    @Override
    public UserActivityEditInfomationBinding createBinding() {
        return UserActivityEditInfomationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSuperActionBar().setTitleWithRightText(getString(R.string.user_edit_info), R.string.Complete, true, v -> save());
        UserInfo user = SessionManager.getInstance().getUser();
        if (user != null) {
            binding.etNickname.setText(user.getName());
            binding.etSign.setText(user.getSignature());
            binding.tvGender.setText("1".equals(user.getGender()) ? R.string.user_gender_male : R.string.user_gender_female);
            height = user.getHeight();
            weight = user.getWeight();
        }
        // This runs after the session values are read, so a height or weight of 0 or below shows
        // its plain label.
        showNumbers();
        // The lambda reads height when tapped, so the dialog opens on the latest chosen value
        // rather than the one at creation.
        binding.tvHeight.setOnClickListener(v -> choose(MIN_HEIGHT, MAX_HEIGHT, "cm", R.string.user_height, height, value -> height = value));
        binding.tvWeight.setOnClickListener(v -> choose(MIN_WEIGHT, MAX_WEIGHT, "kg", R.string.user_weight, weight, value -> weight = value));
    }

    /**
     * The listener stores the value before showNumbers runs, because showNumbers reads the fields
     * and would otherwise show the old number.
     */
    private void choose(int min, int max, String unit, int title, int value, SetInfoDialog.OnValueSelectedListener listener) {
        SetInfoDialog dialog = SetInfoDialog.newInstance(min, max, unit, getString(title), value);
        dialog.setOnValueSelectedListener(selected -> {
            listener.onValueSelected(selected);
            showNumbers();
        });
        dialog.show(getSupportFragmentManager(), "setInfoDialog");
    }

    private void showNumbers() {
        // Only a positive value gets the number label. For example, 175 shows through
        // user_height_param, while 0 shows just user_height.
        binding.tvHeight.setText(height > 0 ? getString(R.string.user_height_param, height) : getString(R.string.user_height));
        binding.tvWeight.setText(weight > 0 ? getString(R.string.user_weight_param, weight) : getString(R.string.user_weight));
    }

    private void save() {
        // The name is trimmed, so a nickname of only spaces counts as empty and nothing is sent.
        String name = binding.etNickname.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.warning(this, getString(R.string.user_edit_name_empty_prompt)).show();
            return;
        }
        showDefaultProgressDialog();
        // The signature is trimmed too but may be empty. Height and weight go as the current
        // fields.
        ApiRepository.updateProfile(new UpdateProfileRequest(name, binding.etSign.getText().toString().trim(), height, weight),
                new DefaultCallback<ApiResponse<Void>>() {
                    @Override
                    public void onSuccess(Response<ApiResponse<Void>> response) {
                        // The screen closes only once the server accepts the update.
                        finish();
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        // Only codes above 1 show the server's message; lower codes get just the
                        // default handling of super.onError.
                        if (code > 1) {
                            ToastUtils.error(EditInfoActivity.this, message).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // This runs after both success and error, so the progress dialog always
                        // closes.
                        dismissProgressDialog();
                    }
                });
    }
}
