/*
 * When ARouter injects into ReportActivity, the "userStringId" string extra and the "position" int
 * extra are copied into its fields. A missing extra leaves the field as it was, so userStringId
 * stays null and position stays 0. A null id is only logged; ReportActivity.onCreate closes the
 * screen in both cases.
 */
package com.renmeza.module_user.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ReportActivity$$ARouter$$Autowired implements ISyringe{

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReportActivity substitute = (ReportActivity)target;
    substitute.userStringId = substitute.getIntent().getExtras() == null ? substitute.userStringId : substitute.getIntent().getExtras().getString("userStringId", substitute.userStringId);
    if (null == substitute.userStringId) {
      Log.e("ARouter::", "The field 'userStringId' is null, in class '" + ReportActivity.class.getName() + "!");
    }

    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);

  }
}
