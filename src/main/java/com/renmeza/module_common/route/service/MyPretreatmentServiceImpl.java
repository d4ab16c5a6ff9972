/*
 * Runs before each router navigation; a route to the sign-in path first clears the stored session
 * and gets flags that reuse an existing sign-in page.
 */
package com.renmeza.module_common.route.service;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.PretreatmentService;

import app.session.SessionManager;

@Route(path = "/pretreatment/my/service", name = "My Pretreatment Service")
public class MyPretreatmentServiceImpl implements PretreatmentService {


    @Override
    public boolean onPretreatment(Context context, Postcard postcard) {
        if ("/user/sign_in/activity".equals(postcard.getPath())) {
            SessionManager.getInstance().clearSession();
            // These flags make a sign-in activity already in the task be reused rather than
            // stacked again.
            postcard.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        // True lets every navigation go on, changed or not.
        return true;
    }

    @Override
    public void init(Context context) {
        // 初始化操作,仅调用一次
    }
}
