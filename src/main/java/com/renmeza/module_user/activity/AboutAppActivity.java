package com.renmeza.module_user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renmeza.module_base.R;
import com.renmeza.module_base.activity.BaseActivity;
import com.renmeza.module_user.databinding.UserActivityAboutBinding;

import utils.DeviceUtils;

/**
 * The app's name and version.
 */
public class AboutAppActivity extends BaseActivity<UserActivityAboutBinding> {

    /**
     * Plain start with no extras. The screen needs no input.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutAppActivity.class));
    }

    @Override
    public UserActivityAboutBinding createBinding() {
        return UserActivityAboutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSuperActionBar().setTitleText(getString(R.string.user_about));
        // The name comes from module_base's resources, so it follows the app's own label string.
        binding.tvApkName.setText(R.string.app_name);
        // user_version_param takes one argument: the version name DeviceUtils reports for this
        // app.
        binding.tvVersion.setText(getString(R.string.user_version_param, DeviceUtils.getVersionName(this)));
    }
}
