/*
 * Confirmation page shown after a report is sent. It clears the action bar title, makes the bar
 * transparent with a white-background back icon, and its OK button closes the page.
 */
package com.renmeza.module_user.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renmeza.module_base.activity.BaseActivity;
import com.renmeza.module_user.databinding.UserActivityReportSuccessBinding;

import com.renmeza.module_base.R;

import utils.ClickUtils;

@Route(name = "Report Success", path = "/user/report/success/activity")
public class ReportSuccessActivity extends BaseActivity<UserActivityReportSuccessBinding>
        implements View.OnClickListener {

    @Override
    public UserActivityReportSuccessBinding createBinding() {
        return UserActivityReportSuccessBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are ignored; any view other than the OK button does nothing.
        if (ClickUtils.isFastClick()) return;
        if (v.getId() == R.id.btn_ok) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a null title, only the back icon shows on the bar.
        getSuperActionBar().setTitleText(null);
        getSuperActionBar().setBackgroundColor(Color.TRANSPARENT);
        getSuperActionBar().getLeftImgBtn().setImageResource(R.drawable.super_action_bar_back_white_bg);
    }
}
