/*
 * Copies the "jump_into_chat_act" string extra from the activity's intent into
 * SocialContactActivity.userResponseJson when inject is called. The field keeps its current value
 * when the intent has no extras or lacks that key. A null result is only logged, not thrown.
 */
package com.renmeza.module_chat.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.Router;

public class SocialContactActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    SocialContactActivity substitute = (SocialContactActivity)target;
    substitute.userResponseJson = substitute.getIntent().getExtras() == null ? substitute.userResponseJson : substitute.getIntent().getExtras().getString("jump_into_chat_act", substitute.userResponseJson);
    if (null == substitute.userResponseJson) {
      Log.e("ARouter::", "The field 'userResponseJson' is null, in class '" + SocialContactActivity.class.getName() + "!");
    }
  }
}
