/*
 * When ARouter injects into RegisterStep2Activity, the "loginResponse" serializable extra from the
 * launching intent is copied into that activity's public field. A missing extra leaves the field
 * null and only logs an error. It never throws, so the activity has to check the field itself.
 */
package com.renmeza.module_user.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import model.LoginResult;

import com.alibaba.android.arouter.launcher.ARouter;

public class RegisterStep2Activity$$ARouter$$Autowired implements ISyringe{

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RegisterStep2Activity substitute = (RegisterStep2Activity)target;
    substitute.loginResponse = (LoginResult) substitute.getIntent().getSerializableExtra("loginResponse");
    if (null == substitute.loginResponse) {
      Log.e("ARouter::", "The field 'loginResponse' is null, in class '" + RegisterStep2Activity.class.getName() + "!");
    }

  }
}
