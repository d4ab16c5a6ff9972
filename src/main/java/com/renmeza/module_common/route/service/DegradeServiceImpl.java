/*
 * Router degrade service: when a navigation finds no route, onLost shows a warning toast with the
 * version-too-low prompt.
 */
package com.renmeza.module_common.route.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.renmeza.module_base.MyApplication;

import com.renmeza.module_base.R;

import toast.ToastUtils;

@Route(path = "/degrade/service",name = "Degrade Service")
public class DegradeServiceImpl implements DegradeService {


    @Override
    public void onLost(Context context, Postcard postcard) {
        // Both the toast and its string come from the application context, not from the context
        // argument.
        ToastUtils.warning(MyApplication.getInstance().getApplicationContext(), MyApplication.getInstance().getApplicationContext().getString(R.string.common_version_low_prompt)).show();
    }

    @Override
    public void init(Context context) {
        // 初始化操作,仅调用一次
    }
}
